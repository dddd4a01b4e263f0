/*
 * Stands in for the app's backend: the paths of the income, settlement cards, withdrawals and transactions screens,
 * answered from the stand-in's data (see BackendServer).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;
import backend.BackendServer.Reply;

import static backend.BackendServer.GSON;
import static backend.BackendServer.string;

/**
 * The agent's two accounts: "1" the profit account (the profit of its successful trades) and "2" the activity
 * subsidy account (the subsidies table); each is credited up to yesterday (today's income is pre-frozen, as the
 * income screen tells) and debited by its withdrawals that did not fail (withdrawal status 1 done, 2 in progress,
 * 3 failed).
 */
final class MoneyPaths {

    private MoneyPaths() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("agentApi2/profit/getProfitBalance", c -> {
            String agentNo = string(c.agent(), "agentNo");
            List<JsonObject> income = Store.between(credits(store, agentNo, null), "time", "", store.date(-1));
            JsonObject balance = new JsonObject();
            balance.addProperty("accumulated_income", Store.money(Store.sum(income, "amount")));
            balance.addProperty("month_income", Store.money(Store.sum(Store.between(income, "time", store.month() + "-01", ""), "amount")));
            balance.addProperty("share_account", Store.money(balance(store, agentNo, "1")));
            balance.addProperty("activity_subsidy", Store.money(balance(store, agentNo, "2")));
            return balance;
        });

        server.on("agentApi2/profit/getProfitDay", c -> {
            JsonObject day = new JsonObject();
            day.addProperty("today_income", Store.money(Store.sum(Store.between(credits(store, string(c.agent(), "agentNo"), null), "time", store.today(), ""), "amount")));
            return day;
        });

        server.on("agentApi2/profit/getProfitTendency", c -> {
            List<JsonObject> income = credits(store, string(c.agent(), "agentNo"), null);
            List<JsonObject> points = new ArrayList<>();
            boolean months = "2".equals(c.str("select_type"));
            for (int i = months ? 5 : 6; i >= 0; i--) {
                String from = months ? LocalDate.parse(store.today()).minusMonths(i).toString().substring(0, 7) + "-01" : store.date(-i);
                String to = months ? from.substring(0, 7) + "-31" : from;
                JsonObject point = new JsonObject();
                point.addProperty("x", months ? from.substring(0, 7) : from.substring(5));
                point.addProperty("y", Store.money(Store.sum(Store.between(income, "time", from, to), "amount")));
                points.add(point);
            }
            return points;
        });

        server.on("agentApi2/profit/getProfitList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject trade : newestFirst(successful(store, string(c.agent(), "agentNo")), "transTime")) {
                rows.add(StartPaths.copy(trade, "orderNo", "transTime", "amount", "profit"));
            }
            return c.page(rows);
        });

        server.on("agentApi2/profit/getProfitDetail", c -> {
            String type = c.str("select_type");
            List<JsonObject> entries = Store.between(ledger(store, string(c.agent(), "agentNo"), account(c.str("profit_type"))), "time", c.str("date_start"), c.str("date_end"));
            double income = 0;
            double outcome = 0;
            List<JsonObject> rows = new ArrayList<>();
            Collections.reverse(entries);
            for (JsonObject entry : entries) {
                double amount = entry.get("amount").getAsDouble();
                income += Math.max(amount, 0);
                outcome -= Math.min(amount, 0);
                if (type.isEmpty() || "0".equals(type) || "1".equals(type) == amount > 0) {
                    JsonObject row = new JsonObject();
                    row.add("trans_time", entry.get("time"));
                    row.add("summary_info", entry.get("summary"));
                    row.addProperty("record_amount", (amount > 0 ? "+" : "-") + Store.money(Math.abs(amount)));
                    row.addProperty("avali_balance", Store.money(entry.get("balance").getAsDouble()));
                    rows.add(row);
                }
            }
            Reply page = c.page(rows);
            JsonObject detail = new JsonObject();
            detail.add("detail_list", GSON.toJsonTree(page.data));
            detail.addProperty("income", Store.money("2".equals(type) ? 0 : income));
            detail.addProperty("outcome", Store.money("1".equals(type) ? 0 : outcome));
            return new Reply(detail, page.count);
        });

        server.on("agentApi2/profit/getProfitPubData", c -> {
            JsonObject agent = c.agent();
            String agentNo = string(agent, "agentNo");
            String account = account(c.str("select_type"));
            JsonObject pub = StartPaths.copy(rule(store, account), "rate_type", "rate", "single_num_amount", "capping", "safe_line", "retain_amount", "default_status");
            String balance = Store.money(balance(store, agentNo, account));
            pub.addProperty("balance", balance);
            pub.addProperty("available_balance", balance);
            pub.addProperty("freeze_amount", Store.money(Store.sum(Store.with(withdrawals(store, agentNo, account), "status", "2"), "amount")));
            pub.addProperty("pre_freeze_amount", Store.money(Store.sum(Store.between(credits(store, agentNo, account), "time", store.today(), ""), "amount")));
            String idCardNo = string(agent, "idCardNo");
            pub.addProperty("idCardStatus", idCardNo == null || idCardNo.isEmpty() ? "0" : "1");
            return pub;
        });

        server.on("agentApi2/profit/getFunctionSwitch", c -> {
            c.agent();
            if (!"1".equals(string(rule(store, "1"), "publicSwitch"))) {
                throw new Refusal("对公账户暂不支持提现");
            }
            return "1";
        });

        server.on("agentApi2/agentInfo/cjtParams/{clientFlag}", c -> {
            String userId = string(c.user(), "userId");
            JsonObject params = new JsonObject();
            params.addProperty("imgUrl", server.url() + "files/superpush-" + userId + ".png");
            params.addProperty("saveUrl", server.url() + "files/superpush-" + userId + "-save.png");
            params.addProperty("shareUrl", server.url() + "files/superpush.html?recommendedUserId=" + userId + "&clientFlag=" + c.str("clientFlag"));
            return params;
        });

        // Select type 2: the merchants the agent invited and their prizes; else the shares of their successful trades.
        server.on("agentApi2/superPush/getOldSuperPushList", c -> {
            List<JsonObject> invites = newestFirst(store.where("superPush", "agentNo", string(c.agent(), "agentNo")), "createTime");
            List<JsonObject> rows = new ArrayList<>();
            double today = 0;
            double total = 0;
            if ("2".equals(c.str("select_type"))) {
                for (JsonObject invite : invites) {
                    boolean paid = "1".equals(string(invite, "prizeStatus"));
                    double prize = invite.get("prize").getAsDouble();
                    JsonObject row = new JsonObject();
                    row.addProperty("account_status_zh", paid ? "已发放" : "待发放");
                    row.add("create_time", invite.get("createTime"));
                    row.add("merchant_no", invite.get("merchantNo"));
                    row.add("mobile_phone", merchant(store, string(invite, "merchantNo")).get("mobilephone"));
                    row.addProperty("prizes_amount", Store.money(prize));
                    rows.add(row);
                    total += paid ? prize : 0;
                    today += paid && string(invite, "createTime").startsWith(store.today()) ? prize : 0;
                }
            } else {
                Map<String, Double> rates = new HashMap<>();
                for (JsonObject invite : invites) {
                    rates.put(string(invite, "merchantNo"), Double.parseDouble(string(invite, "shareRate")));
                }
                for (JsonObject trade : newestFirst(Store.with(store.where("transactions", "merchantNo", rates.keySet()), "status", "SUCCESS"), "transTime")) {
                    double share = round(trade.get("amount").getAsDouble() * rates.get(string(trade, "merchantNo")) / 100);
                    boolean settled = string(trade, "transTime").compareTo(store.today()) < 0;
                    JsonObject row = new JsonObject();
                    row.add("create_time", trade.get("transTime"));
                    row.add("mobile", merchant(store, string(trade, "merchantNo")).get("mobilephone"));
                    row.addProperty("share_amount", Store.money(share));
                    row.addProperty("share_status", settled ? "1" : "0");
                    row.addProperty("trans_amount", Store.money(trade.get("amount").getAsDouble()));
                    rows.add(row);
                    total += share;
                    today += settled ? 0 : share;
                }
            }
            Reply page = c.page(rows);
            JsonObject income = new JsonObject();
            income.addProperty("today_income", round(today));
            income.addProperty("accumulated_income", round(total));
            income.add("list", GSON.toJsonTree(page.data));
            return new Reply(income, page.count);
        });

        server.on("agentApi2/settleCard/getSettlementCardList", c -> {
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject card : cards(store, c.agent())) {
                JsonObject bean = new JsonObject();
                bean.add("id", card.get("id"));
                bean.add("account_name", card.get("accountName"));
                bean.add("account_no", card.get("accountNo"));
                bean.add("account_type", card.get("accountType"));
                bean.add("bank_code", card.get("bankCode"));
                bean.add("bank_name", card.get("bankName"));
                bean.addProperty("cardType", "借记卡".equals(string(card, "cardType")) ? "DEBIT" : "CREDIT");
                bean.addProperty("status", card.get("isDefault").getAsBoolean() ? "1" : "0");
                cards.add(bean);
            }
            return cards;
        });

        server.on("agentApi2/settleCard/getBankInfoList", c -> {
            c.user();
            List<JsonObject> banks = new ArrayList<>();
            for (JsonObject bank : store.all("banks")) {
                banks.add(StartPaths.copy(bank, "bankCode", "logo", "backgroundImg"));
            }
            JsonObject list = new JsonObject();
            list.add("bankInfoList", GSON.toJsonTree(banks));
            return list;
        });

        server.on("agentApi2/settleCard/canSaveSettleCard", c -> {
            c.agent();
            return "可以添加结算卡";
        });

        server.on("agentApi2/settleCard/saveAgentSettleCard", c -> {
            JsonObject agent = c.agent();
            List<JsonObject> cards = cards(store, agent);
            for (JsonObject card : cards) {
                if (c.str("accountNo").equals(string(card, "accountNo"))) {
                    throw new Refusal("该银行卡已绑定");
                }
            }
            checkSmsCode(server, agent, c.str("verifyCode"));
            JsonObject bank = null;
            for (JsonObject row : store.all("banks")) {
                bank = c.str("bankName").contains(string(row, "bankName")) ? row : bank;
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", store.nextId("settleCards", "C"));
            card.add("agentNo", agent.get("agentNo"));
            for (String key : new String[]{"accountName", "accountNo", "accountType", "bankName", "subBank", "cnapsNo", "idCardNo", "mobilephone", "accountProvince", "accountCity"}) {
                card.addProperty(key, c.str(key));
            }
            card.addProperty("bankCode", bank == null ? "" : string(bank, "bankCode"));
            card.addProperty("cardType", "借记卡");
            card.addProperty("status", "1");
            card.addProperty("isDefault", cards.isEmpty());
            store.add("settleCards", card);
            return "结算卡绑定成功";
        });

        server.on("agentApi2/settleCard/defaultSettleCard", c -> {
            JsonObject agent = c.agent();
            JsonObject card = card(store, agent, c.str("cardId"));
            for (JsonObject other : cards(store, agent)) {
                other.addProperty("isDefault", other == card);
            }
            return "已设为默认结算卡";
        });

        server.on("agentApi2/settleCard/removeSettleCard", c -> {
            JsonObject agent = c.agent();
            JsonObject card = card(store, agent, c.str("cardId"));
            card.addProperty("status", "0");
            if (card.get("isDefault").getAsBoolean()) {
                card.addProperty("isDefault", false);
                List<JsonObject> left = cards(store, agent);
                if (!left.isEmpty()) {
                    left.get(0).addProperty("isDefault", true);
                }
            }
            JsonObject unbind = new JsonObject();
            unbind.addProperty("message", "解绑成功");
            return unbind;
        });

        server.on("agentApi2/profit/handlerCashPassword", c -> {
            checkSafePassword(c.agent(), c.str("password"));
            return "提现密码正确";
        });

        server.on("agentApi2/profit/withdrawDeposit", c -> {
            JsonObject agent = c.agent();
            String agentNo = string(agent, "agentNo");
            checkSafePassword(agent, c.str("password"));
            JsonObject card = card(store, agent, c.str("cardId"));
            String account = account(c.str("select_type"));
            JsonObject rule = rule(store, account);
            double amount;
            try {
                amount = round(Double.parseDouble(c.str("money")));
            } catch (NumberFormatException e) {
                throw new Refusal("提现金额不能为空");
            }
            if (amount > round(balance(store, agentNo, account) - Double.parseDouble(string(rule, "retain_amount")))) {
                throw new Refusal("提现金额超过可提现金额");
            }
            double fee = fee(rule, amount);
            if (amount <= fee) {
                throw new Refusal("提现金额需大于手续费");
            }
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("id", store.nextId("withdrawals", "W"));
            withdrawal.addProperty("agentNo", agentNo);
            withdrawal.add("cardId", card.get("id"));
            withdrawal.addProperty("selectType", account);
            withdrawal.addProperty("amount", amount);
            withdrawal.addProperty("fee", fee);
            withdrawal.addProperty("status", "2");
            withdrawal.addProperty("reason", "");
            withdrawal.addProperty("createTime", store.today() + " " + LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            store.add("withdrawals", withdrawal);
            return "提现申请已提交，到账金额" + Store.money(amount - fee) + "元";
        });

        server.on("agentApi2/settleCard/queryWithdrawRecordList/{pageNo}/{pageSize}", c -> {
            String agentNo = string(c.agent(), "agentNo");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject withdrawal : newestFirst(Store.between(store.where("withdrawals", "agentNo", agentNo), "createTime", day(c.str("createTimeStart")), day(c.str("createTimeEnd"))), "createTime")) {
                if (!c.str("cardId").isEmpty() && !c.str("cardId").equals(string(withdrawal, "cardId"))
                        || !c.str("settleStatus").isEmpty() && !c.str("settleStatus").equals(string(withdrawal, "status"))) {
                    continue;
                }
                JsonObject card = store.find("settleCards", "id", string(withdrawal, "cardId"));
                JsonObject row = new JsonObject();
                row.add("bank_code", card.get("bankCode"));
                row.add("settle_account_name", card.get("accountName"));
                row.add("settle_account_no", card.get("accountNo"));
                row.add("create_time", withdrawal.get("createTime"));
                row.addProperty("settle_amount", Store.money(withdrawal.get("amount").getAsDouble()));
                row.add("settle_status", withdrawal.get("status"));
                row.add("reason", withdrawal.get("reason"));
                rows.add(row);
            }
            Reply page = c.page(rows);
            JsonObject records = new JsonObject();
            records.add("list", GSON.toJsonTree(page.data));
            return new Reply(records, page.count);
        });

        server.on("agentApi2/order/queryTransOrderForPage/{pageNo}/{pageSize}", c -> {
            List<JsonObject> trades = newestFirst(trades(c, store), "transTime");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject trade : trades) {
                JsonObject row = new JsonObject();
                row.add("order_no", trade.get("orderNo"));
                row.add("merchant_name", merchant(store, string(trade, "merchantNo")).get("merchantName"));
                row.add("hp_type_name", trade.get("hpTypeName"));
                row.add("service_name", trade.get("serviceName"));
                row.addProperty("trans_amount", Store.money(trade.get("amount").getAsDouble()));
                row.addProperty("trans_status_zh", "SUCCESS".equals(string(trade, "status")) ? "交易成功" : "FAILED".equals(string(trade, "status")) ? "交易失败" : "交易中");
                row.add("trans_time", trade.get("transTime"));
                rows.add(row);
            }
            Reply page = c.page(rows);
            JsonObject detail = new JsonObject();
            detail.add("pageBean", GSON.toJsonTree(page.data));
            detail.addProperty("totalTransAmount", round(Store.sum(trades, "amount")));
            return new Reply(detail, page.count);
        });

        server.on("agentApi2/order/showOrderDetail/{orderNo}", c -> {
            JsonObject trade = store.find("transactions", "orderNo", c.str("orderNo"));
            if (trade == null || !store.teamNos(string(c.agent(), "agentNo")).contains(string(trade, "agentNo"))) {
                throw new Refusal("没有这笔交易");
            }
            JsonObject merchant = merchant(store, string(trade, "merchantNo"));
            JsonObject product = store.find("products", "bpId", string(trade, "bpId"));
            JsonObject device = store.find("devices", "merchantNo", string(trade, "merchantNo"));
            double amount = trade.get("amount").getAsDouble();
            double fee = amount * Double.parseDouble(string(product, "rate")) / 100;
            String cap = string(product, "cap");
            JsonObject detail = new JsonObject();
            detail.add("order_no", trade.get("orderNo"));
            detail.add("trans_time", trade.get("transTime"));
            detail.addProperty("trans_type_zh", "消费");
            detail.add("service_name", trade.get("serviceName"));
            detail.add("merchant_name", merchant.get("merchantName"));
            detail.addProperty("trans_amount", Store.money(amount));
            detail.addProperty("merchant_rate", string(product, "rate") + "%" + (cap.isEmpty() ? "" : "（封顶" + cap + "元）"));
            detail.addProperty("merchant_fee", Store.money(cap.isEmpty() ? fee : Math.min(fee, Double.parseDouble(cap))));
            detail.addProperty("device_sn", device == null ? "" : string(device, "sn"));
            detail.add("account_no", trade.get("accountNo"));
            detail.add("card_type_zh", trade.get("cardType"));
            return detail;
        });

        // Successful trades of the queryScope: by team (product group; "other" for products of no team) and by agent.
        server.on("agentApi2/order/groupSummaryTransOrder", c -> {
            List<String> scope = store.scope(string(c.agent(), "agentNo"), c.str("queryScope"));
            List<JsonObject> trades = Store.with(store.where("transactions", "agentNo", scope), "status", "SUCCESS");
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject team : store.all("dataTeams")) {
                products.add(group(string(team, "teamName"), string(team, "teamId"), "1", ofTeam(store, trades, string(team, "teamId"))));
            }
            List<JsonObject> other = ofTeam(store, trades, "other");
            if (!other.isEmpty()) {
                products.add(group("其他", "", "1", other));
            }
            List<JsonObject> agents = new ArrayList<>();
            for (String agentNo : scope) {
                agents.add(group(string(store.find("agents", "agentNo", agentNo), "agentName"), agentNo, "2", Store.with(trades, "agentNo", agentNo)));
            }
            JsonObject summary = new JsonObject();
            summary.add("productGroup", totals(products, trades));
            summary.add("agentGroup", totals(agents, trades));
            return summary;
        });

        // The month (queryDate yyyy-MM) of the agent (agentNo of the team, else the logged-in one) and its queryScope, day by day.
        server.on("agentApi2/order/transOrderDataDetail", c -> {
            String own = string(c.agent(), "agentNo");
            String agentNo = c.str("agentNo").isEmpty() ? own : c.str("agentNo");
            if (!store.teamNos(own).contains(agentNo)) {
                throw new Refusal("没有这个代理商");
            }
            List<String> scope = store.scope(agentNo, c.str("queryScope"));
            String month = c.str("queryDate").isEmpty() ? store.month() : c.str("queryDate");
            LocalDate first = LocalDate.parse(month + "-01");
            LocalDate last = first.plusMonths(1).minusDays(1);
            if (last.isAfter(LocalDate.parse(store.today()))) {
                last = LocalDate.parse(store.today());
            }
            List<JsonObject> days = new ArrayList<>();
            for (LocalDate day = last; !day.isBefore(first); day = day.minusDays(1)) {
                JsonObject daily = new JsonObject();
                daily.addProperty("key", day.toString().substring(5));
                daily.add("value", figures(store, agentNo, scope, day.toString(), day.toString()));
                days.add(daily);
            }
            JsonObject detail = new JsonObject();
            detail.add("dailyData", GSON.toJsonTree(days));
            detail.add("monthData", figures(store, agentNo, scope, first.toString(), last.toString()));
            return detail;
        });
    }

    /** "2" the activity subsidy account, else the profit account. */
    private static String account(String type) {
        return "2".equals(type) ? "2" : "1";
    }

    private static JsonObject rule(Store store, String account) throws Refusal {
        return store.need("withdrawRules", "selectType", account, "没有提现规则");
    }

    private static List<JsonObject> successful(Store store, String agentNo) {
        return Store.with(store.where("transactions", "agentNo", agentNo), "status", "SUCCESS");
    }

    /** The credits of the account (both when null) as rows of time, amount and summary. */
    private static List<JsonObject> credits(Store store, String agentNo, String account) {
        List<JsonObject> credits = new ArrayList<>();
        if (!"2".equals(account)) {
            for (JsonObject trade : successful(store, agentNo)) {
                credits.add(entry(string(trade, "transTime"), trade.get("profit").getAsDouble(), "交易分润 " + string(trade, "orderNo")));
            }
        }
        if (!"1".equals(account)) {
            for (JsonObject subsidy : store.where("subsidies", "agentNo", agentNo)) {
                credits.add(entry(string(subsidy, "createTime"), subsidy.get("amount").getAsDouble(), "活动补贴 " + string(subsidy, "sn")));
            }
        }
        return credits;
    }

    /** The withdrawals of the account that did not fail. */
    private static List<JsonObject> withdrawals(Store store, String agentNo, String account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject withdrawal : store.where("withdrawals", "agentNo", agentNo)) {
            if (account.equals(account(string(withdrawal, "selectType"))) && !"3".equals(string(withdrawal, "status"))) {
                out.add(withdrawal);
            }
        }
        return out;
    }

    /** The account's entries up to now, oldest first, each with the balance after it. */
    private static List<JsonObject> ledger(Store store, String agentNo, String account) {
        List<JsonObject> entries = Store.between(credits(store, agentNo, account), "time", "", store.date(-1));
        for (JsonObject withdrawal : withdrawals(store, agentNo, account)) {
            entries.add(entry(string(withdrawal, "createTime"), -withdrawal.get("amount").getAsDouble(), "提现"));
        }
        entries.sort(Comparator.comparing(entry -> string(entry, "time")));
        double balance = 0;
        for (JsonObject entry : entries) {
            balance = round(balance + entry.get("amount").getAsDouble());
            entry.addProperty("balance", balance);
        }
        return entries;
    }

    private static double balance(Store store, String agentNo, String account) {
        return round(Store.sum(ledger(store, agentNo, account), "amount"));
    }

    private static JsonObject entry(String time, double amount, String summary) {
        JsonObject entry = new JsonObject();
        entry.addProperty("time", time);
        entry.addProperty("amount", amount);
        entry.addProperty("summary", summary);
        return entry;
    }

    /** The fee of a withdrawal as WithdrawFeeUtil computes it: 1 fixed, 2 rate, 3 rate within floor and cap, 4 rate plus fixed. */
    private static double fee(JsonObject rule, double amount) {
        double rate = amount * number(rule, "rate") / 100;
        switch (string(rule, "rate_type")) {
            case "1":
                return number(rule, "single_num_amount");
            case "2":
                return round(rate);
            case "3":
                return round(Math.max(number(rule, "safe_line"), Math.min(number(rule, "capping"), rate)));
            case "4":
                return round(rate + number(rule, "single_num_amount"));
            default:
                return 0;
        }
    }

    private static double number(JsonObject row, String key) {
        String value = string(row, key);
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** The safe password as the app sends it (the PasswordEncryptor hash): safePasswordHash once a new one was set, else the seeded one's. */
    private static void checkSafePassword(JsonObject agent, String sent) throws Refusal {
        if (!StartPaths.safePasswordHash(agent).equals(sent)) {
            throw new Refusal("提现密码错误");
        }
    }

    /** Checks the SMS code of the card form, made by setting/sendSmsValidateCode for the agent's safe phone. */
    private static void checkSmsCode(BackendServer server, JsonObject agent, String code) throws Refusal {
        server.checkCode(AccountPaths.smsKey("SAVE_SETTLE_CARD", string(agent, "safePhone")), code, "短信验证码错误");
    }

    /** The agent's bound cards, the default one first. */
    private static List<JsonObject> cards(Store store, JsonObject agent) {
        List<JsonObject> cards = Store.with(store.where("settleCards", "agentNo", string(agent, "agentNo")), "status", "1");
        cards.sort(Comparator.comparing(card -> !card.get("isDefault").getAsBoolean()));
        return cards;
    }

    private static JsonObject card(Store store, JsonObject agent, String id) throws Refusal {
        for (JsonObject card : cards(store, agent)) {
            if (id.equals(string(card, "id"))) {
                return card;
            }
        }
        throw new Refusal("请选择结算卡");
    }

    private static JsonObject merchant(Store store, String merchantNo) {
        JsonObject merchant = store.find("merchants", "merchantNo", merchantNo);
        return merchant == null ? new JsonObject() : merchant;
    }

    /** The trades of the transaction query: of the logged-in agent's queryScope, narrowed by each field it sends. */
    private static List<JsonObject> trades(Call c, Store store) throws Refusal {
        List<String> scope = store.scope(string(c.agent(), "agentNo"), c.str("queryScope"));
        if (!c.str("agentNo").isEmpty()) {
            scope = scope.contains(c.str("agentNo")) ? Collections.singletonList(c.str("agentNo")) : new ArrayList<>();
        }
        List<JsonObject> trades = Store.between(store.where("transactions", "agentNo", scope), "transTime", c.str("startCreateTime"), c.str("endCreateTime"));
        if (!c.str("teamId").isEmpty()) {
            trades = ofTeam(store, trades, c.str("teamId"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject trade : trades) {
            JsonObject merchant = merchant(store, string(trade, "merchantNo"));
            double amount = trade.get("amount").getAsDouble();
            String payMethod = trade.has("payMethod") ? string(trade, "payMethod") : string(trade, "serviceName").contains("刷卡") ? "1" : "";
            boolean settled = "SUCCESS".equals(string(trade, "status")) && string(trade, "transTime").compareTo(store.today()) < 0;
            if ((c.str("minTransAmount").isEmpty() || amount >= Double.parseDouble(c.str("minTransAmount")))
                    && (c.str("maxTransAmount").isEmpty() || amount <= Double.parseDouble(c.str("maxTransAmount")))
                    && matches(c, "bpId", string(trade, "bpId"))
                    && matches(c, "cardType", "借记卡".equals(string(trade, "cardType")) ? "DEBIT" : "CREDIT")
                    && cardMatches(c.str("accountNo"), string(trade, "accountNo"))
                    && matches(c, "transStatus", string(trade, "status"))
                    && matches(c, "mobileNo", string(merchant, "mobilephone"))
                    && matches(c, "merchantKey", string(trade, "merchantNo"))
                    && matches(c, "payMethod", payMethod)
                    && matches(c, "orderNo", string(trade, "orderNo"))
                    && matches(c, "settleStatus", settled ? "1" : "0")
                    && (c.str("deviceSn").isEmpty() || string(trade, "merchantNo").equals(string(store.find("devices", "sn", c.str("deviceSn")), "merchantNo")))) {
                out.add(trade);
            }
        }
        return out;
    }

    /** Whether the request's field is empty or the value. */
    private static boolean matches(Call c, String key, String value) {
        return c.str(key).isEmpty() || c.str(key).equals(value);
    }

    /** Whether a typed card number fits a masked one ("622202******1950"): the same first and last digits, or its last digits. */
    private static boolean cardMatches(String typed, String masked) {
        if (typed.isEmpty()) {
            return true;
        }
        String head = masked.substring(0, masked.indexOf('*'));
        String tail = masked.substring(masked.lastIndexOf('*') + 1);
        return typed.length() <= tail.length() ? tail.endsWith(typed) : typed.startsWith(head) && typed.endsWith(tail);
    }

    /** The trades of the team's products (dataTeams), or with teamId "other" of the products of no team. */
    private static List<JsonObject> ofTeam(Store store, List<JsonObject> trades, String teamId) {
        Set<String> team = new HashSet<>();
        Set<String> teamed = new HashSet<>();
        for (JsonObject row : store.all("dataTeams")) {
            for (JsonElement bpId : row.getAsJsonArray("bpIds")) {
                teamed.add(bpId.getAsString());
                if (teamId.equals(string(row, "teamId"))) {
                    team.add(bpId.getAsString());
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject trade : trades) {
            if ("other".equals(teamId) ? !teamed.contains(string(trade, "bpId")) : team.contains(string(trade, "bpId"))) {
                out.add(trade);
            }
        }
        return out;
    }

    private static JsonObject group(String name, String key, String type, List<JsonObject> trades) {
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.addProperty("key", key);
        group.addProperty("type", type);
        group.addProperty("entryTeam", "");
        group.addProperty("sumOrderAmount", Store.money(Store.sum(trades, "amount")));
        group.addProperty("countOrder", String.valueOf(trades.size()));
        return group;
    }

    private static JsonObject totals(List<JsonObject> groups, List<JsonObject> trades) {
        JsonObject totals = new JsonObject();
        totals.addProperty("totalCountOrder", String.valueOf(trades.size()));
        totals.addProperty("totalSumOrderAmount", Store.money(Store.sum(trades, "amount")));
        totals.add("groupList", GSON.toJsonTree(groups));
        return totals;
    }

    /** A period's figures of the scope around agentNo, each split into 直营 (agentNo) and 下级 (the rest). */
    private static JsonObject figures(Store store, String agentNo, List<String> scope, String from, String to) {
        List<JsonObject> tradeGroups = new ArrayList<>();
        List<JsonObject> merchantGroups = new ArrayList<>();
        List<JsonObject> trades = Store.between(Store.with(store.where("transactions", "agentNo", scope), "status", "SUCCESS"), "transTime", from, to);
        List<JsonObject> merchants = Store.between(store.where("merchants", "agentNo", scope), "createTime", from, to);
        int active = 0;
        for (boolean direct : new boolean[]{true, false}) {
            if (direct ? !scope.contains(agentNo) : scope.size() == (scope.contains(agentNo) ? 1 : 0)) {
                continue;
            }
            List<JsonObject> ownTrades = new ArrayList<>();
            for (JsonObject trade : trades) {
                if (agentNo.equals(string(trade, "agentNo")) == direct) {
                    ownTrades.add(trade);
                }
            }
            int count = 0;
            int activeCount = 0;
            for (JsonObject merchant : merchants) {
                if (agentNo.equals(string(merchant, "agentNo")) == direct) {
                    count++;
                    activeCount += Store.with(store.where("devices", "merchantNo", string(merchant, "merchantNo")), "openStatus", "2").isEmpty() ? 0 : 1;
                }
            }
            active += activeCount;
            JsonObject tradeGroup = new JsonObject();
            tradeGroup.addProperty("name", direct ? "直营" : "下级");
            tradeGroup.addProperty("countOrder", ownTrades.size());
            tradeGroup.addProperty("sumOrderAmount", Store.money(Store.sum(ownTrades, "amount")));
            tradeGroups.add(tradeGroup);
            JsonObject merchantGroup = new JsonObject();
            merchantGroup.addProperty("name", direct ? "直营" : "下级");
            merchantGroup.addProperty("countMer", count);
            merchantGroup.addProperty("activeCountMer", activeCount);
            merchantGroups.add(merchantGroup);
        }
        JsonObject teamGroup = new JsonObject();
        teamGroup.addProperty("totalCountOrder", trades.size());
        teamGroup.addProperty("totalSumOrderAmount", round(Store.sum(trades, "amount")));
        teamGroup.add("groupList", GSON.toJsonTree(tradeGroups));
        JsonObject merGroup = new JsonObject();
        merGroup.addProperty("totalMerCount", merchants.size());
        merGroup.addProperty("totalActiveMerCount", active);
        merGroup.add("groupList", GSON.toJsonTree(merchantGroups));
        JsonObject value = new JsonObject();
        value.addProperty("agentAddCount", Store.between(store.where("agents", "parentId", scope), "createTime", from, to).size());
        value.add("teamGroup", teamGroup);
        value.add("merGroup", merGroup);
        return value;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String key) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject row) -> string(row, key)).reversed());
        return sorted;
    }

    /** The yyyy-MM-dd of a "yyyy-MM-dd HH:mm:ss" bound ("" stays open). */
    private static String day(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
