/*
 * Stands in for the app's backend: the paths of the account, security, feedback, notices and survey orders screens,
 * answered from the stand-in's data (see BackendServer).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;
import backend.BackendServer.Reply;

import static backend.BackendServer.string;
import static backend.StartPaths.copy;
import static backend.StartPaths.passwordHash;
import static backend.StartPaths.safePasswordHash;

final class AccountPaths {

    private AccountPaths() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Set<String> verifiedPhones = new HashSet<>();
        Map<String, String> resetTokens = new HashMap<>();

        // ---- security settings (logged in) ----

        server.on("agentApi2/setting/sendSmsValidateCode", c -> {
            JsonObject user = c.user();
            if ("true".equals(c.str("needCaptcha"))) {
                server.checkCode("session " + string(user, "mobilephone"), c.str("captcha"), "图形验证码错误");
            }
            if ("SEEK_LOGIN_PWD".equals(c.str("templateCode"))) {
                store.need("users", "mobilephone", c.str("mobileNo"), "该手机号未注册");
            }
            server.makeCode("sms", smsKey(c.str("templateCode"), c.str("mobileNo")), 6);
            return "短信验证码已发送";
        });

        server.on("agentApi2/setting/updateLoginPwd", c -> {
            JsonObject user = c.user();
            if (!passwordHash(user).equals(c.str("oldLoginPwd"))) {
                throw new Refusal("原密码错误");
            }
            user.addProperty("passwordHash", newPassword(c, "newLoginPwd", "newConfirmLoginPwd"));
            return "修改登录密码成功";
        });

        server.on("agentApi2/setting/seekLoginPwdFirst", c -> {
            store.need("users", "mobilephone", c.str("mobileNo"), "该手机号未注册");
            server.checkCode(smsKey("SEEK_LOGIN_PWD", c.str("mobileNo")), c.str("verifyCode"), "短信验证码错误");
            verifiedPhones.add(c.str("mobileNo"));
            return new JsonObject();
        });

        server.on("agentApi2/setting/seekLoginPwdSecond", c -> {
            if (!verifiedPhones.contains(c.str("mobileNo"))) {
                throw new Refusal("请先验证手机号");
            }
            JsonObject user = store.need("users", "mobilephone", c.str("mobileNo"), "该手机号未注册");
            user.addProperty("passwordHash", newPassword(c, "newLoginPwd", "newConfirmLoginPwd"));
            verifiedPhones.remove(c.str("mobileNo"));
            return "密码找回成功";
        });

        server.on("agentApi2/setting/operateSafePhone", c -> {
            JsonObject agent = c.agent();
            server.checkCode(smsKey("SET_SAFE_PHONE", c.str("mobileNo")), c.str("verifyCode"), "短信验证码错误");
            if (!"UPDATE_FIRST".equals(c.str("operateType"))) {
                agent.addProperty("safePhone", c.str("mobileNo"));
            }
            return "操作成功";
        });

        server.on("agentApi2/setting/operateSafePassword", c -> {
            JsonObject agent = c.agent();
            if ("UPDATE".equals(c.str("operateType"))) {
                if (!safePasswordHash(agent).equals(c.str("oldSafePassword"))) {
                    throw new Refusal("原资金密码错误");
                }
            } else if (!c.str("verifyCode").isEmpty()) {
                server.checkCode(smsKey("SET_SAFE_PASSWORD", c.str("mobileNo")), c.str("verifyCode"), "短信验证码错误");
            }
            agent.addProperty("safePasswordHash", c.str("newSafePassword"));
            return "资金密码设置成功";
        });

        server.on("agentApi2/setting/forgetSafePassword", c -> {
            JsonObject agent = c.agent();
            server.checkCode(smsKey("SET_SAFE_PASSWORD", c.str("mobileNo")), c.str("verifyCode"), "短信验证码错误");
            agent.addProperty("safePasswordHash", c.str("newSafePassword"));
            return "资金密码重置成功";
        });

        // ---- forgotten login password (not logged in) ----

        server.on("agentApi2/agentPassword/sendSmsValidateCode", c -> {
            server.checkCode(c.str("uuid"), c.str("captcha"), "图形验证码错误");
            store.need("users", "mobilephone", c.str("mobileNo"), "该手机号未注册");
            server.makeCode("sms", smsKey(c.str("type"), c.str("mobileNo")), 6);
            return "短信验证码已发送";
        });

        server.on("agentApi2/agentPassword/seekLoginPwdFirst", c -> {
            store.need("users", "mobilephone", c.str("mobileNo"), "该手机号未注册");
            server.checkCode(smsKey(c.str("type"), c.str("mobileNo")), c.str("verifyCode"), "短信验证码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            resetTokens.put(token, c.str("mobileNo"));
            JsonArray agents = new JsonArray();
            for (JsonObject user : store.where("users", "mobilephone", c.str("mobileNo"))) {
                agents.add(copy(store.find("agents", "agentNo", string(user, "agentNo")), "agentNo", "agentName"));
            }
            JsonObject first = new JsonObject();
            first.addProperty("token", token);
            first.add("agentList", agents);
            return first;
        });

        server.on("agentApi2/agentPassword/seekLoginPwdSecond", c -> {
            if (!c.str("mobileNo").equals(resetTokens.get(c.str("token")))) {
                throw new Refusal("验证已失效，请重新获取验证码");
            }
            JsonObject user = null;
            for (JsonObject row : store.where("users", "mobilephone", c.str("mobileNo"))) {
                user = c.str("agentNo").equals(string(row, "agentNo")) ? row : user;
            }
            if (user == null) {
                throw new Refusal("该手机号不属于所选代理商");
            }
            user.addProperty("passwordHash", newPassword(c, "newLoginPwd", "newConfirmLoginPwd"));
            resetTokens.remove(c.str("token"));
            return "密码找回成功";
        });

        // ---- feedback, notices, posters ----

        server.on("agentApi2/problem/getProblemTypeList", c -> {
            c.user();
            JsonObject types = new JsonObject();
            types.add("problemTypeList", names(store.where("problemTypes", "kind", "problem")));
            types.add("complainterList", names(store.where("problemTypes", "kind", "complainter")));
            return types;
        });

        server.on("agentApi2/problem/submitFeedback", c -> {
            JsonObject user = c.user();
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", store.nextId("feedback", "F"));
            feedback.add("userId", user.get("userId"));
            feedback.add("agentNo", user.get("agentNo"));
            for (String key : new String[]{"problemType", "complainterType", "content", "mobileNo"}) {
                feedback.addProperty(key, part(c, key));
            }
            feedback.add("files", uploads(server, c));
            feedback.addProperty("createTime", now());
            store.add("feedback", feedback);
            return "反馈提交成功";
        });

        server.on("agentApi2/notice/getMsgList", c -> {
            c.user();
            List<JsonObject> notices = new ArrayList<>();
            for (JsonObject notice : store.all("notices")) {
                if (!"1".equals(c.str("isPopup")) || !"0".equals(string(notice, "show_status"))) {
                    notices.add(notice);
                }
            }
            notices.sort((a, b) -> a.get("strong").getAsInt() != b.get("strong").getAsInt()
                    ? b.get("strong").getAsInt() - a.get("strong").getAsInt()
                    : string(b, "issued_time").compareTo(string(a, "issued_time")));
            Reply page = c.page(notices);
            if (!"1".equals(c.str("isPopup"))) {
                for (Object notice : (List<?>) page.data) {
                    ((JsonObject) notice).addProperty("read", true);
                }
            }
            return page;
        });

        server.on("agentApi2/agentInfo/selectPoster", c -> {
            c.user();
            return store.all("posters");
        });

        // ---- survey orders ----

        server.on("agentApi2/surveyOrderInfo/selectBySysKey/{sysKey}", c -> {
            List<JsonObject> options = new ArrayList<>();
            if ("ORDER_SERVICE_CODE".equals(c.str("sysKey"))) {
                for (JsonObject product : store.all("products")) {
                    options.add(option(string(product, "bpName"), string(product, "bpId")));
                }
            } else {
                for (JsonObject row : store.where("selectOptions", "sysKey", c.str("sysKey"))) {
                    options.add(copy(row, "sys_name", "sys_value"));
                }
            }
            return options;
        });

        server.on("agentApi2/surveyOrderInfo/selectAdrees", c -> {
            c.user();
            List<String> provinces = new ArrayList<>();
            List<String> cities = new ArrayList<>();
            for (JsonObject area : store.all("areas")) {
                provinces.add(string(area, "province"));
                cities.add(string(area, "city"));
            }
            JsonObject address = new JsonObject();
            address.addProperty("all", provinces.isEmpty() ? "all" : "");
            address.addProperty("rules_provinces", String.join(",", provinces));
            address.addProperty("rules_city", String.join(",", cities));
            return address;
        });

        server.on("agentApi2/surveyOrderInfo/selectSurveyOrderByConditions/{pageNo}/{pageSize}", c -> {
            JsonObject viewer = c.agent();
            List<String> scope = scope(store, c, viewer);
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject survey : store.all("surveys")) {
                JsonObject order = order(store, survey, viewer);
                if (scope.contains(string(order, "agent_no")) && matches(c, order)) {
                    orders.add(order);
                }
            }
            orders.sort((a, b) -> string(b, "create_time").compareTo(string(a, "create_time")));
            List<JsonObject> shown = new ArrayList<>();
            Reply page = c.page(orders);
            for (Object order : (List<?>) page.data) {
                shown.add(named(store, (JsonObject) order));
            }
            return listOf(shown, page.count);
        });

        server.on("agentApi2/surveyOrderInfo/selectSurveyOrderDetail/{order_no}", c -> {
            JsonObject viewer = c.agent();
            JsonObject survey = survey(store, c.str("order_no"), viewer);
            JsonObject order = named(store, order(store, survey, viewer));
            order.add("picsList", pics(survey.getAsJsonArray("files")));
            List<JsonObject> replies = replies(store, c.str("order_no"));
            JsonObject detail = new JsonObject();
            detail.add("surveyOrderDetail", order);
            if (!replies.isEmpty()) {
                JsonObject last = replies.get(0);
                JsonObject reply = copy(last, "mer_name", "card_person_name", "card_person_mobile", "real_name", "province", "city",
                        "trans_address", "mer_mobile", "reply_remark", "create_time");
                reply.addProperty("reply_result", optionName(store, "ORDER_REPLY_RESULT", string(last, "reply_result")));
                reply.add("reply_result_value", last.get("reply_result"));
                reply.add("picsList", pics(last.getAsJsonArray("files")));
                // The order has reply records, which the detail screen reads as "1" (not as a number).
                reply.addProperty("reply_record_count", "1");
                detail.add("replyDetail", reply);
            }
            detail.addProperty("flag", "1".equals(string(survey, "reply_status")));
            return detail;
        });

        server.on("agentApi2/surveyOrderInfo/insertOrUpdateReply", c -> {
            JsonObject agent = c.agent();
            JsonObject survey = survey(store, c.str("order_no"), agent);
            JsonObject result = new JsonObject();
            if (!"true".equals(c.str("continueCommit")) && string(survey, "reply_end_time").compareTo(now()) < 0) {
                result.addProperty("continueCommit", true);
                result.addProperty("msg", "已超过回复截止时间，是否继续提交回复？");
                return result;
            }
            JsonObject sent = new JsonParser().parse(c.str("replyDetail")).getAsJsonObject();
            List<JsonObject> replies = replies(store, c.str("order_no"));
            JsonObject reply;
            if ("1".equals(string(survey, "reply_status")) && !replies.isEmpty()) {
                reply = replies.get(0);
            } else {
                reply = new JsonObject();
                reply.add("order_no", survey.get("order_no"));
                store.add("surveyReplies", reply);
            }
            reply.add("agentNo", agent.get("agentNo"));
            for (String key : new String[]{"reply_result", "mer_name", "card_person_name", "card_person_mobile", "real_name",
                    "trans_address", "mer_mobile", "reply_remark"}) {
                reply.add(key, sent.get(key));
            }
            String[] place = (string(sent, "province_city") + "-").split("-");
            reply.addProperty("province", place[0]);
            reply.addProperty("city", place.length > 1 ? place[1] : "");
            reply.add("files", uploads(server, c));
            reply.addProperty("create_time", now());
            survey.addProperty("reply_status", "1");
            result.addProperty("continueCommit", false);
            result.addProperty("msg", "回复成功");
            return result;
        });

        server.on("agentApi2/surveyOrderInfo/updateReplyStatus/{order_no}/{agent_no}", c -> {
            JsonObject survey = survey(store, c.str("order_no"), c.agent());
            if (!"1".equals(string(survey, "reply_status"))) {
                throw new Refusal("请先回复调单");
            }
            survey.addProperty("reply_status", "2");
            survey.addProperty("deal_status", "0");
            JsonObject comm = new JsonObject();
            comm.addProperty("status", true);
            comm.addProperty("msg", "回复已提交");
            return comm;
        });

        server.on("agentApi2/surveyOrderInfo/selectReplyRecord/{pageNo}/{pageSize}/{order_no}", c -> {
            survey(store, c.str("order_no"), c.agent());
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject reply : replies(store, c.str("order_no"))) {
                JsonObject record = copy(reply, "mer_name", "card_person_name", "card_person_mobile", "real_name", "trans_address",
                        "mer_mobile", "reply_remark");
                record.addProperty("reply_result", optionName(store, "ORDER_REPLY_RESULT", string(reply, "reply_result")));
                record.addProperty("provinceCity", string(reply, "province") + "-" + string(reply, "city"));
                record.add("createTime", reply.get("create_time"));
                record.add("picsList", pics(reply.getAsJsonArray("files")));
                records.add(record);
            }
            Reply page = c.page(records);
            return listOf((List<?>) page.data, page.count);
        });
    }

    /** The key an SMS code is kept under: its template and the phone it went to. */
    static String smsKey(String template, String phone) {
        return "sms " + template + " " + phone;
    }

    /** The new password hash of a request, refused when its confirmation differs. */
    private static String newPassword(Call c, String key, String confirmKey) throws Refusal {
        if (c.str(key).isEmpty() || !c.str(key).equals(c.str(confirmKey))) {
            throw new Refusal("两次输入的密码不一致");
        }
        return c.str(key);
    }

    private static String part(Call c, String key) {
        String value = c.str(key);
        return value.startsWith("\"") ? new JsonParser().parse(value).getAsString() : value;
    }

    /** The URLs of the request's uploaded files, all served as the plain picture. */
    private static JsonArray uploads(BackendServer server, Call c) {
        JsonArray files = new JsonArray();
        for (String name : c.files) {
            files.add(server.url() + "files/" + name);
        }
        return files;
    }

    /** File URLs as the app's picsList. */
    private static JsonArray pics(JsonArray files) {
        JsonArray pics = new JsonArray();
        for (JsonElement file : files == null ? new JsonArray() : files) {
            JsonObject pic = new JsonObject();
            pic.addProperty("aliYunUrl", file.getAsString());
            pic.addProperty("pictureName", file.getAsString().substring(file.getAsString().lastIndexOf('/') + 1));
            pics.add(pic);
        }
        return pics;
    }

    private static JsonArray names(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(copy(row, "name", "type"));
        }
        return out;
    }

    private static JsonObject option(String name, String value) {
        JsonObject option = new JsonObject();
        option.addProperty("sys_name", name);
        option.addProperty("sys_value", value);
        return option;
    }

    /** The name of an option value (the value itself when the option is unknown). */
    private static String optionName(Store store, String sysKey, String value) {
        for (JsonObject row : store.where("selectOptions", "sysKey", sysKey)) {
            if (string(row, "sys_value").equals(value)) {
                return string(row, "sys_name");
            }
        }
        return value;
    }

    /** A paged list as the survey beans read it: {list: [...]} with the total as count. */
    private static Reply listOf(List<?> rows, int count) {
        JsonObject out = new JsonObject();
        out.add("list", BackendServer.GSON.toJsonTree(rows));
        return new Reply(out, count);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The survey order by its number, among the orders of the agent's team. */
    private static JsonObject survey(Store store, String orderNo, JsonObject agent) throws Refusal {
        JsonObject survey = store.need("surveys", "order_no", orderNo, "调单不存在");
        if (!store.teamNos(string(agent, "agentNo")).contains(string(order(store, survey, agent), "agent_no"))) {
            throw new Refusal("调单不存在");
        }
        return survey;
    }

    /** The replies of an order, newest first. */
    private static List<JsonObject> replies(Store store, String orderNo) {
        List<JsonObject> replies = store.where("surveyReplies", "order_no", orderNo);
        replies.sort((a, b) -> string(b, "create_time").compareTo(string(a, "create_time")));
        return replies;
    }

    /** A survey order with the fields of its transaction, merchant and agent, in codes; own_status "1" for the viewer's own. */
    private static JsonObject order(Store store, JsonObject survey, JsonObject viewer) {
        JsonObject trade = store.find("transactions", "orderNo", string(survey, "trans_order_no"));
        JsonObject agent = store.find("agents", "agentNo", string(trade, "agentNo"));
        JsonObject product = store.find("products", "bpId", string(trade, "bpId"));
        JsonObject order = copy(survey, "order_no", "trans_order_no", "order_type_code", "reply_status", "deal_status", "deal_remark",
                "urge_num", "create_time", "reply_end_time");
        order.add("merchant_no", trade.get("merchantNo"));
        order.add("acq_reference_no", trade.get("acqReferenceNo"));
        order.add("trans_account_no", trade.get("accountNo"));
        order.add("trans_amount", trade.get("amount"));
        order.add("trans_status", trade.get("status"));
        order.add("pay_method", trade.get("serviceName"));
        order.add("order_service_code", trade.get("bpId"));
        order.add("agent_no", agent.get("agentNo"));
        order.add("agent_node", agent.get("agentNode"));
        order.add("agent_name", agent.get("agentName"));
        order.addProperty("own_status", agent == viewer ? "1" : "2");
        double rate = Double.parseDouble(string(product, "rate"));
        order.addProperty("amount", Store.money(trade.get("amount").getAsDouble() * (1 - rate / 100)));
        return order;
    }

    /** The order as the screens show it: names for the codes, the codes of the statuses kept as *_value. */
    private static JsonObject named(Store store, JsonObject order) {
        JsonObject shown = order.deepCopy();
        shown.addProperty("order_type_code", optionName(store, "ORDER_TYPE_CODE", string(order, "order_type_code")));
        shown.addProperty("reply_status", optionName(store, "REPLY_STATUS_CODE", string(order, "reply_status")));
        shown.add("reply_status_value", order.get("reply_status"));
        shown.addProperty("deal_status", optionName(store, "ORDER_DEAL_STATUS", string(order, "deal_status")));
        shown.add("deal_status_value", order.get("deal_status"));
        shown.addProperty("trans_status", optionName(store, "TRANS_STATUS", string(order, "trans_status")));
        shown.add("order_service_code", store.find("products", "bpId", string(order, "order_service_code")).get("bpName"));
        return shown;
    }

    /** The agents whose orders the filter asks for: the picked node or the named agents (else the viewer), with their teams when flag is "1". */
    private static List<String> scope(Store store, Call c, JsonObject viewer) {
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject agent : store.team(string(viewer, "agentNo"))) {
            if (!c.str("agent_node").isEmpty() ? c.str("agent_node").equals(string(agent, "agentNode"))
                    : !c.str("agent_name").isEmpty() ? string(agent, "agentName").contains(c.str("agent_name")) : agent == viewer) {
                picked.add(agent);
            }
        }
        List<String> scope = new ArrayList<>();
        for (JsonObject agent : picked) {
            List<String> numbers = "0".equals(c.str("flag")) ? Collections.singletonList(string(agent, "agentNo")) : store.teamNos(string(agent, "agentNo"));
            for (String agentNo : numbers) {
                if (!scope.contains(agentNo)) {
                    scope.add(agentNo);
                }
            }
        }
        return scope;
    }

    /** Whether the order meets the filter's fields (an empty field matches all). */
    private static boolean matches(Call c, JsonObject order) {
        for (String key : new String[]{"merchant_no", "order_no", "acq_reference_no", "trans_account_no"}) {
            if (!string(order, key).contains(c.str(key))) {
                return false;
            }
        }
        for (String key : new String[]{"order_type_code", "order_service_code", "reply_status", "deal_status", "pay_method", "trans_status"}) {
            if (!c.str(key).isEmpty() && !c.str(key).equals(string(order, key))) {
                return false;
            }
        }
        List<JsonObject> one = new ArrayList<>();
        one.add(order);
        return !Store.between(one, "create_time", c.str("create_time_start"), c.str("create_time_end")).isEmpty()
                && !Store.between(one, "reply_end_time", c.str("reply_end_time_start"), c.str("reply_end_time_end")).isEmpty();
    }
}
