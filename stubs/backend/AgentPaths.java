/*
 * Stands in for the app's backend: the paths of the agents, teams and profit settings screens,
 * answered from the stand-in's data (see BackendServer).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;
import backend.BackendServer.Reply;

import static backend.BackendServer.string;
import static backend.StartPaths.copy;

final class AgentPaths {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private AgentPaths() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("agentApi2/agentInfo/listAgentInfo/{pageNo}/{pageSize}", c -> {
            String keyword = c.str("keyword");
            List<JsonObject> agents = new ArrayList<>();
            for (JsonObject agent : store.team(string(c.agent(), "agentNo"))) {
                if (string(agent, "agentName").contains(keyword) || string(agent, "agentNo").contains(keyword)) {
                    agents.add(copy(agent, "agentNo", "agentName", "agentNode"));
                }
            }
            return c.page(agents);
        });

        server.on("agentApi2/agentInfo/queryAgentInfoList", c -> {
            JsonObject me = c.agent();
            // the app sends the picked agent's number under agentName; hasChild "ALL" takes every level below it,
            // "CHILDREN" (the data tab's 下级) the levels below its direct ones, anything else its direct ones
            JsonObject base = c.str("agentName").isEmpty() ? me : agentOf(store, me, c.str("agentName"));
            String hasChild = c.str("hasChild");
            List<JsonObject> agents = Store.between(store.team(string(base, "agentNo")), "createTime", c.str("startDate"), c.str("endDate"));
            agents.sort((a, b) -> string(b, "createTime").compareTo(string(a, "createTime")));
            String floor9Url = string(store.all("app").get(0), "floor9Url");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject agent : agents) {
                boolean direct = string(base, "agentNo").equals(string(agent, "parentId"));
                if (agent == base || !"ALL".equals(hasChild) && direct == "CHILDREN".equals(hasChild)
                        || !c.str("mobilephone").isEmpty() && !c.str("mobilephone").equals(string(agent, "mobilephone"))
                        || c.body.has("openFloor9Points") && !c.str("openFloor9Points").equals(string(agent, "openFloor9Points"))) {
                    continue;
                }
                JsonObject row = copy(agent, "agentNo", "agentName", "linkName", "mobilephone", "openFloor9Points", "status");
                row.addProperty("parentId", parentKey(store, agent));
                row.addProperty("directChild", string(me, "agentNo").equals(string(agent, "parentId")));
                row.addProperty("convertLink", floor9Url + "?from=agentList");
                rows.add(row);
            }
            return listPage(c, rows);
        });

        server.on("agentApi2/agentInfo/queryAgentInfoByNo/{agent_no}", c -> {
            JsonObject agent = agentOf(store, c.agent(), c.str("agent_no"));
            JsonObject card = store.find("settleCards", "agentNo", string(agent, "agentNo"));
            JsonObject info = copy(agent, "agentName", "linkName", "mobilephone", "email", "agentArea", "idCardNo", "status");
            JsonObject account = card != null ? card : agent;
            for (String key : new String[]{"accountName", "accountNo", "accountType", "bankName", "cnapsNo"}) {
                info.add(key, account.get(key));
            }
            return info;
        });

        server.on("agentApi2/agentInfo/getAgentProductList/{agent_no}", c -> {
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject product : products(store, agentOf(store, c.agent(), c.str("agent_no")))) {
                products.add(copy(product, "bpName"));
            }
            return products;
        });

        server.on("agentApi2/agentInfo/getAgentRateList/{agent_no}", c -> {
            List<JsonObject> rates = new ArrayList<>();
            for (JsonObject share : store.where("agentShares", "agentNo", string(agentOf(store, c.agent(), c.str("agent_no")), "agentNo"))) {
                JsonObject service = service(store, share);
                JsonObject product = store.find("products", "bpId", string(service, "bpId"));
                JsonObject rate = copy(service, "cardType", "holidaysMark", "rateType");
                rate.addProperty("serviceName", serviceName(product));
                rate.addProperty("merRate", string(product, "rate") + "%");
                rate.addProperty("capping", capping(service, product));
                rates.add(rate);
            }
            return rates;
        });

        server.on("agentApi2/agentInfo/getAgentQuotaList/{agent_no}", c -> {
            List<JsonObject> quotas = new ArrayList<>();
            for (JsonObject share : store.where("agentShares", "agentNo", string(agentOf(store, c.agent(), c.str("agent_no")), "agentNo"))) {
                JsonObject service = service(store, share);
                JsonObject quota = copy(service, "cardType", "holidaysMark", "singleMinAmount", "singleCountAmount", "singleDaycardAmount", "singleDaycardCount");
                quota.addProperty("serviceName", serviceName(store.find("products", "bpId", string(service, "bpId"))));
                quotas.add(quota);
            }
            return quotas;
        });

        server.on("agentApi2/agentInfo/getAgentShareApiList/{agent_no}", c -> {
            List<JsonObject> shares = new ArrayList<>();
            for (JsonObject share : store.where("agentShares", "agentNo", string(agentOf(store, c.agent(), c.str("agent_no")), "agentNo"))) {
                shares.add(shareInfo(store, share));
            }
            return shares;
        });

        server.on("agentApi2/agentInfo/selectAgentShare/{shareId}/{pageNo}/{pageSize}", c -> {
            agentOf(store, c.agent(), string(store.need("agentShares", "shareId", c.str("shareId"), "没有这条分润设置"), "agentNo"));
            String now = LocalDateTime.now().format(TIME);
            List<JsonObject> changes = new ArrayList<>();
            for (JsonObject change : store.where("shareChanges", "shareId", c.str("shareId"))) {
                JsonObject row = copy(change, "cost", "costHistory", "shareProfitPercent", "shareProfitPercentHistory", "efficientDate", "updateDate");
                row.addProperty("effectiveStatus", string(change, "efficientDate").compareTo(now) <= 0 ? "1" : "0");
                changes.add(row);
            }
            changes.sort((a, b) -> string(b, "updateDate").compareTo(string(a, "updateDate")));
            return listPage(c, changes);
        });

        server.on("agentApi2/agentInfo/updateAgentShare", c -> {
            JsonObject share = store.need("agentShares", "shareId", c.str("shareId"), "没有这条分润设置");
            if (!string(c.agent(), "agentNo").equals(string(store.find("agents", "agentNo", string(share, "agentNo")), "parentId"))) {
                throw new Refusal("只能修改直属下级的分润");
            }
            if ("5".equals(string(share, "costRateType"))) {
                JsonObject info = shareInfo(store, share);
                double capping = Double.parseDouble(c.str("costCapping"));
                double low = Double.parseDouble(string(info, "upCapping"));
                double high = Double.parseDouble(string(info, "merCapping"));
                if (capping < low || capping > high) {
                    throw new Refusal("封顶手续费须在" + Store.money(low) + "元至" + Store.money(high) + "元之间");
                }
                share.addProperty("costCapping", Store.money(capping));
            }
            JsonObject change = new JsonObject();
            change.add("shareId", share.get("shareId"));
            change.addProperty("cost", c.str("cost"));
            change.add("costHistory", share.get("rate"));
            change.addProperty("shareProfitPercent", Double.parseDouble(c.str("shareProfitPercent")));
            change.addProperty("shareProfitPercentHistory", Double.parseDouble(string(share, "profitRatio")));
            change.addProperty("efficientDate", c.str("efficientDate"));
            change.addProperty("updateDate", LocalDateTime.now().format(TIME));
            store.add("shareChanges", change);
            share.addProperty("rate", c.str("cost"));
            share.addProperty("profitRatio", c.str("shareProfitPercent"));
            share.addProperty("effectiveDate", c.str("efficientDate"));
            return "分润修改成功";
        });

        server.on("agentApi2/agentInfo/selectHappyBack/{agentNo}", c -> {
            List<JsonObject> happyBack = new ArrayList<>();
            for (JsonObject row : store.where("happyBack", "agentNo", string(agentOf(store, c.agent(), c.str("agentNo")), "agentNo"))) {
                JsonObject info = copy(row, "activityCode", "cashBackAmount", "taxRate", "transAmount", "repeatRegisterRatio");
                info.add("activityTypeNo", row.get("activityType"));
                info.add("activityTypeName", row.get("activityName"));
                info.add("repeatRegisterAmount", row.get("repeatCashBack"));
                happyBack.add(info);
            }
            return happyBack;
        });

        server.on("agentApi2/agentInfo/getAgentServices", c -> {
            List<String> bpIds = new ArrayList<>();
            for (JsonElement bpId : json(c, "bpIds").getAsJsonArray()) {
                bpIds.add(bpId.getAsString());
            }
            List<JsonObject> services = new ArrayList<>();
            for (JsonObject share : store.where("agentShares", "agentNo", string(c.agent(), "agentNo"))) {
                JsonObject service = service(store, share);
                if (!bpIds.contains(string(service, "bpId"))) {
                    continue;
                }
                JsonObject product = store.find("products", "bpId", string(service, "bpId"));
                JsonObject info = copy(service, "serviceId", "serviceType", "serviceTypeName", "cardType", "holidaysMark", "rateType");
                info.add("bpName", product.get("bpName"));
                // a new agent's capping lies between its parent's (the logged-in agent's) and the merchant's
                info.add("upCapping", share.get("costCapping"));
                info.addProperty("merCapping", capping(service, product));
                services.add(info);
            }
            return services;
        });

        server.on("agentApi2/agentInfo/insertAgent", c -> {
            JsonObject parent = c.agent();
            JsonObject info = json(c, "agentInfo").getAsJsonObject();
            if (store.find("agents", "mobilephone", string(info, "mobilephone")) != null) {
                throw new Refusal("该手机号已注册代理商");
            }
            String agentNo = "A" + (100 + store.all("agents").size());
            List<JsonObject> shares = new ArrayList<>();
            int shareId = 0;
            for (JsonObject share : store.all("agentShares")) {
                shareId = Math.max(shareId, Integer.parseInt(string(share, "shareId")));
            }
            for (JsonElement item : json(c, "shareDataList").getAsJsonArray()) {
                JsonObject data = item.getAsJsonObject();
                JsonObject service = store.need("services", "serviceId", string(data, "serviceId"), "没有这项服务");
                JsonObject share = new JsonObject();
                share.addProperty("shareId", ++shareId);
                share.addProperty("agentNo", agentNo);
                share.add("bpId", service.get("bpId"));
                share.add("serviceId", service.get("serviceId"));
                share.add("serviceName", store.find("products", "bpId", string(service, "bpId")).get("serviceName"));
                share.add("rate", data.get("cost"));
                share.addProperty("costCapping", data.has("costCapping") ? string(data, "costCapping") : "");
                share.addProperty("costRateType", "6".equals(string(service, "rateType")) ? "5" : string(data, "costRateType"));
                share.add("profitRatio", data.get("shareProfitPercent"));
                share.add("profitType", data.get("profitType"));
                share.addProperty("effectiveDate", store.today());
                shares.add(share);
            }
            JsonObject agent = copy(info, "agentName", "mobilephone", "email", "idCardNo", "saleName", "address",
                    "accountType", "accountName", "accountNo", "bankName", "cnapsNo", "subBank");
            agent.addProperty("agentNo", agentNo);
            agent.addProperty("agentNode", string(parent, "agentNode") + agentNo + "-");
            agent.addProperty("agentLevel", String.valueOf(Integer.parseInt(string(parent, "agentLevel")) + 1));
            agent.add("parentId", parent.get("agentNo"));
            agent.add("oneAgentNo", parent.get("oneAgentNo"));
            agent.add("oneLevelId", parent.get("oneLevelId"));
            agent.add("teamId", parent.get("teamId"));
            agent.add("agentOem", parent.get("agentOem"));
            agent.add("linkName", info.get("accountName"));
            agent.addProperty("agentArea", area(info));
            agent.addProperty("status", "1");
            agent.addProperty("openFloor9Points", 0);
            agent.addProperty("createTime", LocalDateTime.now().format(TIME));
            store.add("agents", agent);
            for (JsonObject share : shares) {
                store.add("agentShares", share);
            }
            JsonElement happyBack = json(c, "happyBackDataList");
            for (JsonElement item : happyBack.isJsonArray() ? happyBack.getAsJsonArray() : new JsonArray()) {
                JsonObject data = item.getAsJsonObject();
                JsonObject row = copy(data, "activityCode", "transAmount", "cashBackAmount", "taxRate", "repeatRegisterRatio");
                row.addProperty("agentNo", agentNo);
                row.add("activityName", data.get("activityTypeName"));
                row.add("activityType", data.get("activityTypeNo"));
                row.add("repeatCashBack", data.get("repeatRegisterAmount"));
                store.add("happyBack", row);
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", true);
            result.addProperty("msg", "新增代理商成功");
            return result;
        });

        server.on("agentApi2/merchantInfo/getBpId/{agent_no}", c -> {
            List<JsonObject> bps = new ArrayList<>();
            for (JsonObject product : products(store, agentOf(store, c.agent(), c.str("agent_no")))) {
                JsonObject bp = new JsonObject();
                bp.add("bp_id", product.get("bpId"));
                bp.add("bp_name", product.get("bpName"));
                bp.add("bp_type", product.get("bpType"));
                bp.add("remark", product.get("remark"));
                bps.add(bp);
            }
            return bps;
        });

        server.on("agentApi2/merchantInfo/getAgentTeams/{agent_no}", c -> {
            List<JsonObject> teams = new ArrayList<>();
            for (JsonObject team : store.where("merchantTeams", "oneAgentNo", string(agentOf(store, c.agent(), c.str("agent_no")), "oneAgentNo"))) {
                JsonArray entries = new JsonArray();
                for (JsonElement item : team.getAsJsonArray("entries")) {
                    JsonObject entry = new JsonObject();
                    entry.add("team_entry_id", item.getAsJsonObject().get("entryId"));
                    entry.add("team_entry_name", item.getAsJsonObject().get("entryName"));
                    entries.add(entry);
                }
                JsonObject out = new JsonObject();
                out.add("team_id", team.get("teamId"));
                out.add("team_name", team.get("teamName"));
                out.add("team_entry", entries);
                teams.add(out);
            }
            return teams;
        });
    }

    /**
     * The agent of the logged-in agent's team that key names: an agent number, or the user id the
     * app sends in its place (its session's userId), standing for that user's agent.
     */
    private static JsonObject agentOf(Store store, JsonObject me, String key) throws Refusal {
        JsonObject user = store.find("users", "userId", key);
        String agentNo = user == null ? key : string(user, "agentNo");
        for (JsonObject agent : store.team(string(me, "agentNo"))) {
            if (agentNo.equals(string(agent, "agentNo"))) {
                return agent;
            }
        }
        throw new Refusal("代理商不存在");
    }

    /** The parent as the app's session knows it: the user id of the parent agent's managing account (the screens compare it with their userId). */
    private static String parentKey(Store store, JsonObject agent) {
        for (JsonObject user : store.where("users", "agentNo", string(agent, "parentId"))) {
            if ("1".equals(string(user, "manage"))) {
                return string(user, "userId");
            }
        }
        return string(agent, "parentId");
    }

    /** The products the agent has a share of, in the products' order. */
    private static List<JsonObject> products(Store store, JsonObject agent) {
        List<String> bpIds = new ArrayList<>();
        for (JsonObject share : store.where("agentShares", "agentNo", string(agent, "agentNo"))) {
            bpIds.add(string(share, "bpId"));
        }
        return store.where("products", "bpId", bpIds);
    }

    private static JsonObject service(Store store, JsonObject share) {
        return store.find("services", "serviceId", string(share, "serviceId"));
    }

    /** A service's name as the lists show it, e.g. "传统POS商户版(POS刷卡)". */
    private static String serviceName(JsonObject product) {
        return string(product, "bpName") + "(" + string(product, "serviceName") + ")";
    }

    /** The merchant's capped fee of a capped service (rateType 6), else "". */
    private static String capping(JsonObject service, JsonObject product) {
        return "6".equals(string(service, "rateType")) ? string(product, "cap") : "";
    }

    /** A share row as AgentShareRateInfo: its cost, share percent, caps and service. */
    private static JsonObject shareInfo(Store store, JsonObject share) {
        JsonObject service = service(store, share);
        JsonObject product = store.find("products", "bpId", string(service, "bpId"));
        JsonObject info = copy(service, "serviceId", "serviceType", "cardType", "holidaysMark");
        info.add("id", share.get("shareId"));
        info.add("agentId", share.get("agentNo"));
        info.add("agentNo", share.get("agentNo"));
        info.addProperty("serviceName", serviceName(product));
        info.add("bpName", product.get("bpName"));
        info.add("efficientDate", share.get("effectiveDate"));
        info.addProperty("shareProfitPercent", (int) Double.parseDouble(string(share, "profitRatio")));
        info.add("income", share.get("rate"));
        info.add("costRate", share.get("rate"));
        info.add("costRateType", share.get("costRateType"));
        info.add("costCapping", share.get("costCapping"));
        info.add("profitType", share.get("profitType"));
        info.addProperty("profitTypeZh", "1".equals(string(share, "profitType")) ? "单笔分润" : "2".equals(string(share, "profitType")) ? "持续分润" : "成本差额分润");
        JsonObject parent = store.find("agents", "agentNo", string(store.find("agents", "agentNo", string(share, "agentNo")), "parentId"));
        String upCapping = string(share, "costCapping");
        for (JsonObject parentShare : parent == null ? new ArrayList<JsonObject>() : store.where("agentShares", "agentNo", string(parent, "agentNo"))) {
            if (string(share, "serviceId").equals(string(parentShare, "serviceId"))) {
                upCapping = string(parentShare, "costCapping");
            }
        }
        info.addProperty("upCapping", upCapping);
        info.addProperty("merCapping", capping(service, product));
        return info;
    }

    /** A page of rows in the {list: [...]} form, with the total as count. */
    private static Reply listPage(Call c, List<JsonObject> rows) {
        Reply page = c.page(rows);
        JsonObject data = new JsonObject();
        data.add("list", BackendServer.GSON.toJsonTree(page.data));
        return new Reply(data, page.count);
    }

    /** A field the app sends as JSON text (a list or an object put into one string). */
    private static JsonElement json(Call c, String key) {
        JsonElement value = c.body.get(key);
        if (value != null && value.isJsonPrimitive()) {
            return new JsonParser().parse(value.getAsString());
        }
        return value == null ? JsonNull.INSTANCE : value;
    }

    /** The area as the agents' rows hold it, e.g. "北京市朝阳区". */
    private static String area(JsonObject info) {
        String province = string(info, "agentProvince");
        String city = string(info, "agentCity");
        String county = string(info, "agentArea");
        return (province == null ? "" : province) + (city == null || city.equals(province) ? "" : city) + (county == null ? "" : county);
    }
}
