/*
 * Stands in for the app's backend: the paths of the devices, terminal applications and activation codes screens,
 * answered from the stand-in's data (see BackendServer).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;
import backend.BackendServer.Reply;

import static backend.BackendServer.string;

final class DevicePaths {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private DevicePaths() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // ---- devices: select_type 1 = my issuable devices, 2 = all (title_type 2 = mine only, else the team)
        server.on("agentApi2/machinemanage/getAllByCondition", c -> {
            String me = string(c.agent(), "agentNo");
            List<JsonObject> rows = "1".equals(c.str("select_type")) ? Store.with(store.where("devices", "agentNo", me), "openStatus", "1")
                    : "2".equals(c.str("title_type")) ? store.where("devices", "agentNo", me) : store.where("devices", "agentNo", store.teamNos(me));
            List<JsonObject> devices = new ArrayList<>();
            for (JsonObject d : rows) {
                if (inRange(string(d, "sn"), c.str("sn_min"), c.str("sn_max")) && like(d, "sn", c.str("sn")) && like(d, "terminalId", c.str("terminal_id"))
                        && like(d, "psamNo", c.str("psam_no")) && is(d, "openStatus", c.str("open_status")) && is(d, "merchantNo", c.str("mername_no"))
                        && is(d, "agentNo", c.str("agentname_no")) && is(d, "activityType", c.str("activity_type_no"))) {
                    devices.add(device(store, d));
                }
            }
            devices.sort(Comparator.comparing(d -> string(d, "SN")));
            return "1".equals(c.str("is_all")) ? new Reply(devices, devices.size()) : c.page(devices);
        });

        // select_type 1 sends my unused devices to a lower agent, 2 takes devices of lower agents back
        server.on("agentApi2/machinemanage/manageTerminal", c -> {
            String me = string(c.agent(), "agentNo");
            List<String> below = below(store, me);
            boolean send = "1".equals(c.str("select_type"));
            String receiver = c.str("receive_agent_no");
            if (send && !below.contains(receiver)) {
                throw new Refusal("请选择您的下级代理商");
            }
            Map<String, List<String>> moved = new LinkedHashMap<>();
            JsonArray failed = new JsonArray();
            for (String sn : c.list("sn_array_str")) {
                JsonObject d = store.find("devices", "sn", sn);
                String owner = d == null ? null : string(d, "agentNo");
                String reason = d == null ? "机具不存在"
                        : send ? (!me.equals(owner) ? "机具不属于本代理商" : !"1".equals(string(d, "openStatus")) ? "机具已使用，不能下发" : null)
                        : (!below.contains(owner) ? "机具不属于下级代理商" : "2".equals(string(d, "openStatus")) ? "机具已绑定商户，不能回收" : null);
                if (reason != null) {
                    JsonObject fail = new JsonObject();
                    fail.addProperty("sn", sn);
                    fail.addProperty("fail_result", reason);
                    failed.add(fail);
                    continue;
                }
                moved.computeIfAbsent(owner, k -> new ArrayList<>()).add(sn);
                d.addProperty("agentNo", send ? receiver : me);
            }
            if (moved.isEmpty()) {
                throw new Refusal(failed.size() == 0 ? "请选择机具" : string(failed.get(0).getAsJsonObject(), "fail_result"));
            }
            int count = 0;
            for (Map.Entry<String, List<String>> from : moved.entrySet()) {
                JsonObject flow = new JsonObject();
                flow.addProperty("id", store.nextId("deviceFlows", "F"));
                flow.addProperty("agentNo", me);
                flow.addProperty("forAgentNo", send ? receiver : from.getKey());
                flow.addProperty("operType", send ? "send" : "recover");
                flow.add("sns", BackendServer.GSON.toJsonTree(from.getValue()));
                flow.addProperty("createTime", now());
                store.add("deviceFlows", flow);
                count += from.getValue().size();
            }
            JsonObject result = new JsonObject();
            result.addProperty("success_count", count);
            result.addProperty("fail_count", failed.size());
            result.add("sn_array", failed);
            return result;
        });

        server.on("agentApi2/machinemanage/terminalRelease", c -> {
            JsonObject d = store.find("devices", "sn", c.str("sn"));
            if (d == null || !store.teamNos(string(c.agent(), "agentNo")).contains(string(d, "agentNo"))) {
                throw new Refusal("机具不存在");
            }
            if (string(d, "merchantNo").isEmpty()) {
                throw new Refusal("机具未绑定商户");
            }
            for (String key : new String[]{"merchantNo", "terminalId", "startTime"}) {
                d.addProperty(key, "");
            }
            d.addProperty("openStatus", "1");
            return "解绑成功";
        });

        // flow records: oper_type 1 = devices that came in (sent to me, or taken back by me), 2 = that went out; count = their devices (总计N台)
        server.on("agentApi2/machinemanage/getSnSendAndRecInfo", c -> {
            String me = string(c.agent(), "agentNo");
            boolean in = "1".equals(c.str("oper_type"));
            List<JsonObject> records = new ArrayList<>();
            int devices = 0;
            for (JsonObject f : Store.between(store.all("deviceFlows"), "createTime", day(c.str("date_start")), day(c.str("date_end")))) {
                boolean send = "send".equals(string(f, "operType"));
                boolean mine = me.equals(string(f, "agentNo"));
                if (!mine && !me.equals(string(f, "forAgentNo")) || in != (send != mine)) {
                    continue;
                }
                JsonObject other = store.find("agents", "agentNo", string(f, mine ? "forAgentNo" : "agentNo"));
                JsonObject record = new JsonObject();
                record.add("id", f.get("id"));
                record.add("create_time", f.get("createTime"));
                record.add("for_operater", other == null ? null : other.get("agentName"));
                record.addProperty("oper_type", in ? "1" : "2");
                record.addProperty("oper_detail_type", send ? "1" : "2");
                record.addProperty("oper_num", String.valueOf(f.getAsJsonArray("sns").size()));
                records.add(record);
                devices += f.getAsJsonArray("sns").size();
            }
            records.sort((a, b) -> string(b, "create_time").compareTo(string(a, "create_time")));
            return new Reply(c.page(records).data, devices);
        });

        server.on("agentApi2/machinemanage/getSnSendAndRecDetail", c -> {
            String me = string(c.agent(), "agentNo");
            JsonObject f = store.find("deviceFlows", "id", c.str("id"));
            if (f == null || !me.equals(string(f, "agentNo")) && !me.equals(string(f, "forAgentNo"))) {
                throw new Refusal("记录不存在");
            }
            List<String> sns = new ArrayList<>();
            f.getAsJsonArray("sns").forEach(sn -> sns.add(sn.getAsString()));
            return c.page(sns);
        });

        // filterType changeActivityTypeNo: the types of the checked devices' group; activityTypeByAgentNo: those my devices have
        server.on("agentApi2/machinemanage/getActivityTypes", c -> {
            String me = string(c.agent(), "agentNo");
            String group = c.str("group_id");
            String filter = c.str("filterType");
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject t : store.all("activityTypes")) {
                boolean fits = "changeActivityTypeNo".equals(filter) ? group.isEmpty() || string(t, "hpId").isEmpty() || group.equals(string(t, "hpId"))
                        : !"activityTypeByAgentNo".equals(filter) || !Store.with(store.where("devices", "agentNo", me), "activityType", string(t, "activityType")).isEmpty();
                if (fits) {
                    JsonObject type = new JsonObject();
                    type.add("activity_type_no", t.get("activityType"));
                    type.add("activity_type_name", t.get("activityName"));
                    types.add(type);
                }
            }
            return types;
        });

        server.on("agentApi2/machinemanage/changeActivityTypeNoCheck", c -> {
            String group = null;
            for (JsonObject d : myUnused(store, string(c.agent(), "agentNo"), c.list("snList"))) {
                if (group != null && !group.equals(string(d, "hpId"))) {
                    throw new Refusal("所选机具不属于同一机具类型");
                }
                group = string(d, "hpId");
            }
            if (group == null) {
                throw new Refusal("请选择需要更改活动的机具");
            }
            JsonObject check = new JsonObject();
            check.addProperty("group_id", group);
            check.addProperty("encryptData", c.str("snList"));
            return check;
        });

        server.on("agentApi2/machinemanage/changeActivityTypeNo", c -> {
            JsonObject type = store.need("activityTypes", "activityType", c.str("activityTypeNo"), "活动类型不存在");
            List<JsonObject> devices = myUnused(store, string(c.agent(), "agentNo"), c.list("data"));
            for (JsonObject d : devices) {
                d.add("activityType", type.get("activityType"));
            }
            return "已将" + devices.size() + "台机具变更为" + string(type, "activityName");
        });

        // ---- terminal applications of the team's merchants: DCL = waiting, YCL = handled, QB = all
        server.on("agentApi2/terminalApplyRecord/getTerminalApplyRecord/{pageNo}/{pageSize}", c -> {
            String me = string(c.agent(), "agentNo");
            String wanted = c.str("record_status");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject a : applies(store, me)) {
                boolean handled = "1".equals(string(a, "status"));
                if ("DCL".equals(wanted) && handled || "YCL".equals(wanted) && !handled) {
                    continue;
                }
                records.add(apply(store, a, me));
            }
            records.sort((a, b) -> string(b, "create_time").compareTo(string(a, "create_time")));
            Reply page = c.page(records);
            JsonObject data = new JsonObject();
            data.add("list", BackendServer.GSON.toJsonTree(page.data));
            return new Reply(data, page.count);
        });

        server.on("agentApi2/terminalApplyRecord/countTerminalApplyRecord/{user_id}", c -> {
            String me = string(c.agent(), "agentNo");
            int waiting = 0;
            for (JsonObject a : applies(store, me)) {
                waiting += "Y".equals(string(apply(store, a, me), "need_operation")) ? 1 : 0;
            }
            return new Reply(String.valueOf(waiting), waiting);
        });

        // the direct agent's handling passes a record to its first-level agent (2), the last handling closes it (1)
        server.on("agentApi2/terminalApplyRecord/updateModifyTerminalApplyRecord", c -> {
            String me = string(c.agent(), "agentNo");
            JsonObject a = store.find("terminalApplies", "id", c.str("record_id"));
            if (a == null || !applies(store, me).contains(a)) {
                throw new Refusal("申请记录不存在");
            }
            JsonObject shown = apply(store, a, me);
            if (!"Y".equals(string(shown, "need_operation"))) {
                throw new Refusal("该申请已处理");
            }
            String sn = c.str("ter_sn");
            if (!sn.isEmpty() && store.find("devices", "sn", sn) == null) {
                throw new Refusal("机具SN号不存在");
            }
            boolean passOn = "0".equals(string(a, "status")) && !string(shown, "agent_no_parent").equals(string(shown, "agent_no_one"));
            a.addProperty("status", passOn ? 2 : c.num("record_status", 1));
            if (!sn.isEmpty()) {
                a.addProperty("sn", sn);
            }
            if (!c.str("record_remark").isEmpty()) {
                a.addProperty("remark", c.str("record_remark"));
            }
            a.addProperty("update_time", now());
            return passOn ? "已提交一级代理商处理" : "处理成功";
        });

        // ---- activation codes: queryType 1 = my unused codes; else all (queryRange 1 = mine, else the team)
        server.on("agentApi2/activationCode/listNfcActivationCode/{pageNo}/{pageSize}", c -> {
            String me = string(c.agent(), "agentNo");
            List<JsonObject> codes = codes(c, store, me);
            List<JsonObject> rows = new ArrayList<>();
            int recoverable = 0;
            int shared = 0;
            for (JsonObject code : codes) {
                recoverable += recoverable(store, code, me) ? 1 : 0;
                shared += "1".equals(string(code, "publicFlag")) ? 1 : 0;
                JsonObject row = new JsonObject();
                row.add("id", code.get("id"));
                row.add("parentId", code.get("parentId"));
                row.add("status", code.get("status"));
                row.addProperty("publicFlag", "1".equals(string(code, "publicFlag")) ? "是" : "否");
                row.add("agentName", store.find("agents", "agentNo", string(code, "agentNo")).get("agentName"));
                rows.add(row);
            }
            Reply page = c.page(rows);
            JsonObject data = new JsonObject();
            data.add("pageData", BackendServer.GSON.toJsonTree(page.data));
            data.addProperty("canRecoveryNfcActivationCount", recoverable);
            data.addProperty("canRecoveryParentCode", shared > 0);
            data.addProperty("canRecoveryParentCodeCount", shared);
            return new Reply(data, page.count);
        });

        server.on("agentApi2/activationCode/divideNfcActivationCodeTo/{operateAgentNo}", c -> {
            JsonObject user = c.user();
            String me = string(c.agent(), "agentNo");
            String receiver = c.str("operateAgentNo");
            if (!below(store, me).contains(receiver)) {
                throw new Refusal("请选择您的下级代理商");
            }
            int done = 0;
            for (JsonObject code : chosen(c, store, me)) {
                if ("2".equals(string(code, "publicFlag"))) {
                    code.addProperty("agentNo", receiver);
                    code.add("parentId", user.get("userId"));
                    code.addProperty("status", "1");
                    done++;
                }
            }
            return succCount(done);
        });

        server.on("agentApi2/activationCode/recoveryNfcActivation", c -> {
            String me = string(c.agent(), "agentNo");
            int done = 0;
            for (JsonObject code : chosen(c, store, me)) {
                if (recoverable(store, code, me)) {
                    code.addProperty("agentNo", me);
                    code.addProperty("parentId", "");
                    code.addProperty("status", "0");
                    done++;
                }
            }
            return succCount(done);
        });

        server.on("agentApi2/activationCode/assignParentCode", c -> succCount(setPublic(chosen(c, store, string(c.agent(), "agentNo")), "1")));

        server.on("agentApi2/activationCode/recoveryParentCode", c -> succCount(setPublic(chosen(c, store, string(c.agent(), "agentNo")), "2")));

        server.on("agentApi2/activationCode/summaryParentCode", c -> {
            String me = string(c.agent(), "agentNo");
            JsonObject parent = store.need("parentCodes", "agentNo", me, "暂无通用激活码");
            JsonObject summary = new JsonObject();
            summary.add("id", parent.get("id"));
            summary.addProperty("publicCount", Store.with(unused(store, me), "publicFlag", "1").size());
            summary.addProperty("unusedCount", unused(store, me).size());
            return summary;
        });

        server.on("agentApi2/activationCode/getActCodePosteraliImgBase64", c -> {
            c.user();
            if (store.find("actCodes", "id", c.str("id")) == null && store.find("parentCodes", "id", c.str("id")) == null) {
                throw new Refusal("激活码不存在");
            }
            return Base64.getEncoder().encodeToString(server.picture());
        });
    }

    /** A devices row under the bean's names. */
    private static JsonObject device(Store store, JsonObject d) {
        JsonObject agent = store.find("agents", "agentNo", string(d, "agentNo"));
        JsonObject merchant = store.find("merchants", "merchantNo", string(d, "merchantNo"));
        JsonObject type = store.find("activityTypes", "activityType", string(d, "activityType"));
        JsonObject out = new JsonObject();
        out.add("SN", d.get("sn"));
        out.add("model", d.get("model"));
        out.add("activity_type", type == null ? d.get("activityType") : type.get("activityName"));
        out.add("agent_no", d.get("agentNo"));
        out.add("agent_name", agent.get("agentName"));
        out.add("merchant_no", d.get("merchantNo"));
        out.add("merchant_name", merchant == null ? null : merchant.get("merchantName"));
        out.add("open_status", d.get("openStatus"));
        out.add("terminal_id", d.get("terminalId"));
        out.add("PSAM_NO", d.get("psamNo"));
        out.add("create_time", d.get("createTime"));
        out.add("START_TIME", d.get("startTime"));
        return out;
    }

    /** My devices among the SNs that are not bound to a merchant yet. */
    private static List<JsonObject> myUnused(Store store, String me, List<String> sns) {
        List<JsonObject> devices = new ArrayList<>();
        for (JsonObject d : Store.with(store.where("devices", "sn", sns), "agentNo", me)) {
            if ("1".equals(string(d, "openStatus"))) {
                devices.add(d);
            }
        }
        return devices;
    }

    /** The applications of the merchants of my team. */
    private static List<JsonObject> applies(Store store, String me) {
        List<String> team = store.teamNos(me);
        List<JsonObject> applies = new ArrayList<>();
        for (JsonObject a : store.all("terminalApplies")) {
            JsonObject merchant = store.find("merchants", "merchantNo", string(a, "merchant_no"));
            if (merchant != null && team.contains(string(merchant, "agentNo"))) {
                applies.add(a);
            }
        }
        return applies;
    }

    /** A terminalApplies row under the bean's names; need_operation Y when it waits for me (0: the direct agent, 2: the first-level one). */
    private static JsonObject apply(Store store, JsonObject a, String me) {
        JsonObject merchant = store.find("merchants", "merchantNo", string(a, "merchant_no"));
        JsonObject parent = store.find("agents", "agentNo", string(merchant, "agentNo"));
        JsonObject one = store.find("agents", "agentNo", string(parent, "oneAgentNo"));
        String status = string(a, "status");
        JsonObject out = StartPaths.copy(a, "id", "merchant_no", "mobilephone", "bp_name", "sn", "address", "status", "remark", "create_time", "update_time");
        out.add("merchant_name", merchant.get("merchantName"));
        out.add("agent_no_parent", parent.get("agentNo"));
        out.add("agent_name_parent", parent.get("agentName"));
        out.add("agent_no_one", one.get("agentNo"));
        out.add("agent_name_one", one.get("agentName"));
        boolean mine = "0".equals(status) && me.equals(string(parent, "agentNo")) || "2".equals(status) && me.equals(string(one, "agentNo"));
        out.addProperty("need_operation", mine ? "Y" : "N");
        return out;
    }

    /** The codes the list request names: its scope and filters. */
    private static List<JsonObject> codes(Call c, Store store, String me) {
        boolean unused = "1".equals(c.str("queryType"));
        List<JsonObject> scope = unused ? unused(store, me)
                : "1".equals(c.str("queryRange")) ? store.where("actCodes", "agentNo", me) : store.where("actCodes", "agentNo", store.teamNos(me));
        List<JsonObject> codes = new ArrayList<>();
        for (JsonObject code : scope) {
            if (inRange(string(code, "id"), c.str("beginId"), c.str("endId")) && is(code, "status", c.str("actCodeStatus"))
                    && is(code, "publicFlag", c.str("isAddPublic")) && is(code, "agentNo", c.str("agentNo")) && is(code, "merchantNo", c.str("merchantNo"))) {
                codes.add(code);
            }
        }
        codes.sort(Comparator.comparing(code -> string(code, "id")));
        return codes;
    }

    /** The codes a write names: the checked ids among the listed ones, or all of them when none is checked (select all). */
    private static List<JsonObject> chosen(Call c, Store store, String me) {
        List<String> ids = c.list("idArray");
        List<JsonObject> codes = codes(c, store, me);
        if (!ids.isEmpty()) {
            codes.removeIf(code -> !ids.contains(string(code, "id")));
        }
        return codes;
    }

    private static List<JsonObject> unused(Store store, String me) {
        List<JsonObject> codes = new ArrayList<>();
        for (JsonObject code : store.where("actCodes", "agentNo", me)) {
            if (!"2".equals(string(code, "status"))) {
                codes.add(code);
            }
        }
        return codes;
    }

    /** An unused code that one of my agent's users gave to a lower agent. */
    private static boolean recoverable(Store store, JsonObject code, String me) {
        JsonObject giver = store.find("users", "userId", string(code, "parentId"));
        return "1".equals(string(code, "status")) && !me.equals(string(code, "agentNo")) && giver != null && me.equals(string(giver, "agentNo"));
    }

    /** Adds the unused codes to the general code (flag 1) or takes them out of it (2); returns how many changed. */
    private static int setPublic(List<JsonObject> codes, String flag) {
        int done = 0;
        for (JsonObject code : codes) {
            if (!flag.equals(string(code, "publicFlag")) && !"2".equals(string(code, "status"))) {
                code.addProperty("publicFlag", flag);
                done++;
            }
        }
        return done;
    }

    private static JsonObject succCount(int count) {
        JsonObject result = new JsonObject();
        result.addProperty("succCount", count);
        return result;
    }

    /** The agents below me (my team without me). */
    private static List<String> below(Store store, String me) {
        List<String> below = store.teamNos(me);
        below.remove(me);
        return below;
    }

    /** Whether the value lies from..to (texts of the same form; an empty bound is open). */
    private static boolean inRange(String value, String from, String to) {
        return (from.isEmpty() || value.compareTo(from) >= 0) && (to.isEmpty() || value.compareTo(to) <= 0);
    }

    /** Whether the row's field equals the filter (an empty filter matches all). */
    private static boolean is(JsonObject row, String key, String filter) {
        return filter.isEmpty() || filter.equals(string(row, key));
    }

    /** Whether the row's field contains the filter. */
    private static boolean like(JsonObject row, String key, String filter) {
        String value = string(row, key);
        return filter.isEmpty() || value != null && value.contains(filter);
    }

    /** The yyyy-MM-dd part of a date filter ("" when empty). */
    private static String day(String date) {
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
