package com.albeza.albeza_v2.callback;

import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.Add_AgentInfo;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.bean.SelectBySyskeyInfo;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.bean.ShareDataBeanInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callback and presenter contracts shared by screens and presenters. Most carry no logic; the
 * rules worth keeping are parameter order and the annotated value sets, since implementations
 * receive positional strings with no type checking between them.
 */
public interface ViewCallbacks {
    interface NotifyCallback {
        void notifyChanged();
    }

    interface ClearCallback {
        void onClear();
    }

    interface ActionCallback {
        void onAction();
    }

    /**
     * Paging arguments come before the filter map; callers pass page and page size as ints, so
     * swapping them compiles silently.
     */
    interface TransOrderPresenterApi {
        void loadTransOrder(@androidx.annotation.h0 int page, @androidx.annotation.h0 int pageSize, Map<String, Object> params);
    }

    interface NoOpCallback {
        void onNoOp();
    }

    interface TextCallback {
        void onText(@androidx.annotation.h0 String text);
    }

    interface ActCodeSubmitContract {
        void submitActCode(Map<String, Object> params);
    }

    interface SelectOptionPresenter {
        void selectOption(@androidx.annotation.h0 String type);
    }

    interface RefreshCallback {
        void onRefresh();
    }

    interface AppListContract {
        void loadAppList();
    }

    interface DevCheckUpdateContract {
        void checkUpdate(@androidx.annotation.h0 String url, @androidx.annotation.h0 String method);
    }

    interface LoginPresenterApi {
        void login(@androidx.annotation.h0 String user, @androidx.annotation.h0 String pwd);
    }

    /**
     * The type parameter T is never used by onPair, so any type argument is accepted and changes
     * nothing.
     */
    interface PairCallback<T> {
        void onPair(String first, String second);
    }

    interface MapListingCallback {
        void listing(Map<String, Object> params);
    }

    interface ActCodeQueryContract {
        void queryActCode(Map<String, Object> params);
    }

    interface ActCodeCountContract {
        void countActCode(Map<String, Object> params);
    }

    interface MerInfoPresenterApi {
        void loadMerInfo(Map<String, Object> params);
    }

    interface DevicesManageListContract {
        void loadDevicesList(String status, Map<String, Object> params);
    }

    interface FilterQueryContract {
        void queryByFilter(String first, String second, String third, Map<String, Object> params);
    }

    interface VersionCheckContract {
        void checkVersion();
    }

    /**
     * T is unused here as well; onRetry takes no arguments.
     */
    interface RetryCallback<T> {
        void onRetry();
    }

    /**
     * Arguments are a start date then an end date; reversing them still compiles because both are
     * strings.
     */
    interface TypedPairCallback<T> {
        void onPair(String startDate, String endDate);
    }

    interface BillContract {
        void loadBill();
    }

    interface PageChangeCallback {
        void onPageChange(int page, int pageSize, String status);
    }

    interface TripleLoadCallback {
        void load(String startDate, String endDate, String order);
    }

    interface FiveStringCallback {
        /**
         * The last two arguments carry the h0 annotation while the first three do not, so only
         * clerkNo and remark are marked.
         */
        void onSubmit(String orderNo, String serviceType, String entryType, @androidx.annotation.h0 String clerkNo, @androidx.annotation.h0 String remark);
    }

    interface ListQueryCallback {
        /**
         * Page, page size and keyword are annotated; the from and to bounds are not.
         */
        void loadList(@androidx.annotation.h0 int page, @androidx.annotation.h0 int pageSize, @androidx.annotation.h0 String keyword, String from, String to);
    }

    interface DualStringCallback {
        void onDualString(String merNo, String orderNo);
    }

    interface ActSubTypesContract {
        void loadSubTypes(String type, String category);
    }

    interface InsertMerDetailPresenterApi {
        void loadInsertMerDetail(String merNo, String category);
    }

    interface BalanceLoader {
        void loadBalance();
    }

    interface DayLoader {
        void loadDay();
    }

    interface KeyValueCallback {
        void onKeyValue(String key, String value);
    }

    interface InsertMerSubmitPresenterApi {
        /**
         * The nine arguments are positional and several share a List type, so swapping two lists
         * of the same element type compiles. saveInsertMer below takes the same arguments in the
         * same order.
         */
        void submitInsertMer(String merNo, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro merBusPro, InsertMerParams.MerCardInfo cardInfo, List<ServiceInfo.DataBean.ServiceRateBean> serviceRates, List<ServiceInfo.DataBean.ServiceQuotaBean> serviceQuotas, List<InsertMerParams.MerRequireItem> merRequires, List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfos, List<String> filePaths);
    }

    interface HardWarePresenterApi<T> {
        void loadHardware(String terminalSn);
    }

    interface IdListContract<T> {
        void loadIdList(int page, String id);
    }

    interface FormSubmitCallback {
        void onCheck(String orderNo, String status, String clerk);

        void onSubmit(String orderNo, String status, String clerk, String remark, String phone, String channel, String type);
    }

    interface MultiCallback {
        void onQuery(String channel, String type, String status, String remark);

        void onSave(String type, String remark);
    }

    interface SingleMessageCallback {
        void onMessage(String message);
    }

    interface MerProductPresenterApi {
        void loadMerProduct(String merNo, String orderNo);
    }

    interface InsertMerSavePresenterApi {
        /**
         * Same argument order as submitInsertMer; keep the two in step when either changes.
         */
        void saveInsertMer(String merNo, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro merBusPro, InsertMerParams.MerCardInfo cardInfo, List<ServiceInfo.DataBean.ServiceRateBean> serviceRates, List<ServiceInfo.DataBean.ServiceQuotaBean> serviceQuotas, List<InsertMerParams.MerRequireItem> merRequires, List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfos, List<String> filePaths);
    }

    interface ExitCallback {
        void onExit();
    }

    interface ServiceInfoPresenterApi {
        void loadServiceInfo(String merNo, String mobile);
    }

    interface SelectTypeCallback {
        /**
         * onSelect and onSelectAll restrict type to the values allowed by SelectType.Qualifier;
         * onSelectText takes free text.
         */
        void onSelect(@com.albeza.albeza_v2.constant.SelectType.Qualifier String type);
        void onSelectText(@androidx.annotation.h0 String selected);
        void onSelectAll(@com.albeza.albeza_v2.constant.SelectType.Qualifier String type, String channel, String status, String period, String keyword);
    }

    interface PubDataPresenterApi {
        void loadPubData(String key, String value);
    }

    interface TransOrderDataContract {
        void loadTransOrderData(String channel, String startTime, String endTime);
    }

    interface IdCardContract {
        void loadIdCard(String cardNo);
    }

    interface AcqMerInfoCallback {
        void onAcqMerInfo(AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfoBean, HashMap<String, String> wxAndAliMap);
    }

    interface PageQueryCallback {
        void query(int page, int pageSize, String startTime, String endTime, String type);
    }

    interface ReloadCallback {
        void onReload();
    }

    interface AgentProductContract {
        void loadAgentProduct(String merNo);
    }

    interface AgentServicesContract {
        void loadAgentServices(ArrayList<AgentBpInfo> bpInfos);
    }

    interface AgentQuotaContract {
        void loadAgentQuota(String agentNo);
    }

    interface UserUpdateContract {
        void updateUser(String nickname, String remark, String name, String email);
    }

    interface AddAgentCallback {
        void submitAddAgent(Add_AgentInfo info, List<String> images, List<ShareDataBeanInfo> shareBeans, List<HappyBackInfo> happyBeans);
    }

    interface AgentBpContract {
        void loadAgentBp(String agentNo);
    }

    interface AgentRateContract {
        void loadAgentRate(String agentNo);
    }

    interface DevicesManageContract {
        void loadDevices(String page, String status, String beginTime, String endTime);
    }

    interface TimeRangeCallback {
        void onTimeRange(long startTime, int page, int pageSize);
    }

    interface AgentRateSubmitContract {
        /**
         * Eleven string arguments, seven of them generic options, all matched by position only.
         * Callers and implementations must agree on the exact order.
         */
        void submitAgentRate(String channel, String opt1, String opt2, String startTime, String endTime, String opt3, String opt4, String opt5, String opt6, String opt7, String opt8);
    }

    interface AgentTeamsContract {
        void loadAgentTeams(String page);
    }

    interface DetailCallback {
        void onDetail(String orderNo);
    }

    interface AgentShareRateContract {
        void loadShareRate(String agentNo);
    }

    interface SevenStringCountCallback {
        /**
         * Seven strings are followed by three ints: page, page size, page count.
         */
        void onCounts(String idCard, String remark, String status, String type, String beginTime, String endTime, String keyword, int page, int pageSize, int pageCount);
    }

    interface AgentActCodeContract {
        void loadAgentActCode(String agentNo, Map<String, Object> params);
    }

    interface BpChangePresenterApi {
        void changeBp(String agentNo, String status, String remark);
    }

    interface SingleQueryCallback {
        void onQuery(String orderNo);
    }

    interface BpListPresenterApi {
        void loadBpList(String status);
    }

    interface TripleCallback {
        void onValues(String cardNo, String bankName, String accountType);
    }

    interface UnbindContract {
        void unbind(String orderNo);
    }

    interface PageSearchCallback {
        void search(int page, int pageSize, String keyword, String sortBy);
    }

    interface MerchantDetailPresenterApi {
        void loadMerchantDetail(String merNo);
    }

    interface PubDataContract {
        void loadPubData();
    }

    interface MessagePresenterApi {
        void loadMessages();
    }

    interface MerchantListPresenterApi {
        void loadMerchantList(int page, int pageSize, Map<String, Object> params);
    }

    interface MapListCallback {
        void onMapList(Map<String, Object> first, List<String> second);
    }

    interface MerchantParamsPresenterApi {
        void loadMerchantParams();
    }

    interface TeamSummaryPresenterApi {
        void loadTeamSummary(int page, int pageSize);
    }

    interface AgentSummaryPresenterApi {
        void loadAgentSummary(int page, int pageSize);
    }

    interface ProductPresenterApi {
        void loadProducts();
    }

    interface BusinessProductContract {
        void loadBusinessProduct();
    }

    interface MerchantFilterPresenterApi {
        void filterMerchant(String keyword);
    }

    interface SelectTypePresenterApi {
        void selectType(String type);
    }

    interface LifecycleCallback {
        /**
         * The lifecycle owner comes first; every argument is annotated with h0.
         */
        void onLifecycle(@androidx.annotation.h0 androidx.lifecycle.i_2 owner, @androidx.annotation.h0 String type, @androidx.annotation.h0 String title, @androidx.annotation.h0 String message, @androidx.annotation.h0 String amount, @androidx.annotation.h0 String remark);
    }

    interface MapCrudCallback {
        void create(Map<String, Object> params);
        void update(Map<String, Object> params);
    }

    interface ActCodeTextContract {
        void loadText(Map<String, Object> params);
    }

    interface ParamsCallback {
        void onParams(Map<String, Object> params);
    }

    interface ImageContract {
        void loadImages();

        void uploadImage(String path);
    }

    interface QuintCallback {
        void onQuint(String date, String merNo, String name, String channel, String accountType);
    }

    interface StartCallback {
        void onStart();
    }

    interface ProblemTypeContract {
        void loadProblemTypes();
    }

    interface ParamsSubmitCallback {
        void submitParams(Map<String, Object> params);
    }

    interface TerminalStatPresenterApi {
        void loadTerminalStat(String period);
    }

    interface PageRecordCallback {
        void onPageRecord(int page, int pageSize, String merNo, String orderNo, String status, String month);
    }

    interface PageTagCallback {
        /**
         * The tag must be one of the values allowed by SortKeys.SortQualifier.
         */
        void onPageTag(int page, int pageSize, @com.albeza.albeza_v2.constant.SortKeys.SortQualifier String tag);
    }

    interface PageTokenCallback {
        /**
         * Same shape as PageTagCallback; the token is restricted by SortKeys.SortQualifier.
         */
        void onPage(int page, int pageSize, @com.albeza.albeza_v2.constant.SortKeys.SortQualifier String token);
    }

    interface MapStringCallback {
        void onMapString(Map<String, Object> params, String action);
    }

    interface TrendLoader {
        void loadTrend(String type);
    }

    interface TransContract {
        void loadTrans(int page, int pageSize, Map<String, Object> params);

        void loadTransByKeyword(String keyword);
    }

    interface AgentSummaryQueryCallback {
        void query(String range, String keyword, String sort, String sortBy);
    }

    interface MerchantUpdateContract {
        void updateMerchant(String merNo, String merName, String linkMan, String linkPhone, String remark, String status);
    }

    interface PersonListContract {
        void loadPersonList(int page, int pageSize, String keyword, String searchKey, String sortBy);
    }

    interface SurveyOrderDetailContract {
        void loadSurveyOrderDetail(@androidx.annotation.h0 String orderNo);

        void loadSurveyOrderDetailById(@androidx.annotation.h0 String id);
    }

    interface ReplayCommitContract {
        /**
         * The boolean reconfirm sits between the type string and the record bean. urls and remarks
         * are separate lists passed side by side.
         */
        void commitReplay(String orderNo, String replayType, boolean reconfirm, ReplayRecordInfo.ListBean bean, List<String> urls, List<String> remarks);
    }

    interface TerminalRecordPresenterApi {
        void loadTerminalRecord(int page, int pageSize, @androidx.annotation.h0 String keyword);
    }

    interface SurveyOrderContract {
        void loadSurveyOrder(int page, int pageSize, @androidx.annotation.h0 SelectBySyskeyInfo info);
    }

    interface MessageCallback {
        void onMessage(@androidx.annotation.h0 String message);
    }

    interface RecordStatusContract {
        void loadRecordStatus(String merNo, @androidx.annotation.h0 String reason, String remark, String modifier, String modifyTime);
    }

    interface SurveyListPresenterApi {
        void loadSurveyList(int page, int pageSize, @androidx.annotation.h0 String keyword);
    }

    interface DoneCallback {
        void onDone();
    }

    interface MerchantInfoPresenterApi {
        void loadMerchantInfo();
    }

    interface Floor9TokenContract {
        void loadFloor9Token();
    }

    interface ResetCallback {
        void onReset();
    }

    interface DashboardContract {
        /**
         * All three methods restrict type through QueryScopeKeys.QueryScopeQualifier. The first
         * string is a scope key here, but a start date in loadScopeTotal.
         */
        void loadScopeSummary(String scopeKey, @com.albeza.albeza_v2.constant.QueryScopeKeys.QueryScopeQualifier String type);

        void loadScopeDetail(String scopeKey, @com.albeza.albeza_v2.constant.QueryScopeKeys.QueryScopeQualifier String type);

        void loadScopeTotal(String startDate, @com.albeza.albeza_v2.constant.QueryScopeKeys.QueryScopeQualifier String type);
    }

    interface NoticeContract {
        /**
         * All three arguments are ints, so their order is the only thing telling page, type and
         * callback apart.
         */
        void loadNotice(int page, int type, int callback);
    }

    interface FlowCallback {
        /**
         * Four steps of a flow: prepare, begin, then either cancel or finish.
         */
        void onPrepare();

        void onBegin();

        void onCancel();

        void onFinish();
    }

    interface ParentCodeContract {
        void loadParentCode();
    }

    interface ConfirmCallback {
        void onConfirm();
    }

    interface ActivityDataContract {
        void loadActivityData(@androidx.annotation.h0 String label, @androidx.annotation.h0 String confirm);
    }
}
