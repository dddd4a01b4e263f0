/*
 * Stands in for the app's backend: the paths of the start, the login and the main screen with
 * its home tab, answered from the stand-in's data (see BackendServer).
 */
package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import backend.BackendServer.Refusal;

import static backend.BackendServer.string;

final class StartPaths {

    private StartPaths() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("agentApi2/checkVersion", c -> copy(store.all("app").get(0), "version", "down_flag", "app_url", "ver_desc", "protocolVersion"));

        server.on("agentApi2/login/", c -> {
            JsonObject user = store.find("users", "mobilephone", c.str("userName"));
            if (user == null || !passwordHash(user).equals(c.str("password"))) {
                throw new Refusal("用户名或密码错误");
            }
            if (!"1".equals(string(user, "status"))) {
                throw new Refusal("该用户已停用");
            }
            JsonObject agent = store.find("agents", "agentNo", string(user, "agentNo"));
            JsonObject login = copy(agent, "agentLevel", "agentName", "agentNo", "agentNode", "agentOem", "oneAgentNo", "oneLevelId", "parentId", "teamId");
            login.add("userId", user.get("userId"));
            login.add("userName", user.get("userName"));
            login.add("mobilePhone", user.get("mobilephone"));
            login.add("manage", user.get("manage"));
            login.add("lockTime", user.get("lockTime"));
            login.add("wrongPasswordCount", user.get("wrongPasswordCount"));
            login.addProperty("password", c.str("password"));
            login.addProperty("loginToken", server.openSession(user));
            return login;
        });

        server.on("agentApi2/logout/", c -> {
            server.closeSession(c.token);
            return "退出成功";
        });

        server.on("agentApi2/setting/loadCaptcha", c -> {
            server.makeCode("captcha", "session " + string(c.user(), "mobilephone"), 4);
            return server.picture();
        });

        server.on("agentApi2/agentPassword/loadCaptcha", c -> {
            server.makeCode("captcha", c.str("uuid"), 4);
            return server.picture();
        });

        server.on("agentApi2/banner/findBanner", c -> {
            c.user();
            return store.all("banners");
        });

        server.on("agentApi2/notice/getHomeMsg", c -> {
            c.user();
            List<JsonObject> notices = new ArrayList<>(store.all("notices"));
            notices.sort((a, b) -> string(b, "issued_time").compareTo(string(a, "issued_time")));
            return notices;
        });

        server.on("agentApi2/order/loadIndexData", c -> {
            List<String> team = store.teamNos(string(c.agent(), "agentNo"));
            List<JsonObject> merchants = store.where("merchants", "agentNo", team);
            List<JsonObject> trades = Store.between(store.where("transactions", "agentNo", team), "transTime", store.today(), store.today());
            JsonObject index = new JsonObject();
            index.addProperty("allMerchant", merchants.size());
            index.addProperty("daySumTransAmount", Store.sum(Store.with(trades, "status", "SUCCESS"), "amount"));
            index.addProperty("todayNewlyMerchant", Store.between(merchants, "createTime", store.today(), store.today()).size());
            return index;
        });

        server.on("agentApi2/publicData/getAppInfo", c -> {
            List<JsonObject> apps = new ArrayList<>();
            apps.add(copy(store.all("app").get(0), "app_name", "code_url"));
            return apps;
        });

        server.on("agentApi2/publicData/getPublicData", c -> {
            JsonObject agent = c.agent();
            JsonObject pub = copy(store.all("app").get(0), "mer_rec_switch", "acq_mer_rec_switch", "machine_release_one_agent_switch",
                    "sdb_home_msg_switch", "super_push_share_switch", "survey_show_flag", "openNfcActCodeFlag", "hotLinePhone", "hotLinePhoneTip",
                    "threeDataEntrySwitch", "openFloor9Points", "right_share_activity", "showHotLinePhone", "funCode077");
            boolean unread = false;
            for (JsonObject notice : store.all("notices")) {
                unread |= !notice.has("read");
            }
            pub.addProperty("notice_new_flag", unread ? "1" : "0");
            pub.add("agent_safe_phone", agent.get("safePhone"));
            pub.addProperty("is_safe_password", safePasswordHash(agent).isEmpty());
            return pub;
        });

        server.on("agentApi2/aatActivity/getAatAgentAppActivityConfig", c -> {
            c.user();
            return store.need("homeMenus", "type", c.str("type"), "没有活动配置");
        });

        server.on("agentApi2/aatActivity/getAgentSuspendConfig", c -> {
            c.user();
            JsonObject app = store.all("app").get(0);
            JsonObject suspend = new JsonObject();
            suspend.add("linkUrl", app.get("suspendLinkUrl"));
            suspend.add("status", app.get("suspendStatus"));
            suspend.add("suspendImgUrl", app.get("suspendImgUrl"));
            return suspend;
        });

        server.on("agentApi2/agentInfo/getFloor9Token", c -> {
            c.user();
            // The points POS page's address, carrying the token made for this visit.
            return string(store.all("app").get(0), "floor9Url") + "?token=" + UUID.randomUUID();
        });
    }

    /** A new row with the named fields of row. */
    static JsonObject copy(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, row.get(key));
        }
        return out;
    }

    /** The hash of the user's login password: passwordHash once a new one was set, else that of the seeded password. */
    static String passwordHash(JsonObject user) {
        return user.has("passwordHash") ? string(user, "passwordHash") : hash(string(user, "password"));
    }

    /** The hash of the agent's safe password: safePasswordHash once a new one was set, else that of the seeded one ("" when none is set). */
    static String safePasswordHash(JsonObject agent) {
        String seeded = string(agent, "safePassword");
        return agent.has("safePasswordHash") ? string(agent, "safePasswordHash") : seeded == null || seeded.isEmpty() ? "" : hash(seeded);
    }

    /** The form a password is sent in: the lowercase hex SHA-256 digest the app's PasswordEncryptor makes. */
    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
