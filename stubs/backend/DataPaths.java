/*
 * Stands in for the app's backend: the paths of the data tab and performance screens,
 * answered from the stand-in's data (see BackendServer).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;

import static backend.BackendServer.string;

final class DataPaths {

    private static final String[] CENSUS_ORDER = {"totalOrderAmount", "addMerCount", "addAgentCount"};

    private DataPaths() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("agentApi2/order/monthSumTransAmount", c -> {
            Rows rows = new Rows(store, scope(c, store), "");
            String month = store.month();
            String lastMonth = LocalDate.parse(store.today()).minusMonths(1).toString().substring(0, 7);
            JsonObject sum = new JsonObject();
            sum.addProperty("sixMonthSumTransAmount", round(Store.sum(Store.between(rows.trades, "transTime", store.date(-180), store.date(-1)), "amount")));
            sum.addProperty("currMonthSumTransAmount", round(Store.sum(inMonth(rows.trades, "transTime", month), "amount")));
            sum.add("currentMonthMerchant", growth(inMonth(rows.merchants, "createTime", month).size(), inMonth(rows.merchants, "createTime", lastMonth).size()));
            sum.add("currentMonthAgent", growth(inMonth(rows.agents, "createTime", month).size(), inMonth(rows.agents, "createTime", lastMonth).size()));
            JsonObject all = new JsonObject();
            all.addProperty("total", rows.merchants.size());
            all.addProperty("activeNumber", rows.activated(rows.merchants, "", ""));
            sum.add("allMerchant", all);
            sum.addProperty("allAgentCount", rows.agents.size());
            return sum;
        });

        server.on("agentApi2/data/viewDataTrend", c -> trends(store, new Rows(store, scope(c, store), "")));

        server.on("agentApi2/data/queryMerchantEarlyWarning", c -> {
            Rows rows = new Rows(store, scope(c, store), "");
            int idle = 0;
            int slide = 0;
            for (JsonObject merchant : rows.merchants) {
                List<JsonObject> trades = Store.with(rows.trades, "merchantNo", string(merchant, "merchantNo"));
                double recent = Store.sum(Store.between(trades, "transTime", store.date(-29), ""), "amount");
                double before = Store.sum(Store.between(trades, "transTime", store.date(-59), store.date(-30)), "amount");
                if (recent == 0 && string(merchant, "createTime").compareTo(store.date(-29)) < 0) {
                    idle++;
                }
                if (recent < before) {
                    slide++;
                }
            }
            List<JsonObject> warnings = new ArrayList<>();
            warnings.add(warning(server, "NO_TRAN", "近30天无交易商户", idle));
            warnings.add(warning(server, "TRAN_SLIDE", "近30天交易下滑商户", slide));
            return warnings;
        });

        server.on("agentApi2/threeData/teamSelectList", c -> {
            c.user();
            List<JsonObject> teams = new ArrayList<>();
            for (JsonObject team : store.all("dataTeams")) {
                teams.add(StartPaths.copy(team, "teamId", "teamName"));
            }
            return teams;
        });

        server.on("agentApi2/threeData/threeDataHome", c -> {
            Rows rows = new Rows(store, store.teamNos(agentNo(c, store)), c.str("teamId"));
            String yesterday = store.date(-1);
            String month = store.month();
            List<JsonObject> monthTrades = inMonth(rows.trades, "transTime", month);
            JsonObject home = new JsonObject();
            home.addProperty("yesterdayTradeSum", Store.money(Store.sum(Store.between(rows.trades, "transTime", yesterday, yesterday), "amount")));
            home.addProperty("yesterdayAddMerchantNum", String.valueOf(Store.between(rows.merchants, "createTime", yesterday, yesterday).size()));
            home.addProperty("totalMerchantNum", String.valueOf(rows.merchants.size()));
            home.addProperty("totalAgentNum", String.valueOf(rows.agents.size()));
            home.addProperty("currentMonthTradeSum", Store.money(Store.sum(monthTrades, "amount")));
            home.addProperty("currentMonthTradeCount", String.valueOf(monthTrades.size()));
            home.addProperty("currentMonthAddMerchantNum", String.valueOf(inMonth(rows.merchants, "createTime", month).size()));
            home.addProperty("currentMonthAddAgentNum", String.valueOf(inMonth(rows.agents, "createTime", month).size()));
            return home;
        });

        server.on("agentApi2/threeData/trend", c -> trends(store, new Rows(store, store.teamNos(agentNo(c, store)), c.str("teamId"))));

        server.on("agentApi2/threeData/collectQuery", c -> {
            JsonObject collect = collect(new Rows(store, store.teamNos(agentNo(c, store)), c.str("teamId")), "", store.today());
            collect.addProperty("lastUpdateTime", store.today());
            return collect;
        });

        server.on("agentApi2/threeData/detail", c -> {
            Rows rows = new Rows(store, store.teamNos(agentNo(c, store)), c.str("teamId"));
            String yearMonth = c.str("yearMonth");
            LocalDate first = yearMonth.length() == 6 ? LocalDate.parse(yearMonth.substring(0, 4) + "-" + yearMonth.substring(4) + "-01") : LocalDate.parse(store.today()).withDayOfMonth(1);
            LocalDate last = first.plusMonths(1).minusDays(1);
            JsonObject detail = collect(rows, first.toString(), last.toString());
            List<JsonObject> days = new ArrayList<>();
            for (LocalDate day = last.isAfter(LocalDate.parse(store.today())) ? LocalDate.parse(store.today()) : last; !day.isBefore(first); day = day.minusDays(1)) {
                JsonObject figures = collect(rows, day.toString(), day.toString());
                if (any(figures)) {
                    figures.addProperty("lastUpdateTime", day.toString());
                    days.add(figures);
                }
            }
            detail.add("details", BackendServer.GSON.toJsonTree(c.page(days).data));
            return detail;
        });

        server.on("agentApi2/threeData/getChildrenAgent/{pageNo}/{pageSize}", c -> {
            String keyword = c.str("keyword");
            List<JsonObject> team = store.team(string(c.agent(), "agentNo"));
            List<JsonObject> agents = new ArrayList<>();
            for (JsonObject agent : team.subList(1, team.size())) {
                if (string(agent, "agentName").contains(keyword) || string(agent, "agentNo").contains(keyword)) {
                    agents.add(StartPaths.copy(agent, "agentName", "agentNo", "agentNode"));
                }
            }
            return c.page(agents);
        });

        server.on("agentApi2/threeDataDetail/{pageNo}/{pageSize}", c -> {
            JsonObject agent = store.find("agents", "agentNo", agentNo(c, store));
            Rows rows = new Rows(store, store.teamNos(string(agent, "agentNo")), c.str("teamId"));
            boolean byMonth = "month".equals(c.str("timeUnit"));
            LocalDate first = LocalDate.parse(string(agent, "createTime").substring(0, 10));
            LocalDate period = LocalDate.parse(store.today());
            if (byMonth) {
                first = first.withDayOfMonth(1);
                period = period.withDayOfMonth(1);
            }
            List<JsonObject> list = new ArrayList<>();
            for (; !period.isBefore(first); period = byMonth ? period.minusMonths(1) : period.minusDays(1)) {
                String key = byMonth ? period.toString().substring(0, 7) : period.toString();
                JsonObject value = achievement(rows, key);
                if (any(value)) {
                    list.add(keyed(key, value));
                }
            }
            return c.page(list);
        });

        server.on("agentApi2/threeData/agentCensus", c -> {
            String agentNo = agentNo(c, store);
            JsonObject agent = store.find("agents", "agentNo", agentNo);
            String teamId = c.str("teamId");
            String period = c.str("timeStr");
            List<JsonObject> census = new ArrayList<>();
            List<String> own = new ArrayList<>();
            own.add(agentNo);
            census.add(keyed(agentNo + "_" + string(agent, "agentName") + "(直营)", achievement(new Rows(store, own, teamId), period)));
            for (JsonObject child : store.where("agents", "parentId", agentNo)) {
                String childNo = string(child, "agentNo");
                census.add(keyed(childNo + "_" + string(child, "agentName"), achievement(new Rows(store, store.teamNos(childNo), teamId), period)));
            }
            String order = CENSUS_ORDER[Math.max(0, Math.min(CENSUS_ORDER.length - 1, c.num("orderByType", 0)))];
            census.sort(Comparator.comparingDouble((JsonObject row) -> row.getAsJsonObject("value").get(order).getAsDouble()).reversed());
            return census;
        });
    }

    /** The rows figures are computed from: of the agents nos (merchants, devices, successful trades, and the agents they brought in), within the team's products. */
    private static final class Rows {
        final List<JsonObject> merchants;
        final List<JsonObject> devices;
        final List<JsonObject> trades;
        final List<JsonObject> agents;

        Rows(Store store, List<String> nos, String teamId) throws Refusal {
            Set<String> products = null;
            Set<String> hardware = null;
            if (!teamId.isEmpty()) {
                products = new HashSet<>();
                hardware = new HashSet<>();
                for (JsonElement bpId : store.need("dataTeams", "teamId", teamId, "没有这个团队").getAsJsonArray("bpIds")) {
                    products.add(bpId.getAsString());
                    hardware.add(string(store.find("products", "bpId", bpId.getAsString()), "hpId"));
                }
            }
            merchants = only(store.where("merchants", "agentNo", nos), "bpId", products);
            devices = only(store.where("devices", "agentNo", nos), "hpId", hardware);
            trades = only(Store.with(store.where("transactions", "agentNo", nos), "status", "SUCCESS"), "bpId", products);
            agents = store.where("agents", "parentId", nos);
        }

        /** How many of the merchants got an activated device started from..to. */
        int activated(List<JsonObject> of, String from, String to) {
            Set<String> numbers = new HashSet<>();
            for (JsonObject merchant : of) {
                numbers.add(string(merchant, "merchantNo"));
            }
            Set<String> active = new HashSet<>();
            for (JsonObject device : Store.between(Store.with(devices, "openStatus", "2"), "startTime", from, to)) {
                if (numbers.contains(string(device, "merchantNo"))) {
                    active.add(string(device, "merchantNo"));
                }
            }
            return active.size();
        }
    }

    /** The agent the request names (of the logged-in agent's team), else the logged-in agent. */
    private static String agentNo(Call c, Store store) throws Refusal {
        String own = string(c.agent(), "agentNo");
        String agentNo = c.str("agentNo");
        if (agentNo.isEmpty()) {
            return own;
        }
        if (!store.teamNos(own).contains(agentNo)) {
            throw new Refusal("没有这个代理商");
        }
        return agentNo;
    }

    /** The agents of the request's queryScope (see Store.scope) of the agent it names. */
    private static List<String> scope(Call c, Store store) throws Refusal {
        return store.scope(agentNo(c, store), c.str("queryScope"));
    }

    private static List<JsonObject> only(List<JsonObject> rows, String key, Set<String> values) {
        if (values == null) {
            return rows;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (values.contains(string(row, key))) {
                out.add(row);
            }
        }
        return out;
    }

    private static List<JsonObject> inMonth(List<JsonObject> rows, String key, String month) {
        return Store.between(rows, key, month + "-01", month + "-31");
    }

    /** A month's count with its change against the month before ("--" when that had none). */
    private static JsonObject growth(int count, int before) {
        JsonObject growth = new JsonObject();
        growth.addProperty("total", count);
        growth.addProperty("rate", before == 0 ? "--" : Store.money((count - before) * 100.0 / before) + "%");
        return growth;
    }

    /** The trends of the last seven days and the last six months: trade amount, new merchants, new agents. */
    private static JsonObject trends(Store store, Rows rows) {
        JsonObject trends = new JsonObject();
        trends.add("transOrderTrend", trend(store, rows.trades, "transTime", true));
        trends.add("newlyMerTrend", trend(store, rows.merchants, "createTime", false));
        trends.add("newlyAgentTrend", trend(store, rows.agents, "createTime", false));
        return trends;
    }

    private static JsonObject trend(Store store, List<JsonObject> rows, String key, boolean amount) {
        List<JsonObject> days = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            String day = store.date(-i);
            days.add(point(day.substring(5), Store.between(rows, key, day, day), amount));
        }
        List<JsonObject> months = new ArrayList<>();
        for (int i = 5; i >= 0; i--) {
            String month = LocalDate.parse(store.today()).minusMonths(i).toString().substring(0, 7);
            months.add(point(month, inMonth(rows, key, month), amount));
        }
        JsonObject trend = new JsonObject();
        trend.add("sevenDayTrend", BackendServer.GSON.toJsonTree(days));
        trend.add("halfYearTrend", BackendServer.GSON.toJsonTree(months));
        return trend;
    }

    private static JsonObject point(String key, List<JsonObject> rows, boolean amount) {
        JsonObject point = new JsonObject();
        point.addProperty("key", key);
        point.addProperty("value", amount ? Store.money(Store.sum(rows, "amount")) : String.valueOf(rows.size()));
        return point;
    }

    private static JsonObject warning(BackendServer server, String type, String title, int count) {
        JsonObject warning = new JsonObject();
        warning.addProperty("id", type);
        warning.addProperty("warningType", type);
        warning.addProperty("warningTitle", title);
        warning.addProperty("waringCount", String.valueOf(count));
        warning.addProperty("warningImg", server.url() + "files/warning-" + type.toLowerCase() + ".png");
        warning.addProperty("warningUrl", "/data/merchantWarningDetail");
        return warning;
    }

    /** The trade, new merchants, merchants activated and new devices from..to. */
    private static JsonObject collect(Rows rows, String from, String to) {
        JsonObject collect = new JsonObject();
        collect.addProperty("transSum", Store.money(Store.sum(Store.between(rows.trades, "transTime", from, to), "amount")));
        collect.addProperty("merchantSum", String.valueOf(Store.between(rows.merchants, "createTime", from, to).size()));
        collect.addProperty("activatedMerchantSum", String.valueOf(rows.activated(rows.merchants, from, to)));
        collect.addProperty("terminalSum", String.valueOf(Store.between(rows.devices, "createTime", from, to).size()));
        return collect;
    }

    /** The figures of one day (yyyy-MM-dd) or month (yyyy-MM): new merchants (activated of them), new agents, trade by kind. */
    private static JsonObject achievement(Rows rows, String period) {
        String from = period.length() == 7 ? period + "-01" : period;
        String to = period.length() == 7 ? period + "-31" : period;
        List<JsonObject> merchants = Store.between(rows.merchants, "createTime", from, to);
        List<JsonObject> trades = Store.between(rows.trades, "transTime", from, to);
        List<JsonObject> pos = Store.with(trades, "serviceName", "POS刷卡");
        List<JsonObject> yun = Store.with(trades, "serviceName", "扫码支付");
        JsonObject value = new JsonObject();
        value.addProperty("addMerCount", merchants.size());
        value.addProperty("activedMerCount", rows.activated(merchants, "", ""));
        value.addProperty("addAgentCount", Store.between(rows.agents, "createTime", from, to).size());
        value.addProperty("totalOrderAmount", round(Store.sum(trades, "amount")));
        value.addProperty("totalOrderCount", trades.size());
        value.addProperty("posOrderAmount", round(Store.sum(pos, "amount")));
        value.addProperty("posOrderCount", pos.size());
        value.addProperty("yunOrderAmount", round(Store.sum(yun, "amount")));
        value.addProperty("yunOrderCount", yun.size());
        value.addProperty("noCardOrderAmount", round(Store.sum(trades, "amount") - Store.sum(pos, "amount") - Store.sum(yun, "amount")));
        value.addProperty("noCardOrderCount", trades.size() - pos.size() - yun.size());
        return value;
    }

    private static JsonObject keyed(String key, JsonObject value) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.add("value", value);
        return row;
    }

    /** Whether any figure of the row is above zero. */
    private static boolean any(JsonObject figures) {
        for (String key : figures.keySet()) {
            if (figures.get(key).getAsDouble() > 0) {
                return true;
            }
        }
        return false;
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
