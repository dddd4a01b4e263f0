/*
 * Stands in for the app's backend: the paths of the merchants, merchant entry, acquiring and staff screens,
 * answered from the stand-in's data (see BackendServer).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;
import backend.BackendServer.Reply;

import static backend.BackendServer.string;

final class MerchantPaths {

    private static final String[] AUDIT_NAMES = {"", "审核中", "审核通过", "审核失败"};

    private MerchantPaths() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // Merchant query and management

        server.on("agentApi2/merchant/queryMerchantParams", c -> {
            c.user();
            JsonObject params = new JsonObject();
            params.add("merchantSearchEcho", new JsonArray());
            for (String kind : new String[]{"merchantTypes", "searchTypes", "sortTypes", "recommendedSource"}) {
                JsonArray options = new JsonArray();
                for (JsonObject option : store.where("merchantOptions", "kind", kind)) {
                    options.add(StartPaths.copy(option, "key", "value", "description"));
                }
                params.add(kind, options);
            }
            return params;
        });

        server.on("agentApi2/merchant/listMerchantInfo/{pageNo}/{pageSize}", c -> {
            JsonObject me = c.agent();
            String sort = c.str("sortType");
            String period = sort.startsWith("LAST_MONTH") ? "last" : sort.startsWith("ALL_TRANS") ? "all" : "month";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : teamMerchants(store, me)) {
                if (!queried(c, store, me, m)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.add("merchantName", m.get("merchantName"));
                row.add("merchantNo", m.get("merchantNo"));
                row.add("mobilePhone", m.get("mobilephone"));
                row.addProperty("transMoney", Store.money(volume(store, m, period)));
                row.addProperty("directMerchant", string(me, "agentNo").equals(string(m, "agentNo")));
                row.add("createTime", m.get("createTime"));
                rows.add(row);
            }
            Comparator<JsonObject> order = sort.isEmpty() || "DEFAULT_ORDER".equals(sort)
                    ? Comparator.comparing((JsonObject r) -> string(r, "createTime")).reversed()
                    : Comparator.comparing((JsonObject r) -> Double.parseDouble(string(r, "transMoney")));
            rows.sort(sort.endsWith("_DESC") ? order.reversed() : order);
            for (JsonObject row : rows) {
                row.remove("createTime");
            }
            return c.page(rows);
        });

        server.on("agentApi2/merchant/wildcardMerList", c -> {
            String key = c.str("merchantKey");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : teamMerchants(store, c.agent())) {
                if (string(m, "merchantNo").contains(key) || string(m, "merchantName").contains(key)) {
                    JsonObject row = new JsonObject();
                    row.add("merchant_no", m.get("merchantNo"));
                    row.add("merchant_name", m.get("merchantName"));
                    found.add(row);
                }
            }
            return found;
        });

        server.on("agentApi2/merchant/getMerchantDetails/{merchantNo}", c -> {
            JsonObject me = c.agent();
            JsonObject m = merchant(c, me, c.str("merchantNo"));
            boolean direct = string(me, "agentNo").equals(string(m, "agentNo"));
            List<JsonObject> trades = trades(store, m);
            LocalDate today = LocalDate.parse(store.today());
            JsonObject detail = new JsonObject();
            JsonObject info = new JsonObject();
            info.add("agentName", store.find("agents", "agentNo", string(m, "agentNo")).get("agentName"));
            info.add("merchantName", m.get("merchantName"));
            info.add("merchantNo", m.get("merchantNo"));
            info.add("mobilephone", m.get("mobilephone"));
            detail.add("merchantInfo", info);
            detail.addProperty("directMerchant", direct);
            detail.addProperty("currentTransMoney", Store.money(volume(store, m, "month")));
            detail.addProperty("allTransMoney", Store.money(Store.sum(trades, "amount")));
            JsonArray bps = new JsonArray();
            JsonObject product = store.find("products", "bpId", string(m, "bpId"));
            JsonObject bp = StartPaths.copy(product, "bpId", "bpName");
            bp.addProperty("bpStatus", "0");
            bp.addProperty("transAmount", Store.money(Store.sum(Store.with(trades, "bpId", string(m, "bpId")), "amount")));
            bps.add(bp);
            detail.add("bpDatas", bps);
            JsonArray hardwares = new JsonArray();
            for (JsonObject device : store.where("devices", "merchantNo", string(m, "merchantNo"))) {
                JsonObject hardware = new JsonObject();
                hardware.add("key", device.get("sn"));
                hardware.add("value", store.find("hardware", "hpId", string(device, "hpId")).get("hpName"));
                hardware.add("description", device.get("sn"));
                hardwares.add(hardware);
            }
            detail.add("hardwares", hardwares);
            JsonArray days = new JsonArray();
            for (int i = 6; i >= 0; i--) {
                String day = today.minusDays(i).toString();
                days.add(keyValue(day.substring(5), Store.sum(Store.between(trades, "transTime", day, day), "amount")));
            }
            detail.add("sevenDayDatas", days);
            JsonArray months = new JsonArray();
            for (int i = 5; i >= 0; i--) {
                LocalDate first = today.withDayOfMonth(1).minusMonths(i);
                months.add(keyValue(first.toString().substring(0, 7), Store.sum(Store.between(trades, "transTime", first.toString(), first.plusMonths(1).minusDays(1).toString()), "amount")));
            }
            detail.add("halfYearDatas", months);
            JsonObject acq = acqOf(store, m);
            detail.addProperty("acqMerStatus", acq == null ? "" : acqMerStatus(acq));
            detail.add("acq_into_no", acq == null ? null : acq.get("acq_into_no"));
            detail.addProperty("showApplyAcqMerButton", direct && acq == null);
            detail.addProperty("openAgentUpdateBpSwitch", direct);
            return detail;
        });

        server.on("agentApi2/merchant/merchantSummary", c -> summary(store, teamMerchants(store, c.agent())));

        server.on("agentApi2/merchant/merchantSummaryToday", c ->
                summary(store, Store.between(teamMerchants(store, c.agent()), "createTime", store.today(), store.today())));

        server.on("agentApi2/merchant/countByBusinessProduct", c -> {
            List<JsonObject> merchants = teamMerchants(store, c.agent());
            List<JsonObject> counts = new ArrayList<>();
            for (JsonObject product : store.all("products")) {
                JsonObject count = counts(store, Store.with(merchants, "bpId", string(product, "bpId")));
                count.add("bpId", product.get("bpId"));
                count.add("bpName", product.get("bpName"));
                counts.add(count);
            }
            return counts;
        });

        server.on("agentApi2/merchant/countByDirectAgent/{pageNo}/{pageSize}", c -> c.page(byDirectAgent(store, c.agent(), teamMerchants(store, c.agent()))));

        server.on("agentApi2/merchant/countTodayByDirectAgent/{pageNo}/{pageSize}", c ->
                c.page(byDirectAgent(store, c.agent(), Store.between(teamMerchants(store, c.agent()), "createTime", store.today(), store.today()))));

        server.on("agentApi2/merchant/listBusinessProduct", c -> {
            c.user();
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject product : Store.with(store.all("products"), "status", "1")) {
                products.add(StartPaths.copy(product, "bpId", "bpName"));
            }
            return products;
        });

        server.on("agentApi2/merchant/listCanReplaceBpInfo/{merchantNo}", c -> {
            JsonObject m = merchant(c, c.agent(), c.str("merchantNo"));
            JsonObject bp = StartPaths.copy(store.find("products", "bpId", string(m, "bpId")), "bpId", "bpName");
            bp.add("canReplaceBpList", replaceable(store, string(m, "bpId")));
            List<JsonObject> bps = new ArrayList<>();
            bps.add(bp);
            return bps;
        });

        server.on("agentApi2/merchant/replaceBusinessProduct", c -> {
            JsonObject m = merchant(c, c.agent(), c.str("merchantNo"));
            if (!c.str("bpId").equals(string(m, "bpId"))) {
                throw new Refusal("商户当前未使用该业务产品");
            }
            boolean allowed = false;
            for (JsonElement bp : replaceable(store, string(m, "bpId"))) {
                allowed |= c.str("newBpId").equals(string(bp.getAsJsonObject(), "bpId"));
            }
            if (!allowed) {
                throw new Refusal("不能更换为该业务产品");
            }
            m.addProperty("bpId", c.str("newBpId"));
            return "业务产品修改成功";
        });

        // Merchant entry

        server.on("agentApi2/merchantInfo/getMerProductList", c -> {
            JsonObject device = freeDevice(store, c.agent(), c.str("sn"));
            List<JsonObject> products = new ArrayList<>();
            for (JsonObject product : Store.with(store.where("products", "hpId", string(device, "hpId")), "status", "1")) {
                if (product.getAsJsonArray("merTypes").toString().contains("\"" + c.str("bp_type") + "\"")) {
                    JsonObject row = new JsonObject();
                    row.add("bp_id", product.get("bpId"));
                    row.add("bp_name", product.get("bpName"));
                    row.add("remark", product.get("remark"));
                    products.add(row);
                }
            }
            return products;
        });

        server.on("agentApi2/merchantInfo/getServiceInfoByParams", c -> {
            c.agent();
            if (store.find("merchants", "mobilephone", c.str("mobilephone")) != null) {
                throw new Refusal("该手机号已注册商户");
            }
            JsonObject product = store.need("products", "bpId", c.str("bp_id"), "业务产品不存在");
            JsonObject service = new JsonObject();
            service.addProperty("status", true);
            JsonArray items = new JsonArray();
            for (JsonElement id : product.getAsJsonArray("requireItems")) {
                JsonObject item = StartPaths.copy(store.find("requireItems", "itemId", id.getAsString()), "itemId", "itemName", "remark", "url");
                item.addProperty("status", "0");
                items.add(item);
            }
            service.add("addRequireItem", items);
            service.add("merType", merTypes(store));
            JsonArray infos = new JsonArray();
            JsonArray rates = new JsonArray();
            JsonArray quotas = new JsonArray();
            for (JsonObject s : store.where("services", "bpId", string(product, "bpId"))) {
                JsonObject info = StartPaths.copy(s, "serviceId", "serviceType");
                info.add("serviceName", s.get("serviceTypeName"));
                info.addProperty("serviceStatus", "1");
                info.addProperty("fixedRate", "0");
                info.addProperty("fixedQuota", "0");
                infos.add(info);
                rates.add(rate(product, s, false));
                quotas.add(quota(s, false));
            }
            service.add("serviceInfo", infos);
            service.add("serviceRate", rates);
            service.add("serviceQuota", quotas);
            return service;
        });

        server.on("agentApi2/merchantInfo/insertMerchantInfo", c -> {
            JsonObject me = c.agent();
            List<JsonObject> devices = new ArrayList<>();
            for (String sn : c.list("sns")) {
                devices.add(freeDevice(store, me, sn));
            }
            JsonObject merInfo = part(c, "merInfo");
            if (store.find("merchants", "mobilephone", string(merInfo, "mobilephone")) != null) {
                throw new Refusal("该手机号已注册商户");
            }
            store.need("products", "bpId", c.str("bpId"), "业务产品不存在");
            JsonObject m = new JsonObject();
            m.addProperty("merchantNo", store.nextId("merchants", "M"));
            m.add("agentNo", me.get("agentNo"));
            m.addProperty("bpId", c.str("bpId"));
            m.add("mobilephone", merInfo.get("mobilephone"));
            m.add("merchantName", merInfo.get("merchantName"));
            JsonObject team = store.find("merchantTeams", "teamId", c.str("teamId"));
            List<JsonObject> teams = store.where("merchantTeams", "oneAgentNo", string(me, "oneAgentNo"));
            team = team != null || teams.isEmpty() ? team : teams.get(0);
            m.addProperty("teamId", team == null ? "" : string(team, "teamId"));
            m.addProperty("teamEntryId", "");
            m.addProperty("recommendedSource", "1");
            m.addProperty("freezeStatus", "0");
            m.addProperty("status", "1");
            m.addProperty("createTime", now());
            m.add("photos", new JsonObject());
            fill(c, store, m, merInfo);
            store.add("merchants", m);
            for (JsonObject device : devices) {
                device.add("merchantNo", m.get("merchantNo"));
            }
            return "商户进件已提交，等待审核";
        });

        server.on("agentApi2/merchantInfo/updateMerchantInfo/{merchantNo}", c -> {
            JsonObject m = merchant(c, c.agent(), c.str("merchantNo"));
            if (!"3".equals(audit(m))) {
                throw new Refusal("该商户当前状态不能修改");
            }
            fill(c, store, m, part(c, "merInfo"));
            return "商户资料已重新提交，等待审核";
        });

        server.on("agentApi2/merchantInfo/getMerchantInfoList", c -> {
            JsonObject me = c.agent();
            String agentNo = c.str("agent_no").isEmpty() ? string(me, "agentNo") : c.str("agent_no");
            List<String> agents = "0".equals(c.str("include_son")) ? new ArrayList<String>() : store.teamNos(agentNo);
            agents.add(agentNo);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : Store.between(teamMerchants(store, me), "createTime", c.str("create_start_date"), c.str("create_end_date"))) {
                JsonObject product = store.find("products", "bpId", string(m, "bpId"));
                JsonObject agent = store.find("agents", "agentNo", string(m, "agentNo"));
                String sn = sn(store, m);
                if (agents.contains(string(m, "agentNo")) && contains(m, "merchantName", c.str("merchant_name")) && contains(m, "mobilephone", c.str("mobilephone"))
                        && same(m, "bpId", c.str("bp_id")) && same(product, "hpId", c.str("pos_type")) && (c.str("merchant_status").isEmpty() || c.str("merchant_status").equals(audit(m)))
                        && string(agent, "agentNode").startsWith(c.str("agent_node")) && same(m, "teamId", c.str("team_id"))
                        && same(m, "teamEntryId", c.str("team_entry_id")) && same(m, "recommendedSource", c.str("recommended_source")) && sn.contains(c.str("sn"))) {
                    JsonObject row = new JsonObject();
                    row.add("merchant_no", m.get("merchantNo"));
                    row.add("merchant_name", m.get("merchantName"));
                    row.add("mobilephone", m.get("mobilephone"));
                    row.add("bp_id", m.get("bpId"));
                    row.add("bp_name", product.get("bpName"));
                    row.add("create_time", m.get("createTime"));
                    row.addProperty("sn", sn);
                    row.addProperty("status", audit(m));
                    row.addProperty("status_zh", AUDIT_NAMES[Integer.parseInt(audit(m))]);
                    row.add("examination_opinions", m.get("examinationOpinions"));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> string(r, "create_time")).reversed());
            return listed(c, rows);
        });

        server.on("agentApi2/merchantInfo/queryMerItemDetails", c -> {
            JsonObject m = merchant(c, c.agent(), c.str("merchant_no"));
            JsonObject product = store.find("products", "bpId", string(m, "bpId"));
            JsonObject mcc = store.find("mcc", "mcc", string(m, "mcc"));
            JsonObject info = StartPaths.copy(m, "merchantName", "merchantNo", "mobilephone", "idCardNo", "province", "city", "district");
            info.add("lawyer", m.get("lawyerName"));
            info.add("industryType", m.get("mcc"));
            info.add("industryTypeName", mcc == null ? null : mcc.get("name"));
            info.add("businessType", mcc == null ? null : mcc.get("scope"));
            info.add("businessTypeName", mcc == null ? null : mcc.get("scopeName"));
            JsonObject detail = new JsonObject();
            detail.add("merInfo", info);
            JsonArray rates = new JsonArray();
            JsonArray quotas = new JsonArray();
            if (m.has("serviceRates")) {
                // The rates and quotas the entry gave, in the detail's names.
                for (JsonElement rate : m.getAsJsonArray("serviceRates")) {
                    rates.add(snakeCase(rate.getAsJsonObject()));
                }
                for (JsonElement quota : m.getAsJsonArray("serviceQuotas")) {
                    quotas.add(snakeCase(quota.getAsJsonObject()));
                }
            } else {
                for (JsonObject s : store.where("services", "bpId", string(m, "bpId"))) {
                    rates.add(rate(product, s, true));
                    quotas.add(quota(s, true));
                }
            }
            detail.add("merServiceRateList", rates);
            detail.add("merServiceQuotaList", quotas);
            JsonArray photos = new JsonArray();
            String rejected = m.has("rejectItems") ? m.get("rejectItems").toString() : "[]";
            for (JsonElement id : product.getAsJsonArray("requireItems")) {
                JsonObject item = store.find("requireItems", "itemId", id.getAsString());
                JsonObject photo = StartPaths.copy(item, "itemName", "remark");
                photo.add("mri_id", item.get("itemId"));
                String url = !m.has("photos") ? fileUrl(c, m, id.getAsString())
                        : String.valueOf(m.getAsJsonObject("photos").has(id.getAsString()) ? string(m.getAsJsonObject("photos"), id.getAsString()) : "");
                photo.addProperty("content", url);
                photo.addProperty("photo", url);
                boolean redo = rejected.contains("\"" + id.getAsString() + "\"");
                photo.addProperty("status", redo ? "2" : "1");
                photo.add("checkMsg", redo ? m.get("examinationOpinions") : null);
                photos.add(photo);
            }
            detail.add("photoRequireItemList", photos);
            JsonArray prayers = new JsonArray();
            String[][] items = {{"1", "1".equals(string(m, "accountType")) ? "对私" : "对公"}, {"2", string(m, "settleAccountName")}, {"3", string(m, "settleAccountNo")},
                    {"4", string(m, "branch")}, {"5", string(m, "cnapsNo")}, {"6", string(m, "idCardNo")}, {"7", string(m, "address")}, {"15", string(m, "branchAddress")}};
            for (String[] item : items) {
                JsonObject prayer = new JsonObject();
                prayer.addProperty("mri_id", item[0]);
                prayer.addProperty("content", item[1]);
                prayers.add(prayer);
            }
            detail.add("prayerRequireItemList", prayers);
            return detail;
        });

        server.on("agentApi2/merchantInfo/getHardProduct/{agent_no}", c -> {
            List<String> team = store.teamNos(string(c.agent(), "agentNo"));
            List<String> agents = team.contains(c.str("agent_no")) ? store.teamNos(c.str("agent_no")) : team;
            List<JsonObject> hardware = new ArrayList<>();
            for (JsonObject hp : store.all("hardware")) {
                if (!Store.with(store.where("devices", "agentNo", agents), "hpId", string(hp, "hpId")).isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.add("hp_id", hp.get("hpId"));
                    row.add("type_name", hp.get("hpName"));
                    hardware.add(row);
                }
            }
            return hardware;
        });

        server.on("agentApi2/merchantInfo/getBankAndCnap", c -> {
            c.agent();
            JsonObject bank = bank(store, accountNo(c, store, c.str("account_no")));
            JsonArray branches = new JsonArray();
            for (JsonElement item : bank.getAsJsonArray("branches")) {
                JsonObject branch = item.getAsJsonObject();
                if (!c.str("city_name").isEmpty() && c.str("city_name").startsWith(string(branch, "city"))) {
                    JsonObject row = new JsonObject();
                    row.add("bank_name", branch.get("name"));
                    row.add("cnaps_no", branch.get("cnapsNo"));
                    branches.add(row);
                }
            }
            if (branches.size() == 0) {
                throw new Refusal("未查询到该地区的" + string(bank, "bankName") + "支行");
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", true);
            result.addProperty("msg", "查询成功");
            result.add("objectMap", branches);
            return result;
        });

        server.on("agentApi2/merchantInfo/checkSettleAccountNo/{settleAccountNo}", c -> {
            c.user();
            JsonObject result = new JsonObject();
            result.add("bankName", bank(store, c.str("settleAccountNo")).get("bankName"));
            return result;
        });

        server.on("agentApi2/merchantInfo/validateCard/{id_card_no}", c -> {
            c.user();
            boolean valid = validId(c.str("id_card_no"));
            return check(valid, valid ? "身份证号码校验通过" : "身份证号码校验未通过，请核对");
        });

        server.on("agentApi2/merchantInfo/baseInfoCheck", c -> {
            c.user();
            JsonObject bank = null;
            try {
                bank = bank(store, c.str("account_no"));
            } catch (Refusal unknown) {
                return check(false, unknown.getMessage());
            }
            if (!validId(c.str("id_card_no"))) {
                return check(false, "身份证号码校验未通过，请核对");
            }
            for (JsonObject m : store.where("merchants", "settleAccountNo", c.str("account_no"))) {
                if (!c.str("account_name").equals(string(m, "settleAccountName")) || !c.str("id_card_no").equalsIgnoreCase(string(m, "idCardNo"))) {
                    return check(false, "银行卡户名或身份证号与开户信息不一致");
                }
            }
            return check(true, string(bank, "bankName") + "银行卡信息验证通过");
        });

        server.on("agentApi2/merchantInfo/initApplySpecialMer/{merchantNo}", c -> {
            JsonObject m = merchant(c, c.agent(), c.str("merchantNo"));
            JsonObject acq = acqOf(store, m);
            if (acq != null && !"3".equals(string(acq, "audit_status"))) {
                throw new Refusal("2".equals(string(acq, "audit_status")) ? "该商户已是特约商户" : "该商户的特约商户申请正在审核中");
            }
            JsonObject mcc = store.find("mcc", "mcc", string(m, "mcc"));
            JsonObject info = new JsonObject();
            info.add("merchant_no", m.get("merchantNo"));
            info.add("merchant_name", m.get("merchantName"));
            info.addProperty("merchant_type", "2");
            info.add("legal_person", m.get("lawyerName"));
            info.addProperty("legal_person_id", mask(string(m, "idCardNo")));
            info.addProperty("legal_person_id_md5", md5(string(m, "idCardNo")));
            info.add("province", m.get("province"));
            info.add("city", m.get("city"));
            info.add("district", m.get("district"));
            String address = String.valueOf(string(m, "address"));
            info.addProperty("address", address.substring(address.lastIndexOf('-') + 1));
            info.add("one_scope", mcc.get("scope"));
            info.add("one_scope_name", mcc.get("scopeName"));
            info.add("two_scope", mcc.get("mcc"));
            info.add("two_scope_name", mcc.get("name"));
            info.add("specialIndustry", mcc.get("specialIndustry"));
            info.add("account_type", m.get("accountType"));
            info.addProperty("bank_no", mask(string(m, "settleAccountNo")));
            info.addProperty("bank_no_md5", md5(string(m, "settleAccountNo")));
            info.add("account_name", m.get("settleAccountName"));
            info.add("account_bank", store.find("banks", "bankCode", string(m, "settleBankCode")).get("bankName"));
            String[] area = (string(m, "branchAddress") + "--").split("-", -1);
            info.addProperty("account_province", area[0]);
            info.addProperty("account_city", area[1]);
            info.addProperty("account_district", area[2]);
            info.add("bank_branch", m.get("branch"));
            info.add("line_number", m.get("cnapsNo"));
            info.addProperty("acqMerStatus", acq == null ? "" : acqMerStatus(acq));
            JsonObject detail = new JsonObject();
            detail.add("acqMerInfo", info);
            detail.add("acqMerFileInfoList", new JsonArray());
            detail.add("productList", productList(store, m));
            detail.add("specialIndustry", mcc.get("specialIndustry"));
            return detail;
        });

        // Acquiring (special merchants)

        server.on("agentApi2/merchantInfo/getAcqMerMcc", c -> {
            c.user();
            List<JsonObject> scopes = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> scope : scopes(store).entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("key", scope.getKey());
                row.add("value", scope.getValue().get(0).get("scopeName"));
                JsonArray mccs = new JsonArray();
                for (JsonObject mcc : scope.getValue()) {
                    JsonObject item = new JsonObject();
                    item.add("key", mcc.get("mcc"));
                    item.add("value", mcc.get("name"));
                    item.add("specialIndustry", mcc.get("specialIndustry"));
                    mccs.add(item);
                }
                row.add("acqMerMccList", mccs);
                scopes.add(row);
            }
            return scopes;
        });

        server.on("agentApi2/merchantInfo/addAcqMerInfo", c -> {
            JsonObject me = c.agent();
            JsonObject info = part(c, "acqMerInfo");
            String intoNo = string(info, "acq_into_no");
            JsonObject acq = intoNo == null || intoNo.isEmpty() ? null : acq(store, me, intoNo);
            if (acq != null && !"3".equals(string(acq, "audit_status"))) {
                throw new Refusal("该进件当前状态不能修改");
            }
            String merchantNo = string(info, "merchant_no");
            JsonObject m = merchantNo == null || merchantNo.isEmpty() ? null : merchant(c, me, merchantNo);
            if (acq == null && m != null && acqOf(store, m) != null) {
                throw new Refusal("该商户已提交过特约商户申请");
            }
            String id = known(c, info, "legal_person_id", acq != null ? string(acq, "legal_person_id") : m == null ? null : string(m, "idCardNo"),
                    "身份证号码校验未通过，请重新输入");
            String bankNo = known(c, info, "bank_no", acq != null ? string(acq, "bank_no") : m == null ? null : string(m, "settleAccountNo"),
                    "银行卡号校验未通过，请重新输入");
            if (acq == null) {
                acq = new JsonObject();
                acq.addProperty("acq_into_no", store.nextId("acqMerchants", "ACQ"));
                acq.add("agent_no", me.get("agentNo"));
                acq.add("one_agent_no", me.get("oneAgentNo"));
                acq.addProperty("create_time", now());
                acq.add("files", new JsonArray());
                store.add("acqMerchants", acq);
            }
            for (String key : new String[]{"merchant_no", "merchant_type", "merchant_name", "legal_person", "id_valid_start", "id_valid_end", "province", "city",
                    "district", "address", "one_scope", "one_scope_name", "two_scope", "two_scope_name", "specialIndustry", "charter_name", "charter_no",
                    "charter_valid_start", "charter_valid_end", "account_type", "account_name", "account_bank", "account_province", "account_city",
                    "account_district", "bank_branch", "line_number", "change_mer_business_info"}) {
                acq.add(key, info.get(key));
            }
            acq.addProperty("legal_person_id", id);
            acq.addProperty("bank_no", bankNo);
            JsonArray files = acq.getAsJsonArray("files");
            for (String name : c.files) {
                String type = name.replaceFirst("^img_", "").replaceFirst("\\..*$", "");
                for (int i = files.size() - 1; i >= 0; i--) {
                    if (type.equals(string(files.get(i).getAsJsonObject(), "file_type"))) {
                        files.remove(i);
                    }
                }
                JsonObject file = new JsonObject();
                file.addProperty("file_type", type);
                file.addProperty("file_url", server.url() + "files/acq-" + string(acq, "acq_into_no") + "-" + type + ".png");
                file.addProperty("audit_status", "1");
                files.add(file);
            }
            acq.addProperty("audit_status", "1");
            acq.addProperty("examination_opinions", "");
            acq.addProperty("update_time", now());
            return "特约商户进件已提交，等待审核";
        });

        server.on("agentApi2/merchantInfo/getAcqMerInfoList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject acq : Store.between(store.where("acqMerchants", "agent_no", string(c.agent(), "agentNo")), "create_time", c.str("create_starttime"), c.str("create_endtime"))) {
                if (same(acq, "audit_status", c.str("audit_status")) && contains(acq, "merchant_name", c.str("merchant_name"))) {
                    JsonObject row = StartPaths.copy(acq, "acq_into_no", "create_time", "examination_opinions", "merchant_name");
                    row.addProperty("audit_status", Integer.parseInt(string(acq, "audit_status")));
                    row.addProperty("audit_status_zh", AUDIT_NAMES[Integer.parseInt(string(acq, "audit_status"))]);
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> string(r, "create_time")).reversed());
            return listed(c, rows);
        });

        server.on("agentApi2/merchantInfo/getAcqMerInfoDetails/{acq_into_no}/{agent_no}", c -> {
            JsonObject acq = acq(store, c.agent(), c.str("acq_into_no"));
            JsonObject info = acq.deepCopy();
            info.remove("files");
            info.addProperty("legal_person_id", mask(string(acq, "legal_person_id")));
            info.addProperty("legal_person_id_md5", md5(string(acq, "legal_person_id")));
            info.addProperty("bank_no", mask(string(acq, "bank_no")));
            info.addProperty("bank_no_md5", md5(string(acq, "bank_no")));
            info.addProperty("acqMerStatus", acqMerStatus(acq));
            JsonObject detail = new JsonObject();
            detail.add("acqMerInfo", info);
            detail.add("acqMerFileInfoList", acq.get("files"));
            JsonObject m = store.find("merchants", "merchantNo", string(acq, "merchant_no"));
            detail.add("productList", m == null ? new JsonArray() : productList(store, m));
            detail.add("specialIndustry", acq.get("specialIndustry"));
            return detail;
        });

        // Staff of the agent

        server.on("agentApi2/user/queryUserList/{pageNo}/{pageSize}", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject user : store.where("users", "agentNo", string(c.agent(), "agentNo"))) {
                if (same(user, "manage", c.str("manage")) && same(user, "status", c.str("status")) && contains(user, "mobilephone", c.str("mobilephone"))) {
                    JsonObject row = StartPaths.copy(user, "mobilephone", "email", "manage", "status");
                    row.add("user_id", user.get("userId"));
                    row.add("user_name", user.get("userName"));
                    row.addProperty("manage_zh", "1".equals(string(user, "manage")) ? "管理员" : "普通用户");
                    row.addProperty("status_zh", "1".equals(string(user, "status")) ? "正常" : "停用");
                    rows.add(row);
                }
            }
            Reply page = c.page(rows);
            JsonObject list = new JsonObject();
            list.add("userList", BackendServer.GSON.toJsonTree(page.data));
            return new Reply(list, page.count);
        });

        server.on("agentApi2/user/saveAgentUserInfo", c -> {
            JsonObject me = c.agent();
            String phone = c.str("mobilephone");
            if (store.find("users", "mobilephone", phone) != null) {
                throw new Refusal("该手机号已被其他用户使用");
            }
            JsonObject user = new JsonObject();
            user.addProperty("userId", store.nextId("users", "U"));
            user.add("agentNo", me.get("agentNo"));
            user.addProperty("userName", c.str("userName"));
            user.addProperty("mobilephone", phone);
            user.addProperty("password", phone.substring(Math.max(0, phone.length() - 6)));
            user.addProperty("email", c.str("email"));
            user.addProperty("manage", c.str("manage"));
            user.addProperty("status", "1");
            user.addProperty("lockTime", "");
            user.addProperty("wrongPasswordCount", "0");
            store.add("users", user);
            return "添加成功，初始登录密码为手机号后6位";
        });

        server.on("agentApi2/user/updateAgentUserInfo", c -> {
            JsonObject me = c.agent();
            JsonObject user = store.find("users", "userId", c.str("userId"));
            if (user == null || !string(me, "agentNo").equals(string(user, "agentNo"))) {
                throw new Refusal("用户不存在");
            }
            JsonObject other = store.find("users", "mobilephone", c.str("mobilephone"));
            if (other != null && other != user) {
                throw new Refusal("该手机号已被其他用户使用");
            }
            for (String key : new String[]{"userName", "mobilephone", "email", "manage", "status"}) {
                user.addProperty(key, c.str(key));
            }
            return "修改成功";
        });
    }

    /** The merchant's entry audit state: 1 in audit, 2 approved, 3 refused (a merchant without one was approved). */
    private static String audit(JsonObject m) {
        return m.has("auditStatus") ? string(m, "auditStatus") : "2";
    }

    /** The merchants of the agent's team. */
    private static List<JsonObject> teamMerchants(Store store, JsonObject agent) {
        return store.where("merchants", "agentNo", store.teamNos(string(agent, "agentNo")));
    }

    /** The merchant of the agent's team with that number; refused otherwise. */
    private static JsonObject merchant(Call c, JsonObject agent, String merchantNo) throws Refusal {
        JsonObject m = c.store.find("merchants", "merchantNo", merchantNo);
        if (m == null || !c.store.teamNos(string(agent, "agentNo")).contains(string(m, "agentNo"))) {
            throw new Refusal("商户不存在");
        }
        return m;
    }

    /** Whether the merchant passes the merchant list's scope, search type and query fields. */
    private static boolean queried(Call c, Store store, JsonObject me, JsonObject m) {
        boolean direct = string(me, "agentNo").equals(string(m, "agentNo"));
        String scope = c.str("queryScope");
        String search = c.str("searchType");
        JsonObject agent = store.find("agents", "agentNo", string(m, "agentNo"));
        boolean active = active(store, m);
        boolean trading = volume(store, m, "month") > 0;
        return !("OFFICAL".equals(scope) && !direct) && !("CHILDREN".equals(scope) && direct)
                && !("ACTIVE".equals(search) && !active) && !("NOT_ACTIVE".equals(search) && active) && !("QUALITY".equals(search) && !trading)
                && (c.str("agentNo").isEmpty() || store.teamNos(c.str("agentNo")).contains(string(m, "agentNo")))
                && string(agent, "agentNode").startsWith(c.str("agentNode"))
                && same(m, "teamId", c.str("teamId")) && same(m, "teamEntryId", c.str("teamEntryId"))
                && same(m, "bpId", c.str("bpId")) && same(m, "bpId", c.str("theOpenBpId"))
                && (c.str("hlfActive").isEmpty() || c.str("hlfActive").equals(active ? "1" : "0"))
                && (c.str("merchantContributing").isEmpty() || c.str("merchantContributing").equals(trading ? "1" : "0"))
                && !Store.between(Collections.singletonList(m), "createTime", c.str("startCreateTime"), c.str("endCreateTime")).isEmpty()
                && contains(m, "merchantNo", c.str("merchantNo")) && contains(m, "merchantName", c.str("merchantName")) && contains(m, "mobilephone", c.str("mobilePhone"))
                && same(m, "recommendedSource", c.str("recommendedSource")) && same(m, "freezeStatus", c.str("freezeStatus")) && same(m, "status", c.str("merchantStatus"));
    }

    /** Whether the row's field has the value; an empty value asks for nothing. */
    private static boolean same(JsonObject row, String key, String value) {
        return value.isEmpty() || value.equals(string(row, key));
    }

    /** Whether the row's field contains the text; an empty text asks for nothing. */
    private static boolean contains(JsonObject row, String key, String text) {
        return text.isEmpty() || String.valueOf(string(row, key)).contains(text);
    }

    /** The merchant's successful transactions. */
    private static List<JsonObject> trades(Store store, JsonObject m) {
        return Store.with(store.where("transactions", "merchantNo", string(m, "merchantNo")), "status", "SUCCESS");
    }

    /** The merchant's trade volume of this month ("month"), last month ("last") or all time ("all"). */
    private static double volume(Store store, JsonObject m, String period) {
        LocalDate first = LocalDate.parse(store.today()).withDayOfMonth(1);
        if ("all".equals(period)) {
            return Store.sum(trades(store, m), "amount");
        }
        LocalDate from = "last".equals(period) ? first.minusMonths(1) : first;
        return Store.sum(Store.between(trades(store, m), "transTime", from.toString(), from.plusMonths(1).minusDays(1).toString()), "amount");
    }

    /** Whether the merchant has an activated device. */
    private static boolean active(Store store, JsonObject m) {
        return !Store.with(store.where("devices", "merchantNo", string(m, "merchantNo")), "openStatus", "2").isEmpty();
    }

    /** The sn of the merchant's devices, comma-separated. */
    private static String sn(Store store, JsonObject m) {
        StringBuilder sns = new StringBuilder();
        for (JsonObject device : store.where("devices", "merchantNo", string(m, "merchantNo"))) {
            sns.append(sns.length() == 0 ? "" : ",").append(string(device, "sn"));
        }
        return sns.toString();
    }

    /** The total, activated and not activated counts of the merchants. */
    private static JsonObject counts(Store store, List<JsonObject> merchants) {
        int activeNumber = 0;
        for (JsonObject m : merchants) {
            activeNumber += active(store, m) ? 1 : 0;
        }
        JsonObject count = new JsonObject();
        count.addProperty("total", merchants.size());
        count.addProperty("activeNumber", activeNumber);
        count.addProperty("notActiveNumber", merchants.size() - activeNumber);
        return count;
    }

    /** The merchant summary: the total, and per merchant organisation its counts with those of each product. */
    private static JsonObject summary(Store store, List<JsonObject> merchants) {
        Map<String, List<JsonObject>> teams = new LinkedHashMap<>();
        for (JsonObject m : merchants) {
            teams.computeIfAbsent(String.valueOf(string(m, "teamId")), k -> new ArrayList<>()).add(m);
        }
        JsonArray teamList = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> team : teams.entrySet()) {
            JsonObject row = counts(store, team.getValue());
            JsonObject named = store.find("merchantTeams", "teamId", team.getKey());
            row.addProperty("typeId", team.getKey());
            row.addProperty("typeName", named == null ? team.getKey() : string(named, "teamName"));
            row.addProperty("teamEntry", false);
            row.addProperty("expand", false);
            JsonArray children = new JsonArray();
            for (JsonObject product : store.all("products")) {
                List<JsonObject> ofProduct = Store.with(team.getValue(), "bpId", string(product, "bpId"));
                if (!ofProduct.isEmpty()) {
                    JsonObject child = counts(store, ofProduct);
                    child.remove("notActiveNumber");
                    child.add("typeId", product.get("bpId"));
                    child.add("typeName", product.get("bpName"));
                    children.add(child);
                }
            }
            row.add("children", children);
            teamList.add(row);
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("merchantTotal", merchants.size());
        summary.add("teamList", teamList);
        return summary;
    }

    /** The counts of the merchants per direct sub-agent of the agent (its own team each). */
    private static List<JsonObject> byDirectAgent(Store store, JsonObject me, List<JsonObject> merchants) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject agent : store.where("agents", "parentId", string(me, "agentNo"))) {
            JsonObject count = counts(store, in(merchants, store.teamNos(string(agent, "agentNo"))));
            JsonObject row = new JsonObject();
            row.add("typeId", agent.get("agentNo"));
            row.add("typeName", agent.get("agentName"));
            for (String key : new String[]{"total", "activeNumber", "notActiveNumber"}) {
                row.addProperty(key, string(count, key));
            }
            rows.add(row);
        }
        return rows;
    }

    /** The merchants whose agent is one of the agent numbers. */
    private static List<JsonObject> in(List<JsonObject> merchants, List<String> agentNos) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : merchants) {
            if (agentNos.contains(string(m, "agentNo"))) {
                rows.add(m);
            }
        }
        return rows;
    }

    private static JsonObject keyValue(String key, double value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("key", key);
        pair.addProperty("value", Store.money(value));
        return pair;
    }

    /** The other active products of the same service that a merchant on bpId may change to. */
    private static JsonArray replaceable(Store store, String bpId) {
        JsonObject current = store.find("products", "bpId", bpId);
        JsonArray bps = new JsonArray();
        for (JsonObject product : Store.with(store.where("products", "serviceName", string(current, "serviceName")), "status", "1")) {
            if (product != current) {
                bps.add(StartPaths.copy(product, "bpId", "bpName"));
            }
        }
        return bps;
    }

    /** The merchant's product with the products it may change to, as the special-merchant form lists them. */
    private static JsonArray productList(Store store, JsonObject m) {
        JsonObject product = StartPaths.copy(store.find("products", "bpId", string(m, "bpId")), "bpId", "bpName");
        product.add("currBpId", product.get("bpId"));
        product.add("currBpName", product.get("bpName"));
        product.add("canReplaceBpList", replaceable(store, string(m, "bpId")));
        JsonArray list = new JsonArray();
        list.add(product);
        return list;
    }

    /** A device of the agent's own that no merchant uses yet; refused otherwise. */
    private static JsonObject freeDevice(Store store, JsonObject agent, String sn) throws Refusal {
        JsonObject device = store.find("devices", "sn", sn);
        if (device == null || !string(agent, "agentNo").equals(string(device, "agentNo"))) {
            throw new Refusal("机具SN不存在或不属于当前代理商");
        }
        if (!String.valueOf(string(device, "merchantNo")).isEmpty()) {
            throw new Refusal("该机具已绑定商户");
        }
        return device;
    }

    /** A part of a multipart request that the app sends as a JSON text (or object). */
    private static JsonObject part(Call c, String key) {
        JsonElement value = parsed(c, key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    /** The list that the body holds under key, itself as JSON text (empty when there is none). */
    private static JsonArray parts(Call c, String key) {
        JsonElement value = parsed(c, key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static JsonElement parsed(Call c, String key) {
        JsonElement value = c.body.get(key);
        return value != null && value.isJsonPrimitive() ? new JsonParser().parse(value.getAsString()) : value;
    }

    /** The row with its camelCase names (ladder1Max) in snake_case (ladder1_max). */
    private static JsonObject snakeCase(JsonObject row) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> field : row.entrySet()) {
            out.add(field.getKey().replaceAll("([A-Z])", "_$1").toLowerCase(), field.getValue());
        }
        return out;
    }

    /** Writes the entry's merchant, card and photo fields into the merchant row, as submitted for audit. */
    private static void fill(Call c, Store store, JsonObject m, JsonObject merInfo) throws Refusal {
        JsonObject card = part(c, "merCardInfo");
        m.add("lawyerName", merInfo.get("lawyer"));
        m.add("idCardNo", merInfo.get("idCardNo"));
        m.add("mcc", merInfo.get("industryType"));
        m.add("address", merInfo.get("address"));
        String[] area = (string(merInfo, "address") + "---").split("-", -1);
        m.addProperty("province", area[0]);
        m.addProperty("city", area[1]);
        m.addProperty("district", area[2]);
        m.add("settleAccountName", card.get("accountName"));
        m.add("settleAccountNo", card.get("accountNo"));
        m.add("settleBankCode", bank(store, string(card, "accountNo")).get("bankCode"));
        m.add("accountType", card.get("accountType"));
        m.add("branch", card.get("branch"));
        m.add("cnapsNo", card.get("cnapsNo"));
        m.add("branchAddress", card.get("branchAddress"));
        m.add("serviceRates", parts(c, "merServiceRate"));
        m.add("serviceQuotas", parts(c, "merServiceQuota"));
        boolean seeded = !m.has("photos");
        JsonObject photos = seeded ? new JsonObject() : m.getAsJsonObject("photos");
        List<String> files = new ArrayList<>(c.files);
        List<String> items = new ArrayList<>();
        for (JsonElement id : store.find("products", "bpId", string(m, "bpId")).getAsJsonArray("requireItems")) {
            if (seeded) {
                photos.addProperty(id.getAsString(), fileUrl(c, m, id.getAsString()));
            }
            if (!m.has("rejectItems") || m.get("rejectItems").toString().contains("\"" + id.getAsString() + "\"")) {
                items.add(id.getAsString());
            }
        }
        for (int i = 0; i < items.size() && i < files.size(); i++) {
            photos.addProperty(items.get(i), fileUrl(c, m, items.get(i)));
        }
        m.add("photos", photos);
        m.remove("rejectItems");
        m.addProperty("auditStatus", "1");
        m.addProperty("examinationOpinions", "");
    }

    /** The picture address of a merchant's photo. */
    private static String fileUrl(Call c, JsonObject m, String itemId) {
        return c.server.url() + "files/" + string(m, "merchantNo") + "-" + itemId + ".png";
    }

    /** The service rate of a product's service, in the names of the entry (camel) or of the entry's details (snake). */
    private static JsonObject rate(JsonObject product, JsonObject s, boolean snake) {
        JsonObject rate = new JsonObject();
        rate.add(snake ? "service_id" : "serviceId", s.get("serviceId"));
        rate.add(snake ? "service_name" : "serviceName", s.get("serviceTypeName"));
        rate.add(snake ? "card_type" : "cardType", s.get("cardType"));
        rate.add(snake ? "holidays_mark" : "holidaysMark", s.get("holidaysMark"));
        // the product's rate is a percentage: 2 (by ratio), or 6 (ratio with a cap) for a capped service
        rate.addProperty(snake ? "rate_type" : "rateType", "6".equals(string(s, "rateType")) ? "6" : "2");
        rate.add("rate", product.get("rate"));
        rate.add("capping", product.get("cap"));
        if (!snake) {
            rate.addProperty("fixedRate", "0");
        }
        return rate;
    }

    /** The service quota of a product's service, named like rate(). */
    private static JsonObject quota(JsonObject s, boolean snake) {
        JsonObject quota = new JsonObject();
        String[] keys = {"serviceId", "service_id", "serviceTypeName", "service_name", "cardType", "card_type", "holidaysMark", "holidays_mark",
                "singleMinAmount", "single_min_amount", "singleCountAmount", "single_count_amount", "singleDayAmount", "single_day_amount",
                "singleDaycardAmount", "single_daycard_amount", "singleDaycardCount", "single_daycard_count"};
        for (int i = 0; i < keys.length; i += 2) {
            quota.add(snake ? keys[i + 1] : "serviceTypeName".equals(keys[i]) ? "serviceName" : keys[i], s.get(keys[i]));
        }
        if (!snake) {
            quota.addProperty("fixedQuota", "0");
        }
        return quota;
    }

    /** The mcc rows grouped by their first-level category. */
    private static Map<String, List<JsonObject>> scopes(Store store) {
        Map<String, List<JsonObject>> scopes = new LinkedHashMap<>();
        for (JsonObject mcc : store.all("mcc")) {
            scopes.computeIfAbsent(string(mcc, "scope"), k -> new ArrayList<>()).add(mcc);
        }
        return scopes;
    }

    /** The merchant categories with their mcc, as the entry's business screen picks them. */
    private static JsonArray merTypes(Store store) {
        JsonArray types = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> scope : scopes(store).entrySet()) {
            JsonObject type = new JsonObject();
            type.add("sysName", scope.getValue().get(0).get("scopeName"));
            type.addProperty("sysValue", scope.getKey());
            JsonArray mccs = new JsonArray();
            for (JsonObject mcc : scope.getValue()) {
                JsonObject item = new JsonObject();
                item.add("sysName", mcc.get("name"));
                item.add("sysValue", mcc.get("mcc"));
                mccs.add(item);
            }
            type.add("merMccType", mccs);
            types.add(type);
        }
        return types;
    }

    /** The bank whose card numbers begin like the account; refused for an unknown card. */
    private static JsonObject bank(Store store, String accountNo) throws Refusal {
        for (JsonObject bank : store.all("banks")) {
            if (bank.has("cardBins")) {
                for (JsonElement bin : bank.getAsJsonArray("cardBins")) {
                    if (accountNo != null && accountNo.startsWith(bin.getAsString())) {
                        return bank;
                    }
                }
            }
        }
        throw new Refusal("未能识别该银行卡号，请核对");
    }

    /** The account number the request names, or for a masked one that of its merchant or special-merchant entry. */
    private static String accountNo(Call c, Store store, String accountNo) {
        if (!accountNo.contains("*")) {
            return accountNo;
        }
        JsonObject acq = store.find("acqMerchants", "acq_into_no", c.str("acq_into_no"));
        JsonObject m = store.find("merchants", "merchantNo", c.str("merchant_no"));
        return acq != null ? string(acq, "bank_no") : m != null ? string(m, "settleAccountNo") : accountNo;
    }

    /** The number an entry names: the typed one, or for a masked one the stored number whose md5 it sends; refused otherwise. */
    private static String known(Call c, JsonObject info, String key, String stored, String refusal) throws Refusal {
        String number = string(info, key);
        if (number != null && !number.isEmpty() && !number.contains("*")) {
            return number;
        }
        if (stored == null || !md5(stored).equals(c.str(key + "_md5"))) {
            throw new Refusal(refusal);
        }
        return stored;
    }

    /** Whether an 18-digit id card number has a real date of birth and the right check digit. */
    private static boolean validId(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        try {
            LocalDate.parse(id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
        } catch (RuntimeException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** The {status, msg} reply of the entry's checks. */
    private static JsonObject check(boolean status, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("msg", msg);
        return result;
    }

    /** A number with all but its first four and last four digits hidden. */
    private static String mask(String number) {
        if (number == null || number.length() <= 8) {
            return number;
        }
        StringBuilder masked = new StringBuilder(number.substring(0, 4));
        for (int i = 8; i < number.length(); i++) {
            masked.append('*');
        }
        return masked.append(number.substring(number.length() - 4)).toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The special-merchant entry of the merchant, or null. */
    private static JsonObject acqOf(Store store, JsonObject m) {
        return store.find("acqMerchants", "merchant_no", string(m, "merchantNo"));
    }

    /** The special-merchant entry of the agent with that number; refused otherwise. */
    private static JsonObject acq(Store store, JsonObject agent, String intoNo) throws Refusal {
        JsonObject acq = store.find("acqMerchants", "acq_into_no", intoNo);
        if (acq == null || !string(agent, "agentNo").equals(string(acq, "agent_no"))) {
            throw new Refusal("进件记录不存在");
        }
        return acq;
    }

    /** The merchant's special-merchant state as the merchant detail shows it: 1 approved, 2 refused, 3 in audit. */
    private static String acqMerStatus(JsonObject acq) {
        String audit = string(acq, "audit_status");
        return "2".equals(audit) ? "1" : "3".equals(audit) ? "2" : "3";
    }

    /** A list reply of the form {list: [...]} holding the page of rows, with the total as count. */
    private static Reply listed(Call c, List<JsonObject> rows) {
        Reply page = c.page(rows);
        JsonObject list = new JsonObject();
        list.add("list", BackendServer.GSON.toJsonTree(page.data));
        return new Reply(list, page.count);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
