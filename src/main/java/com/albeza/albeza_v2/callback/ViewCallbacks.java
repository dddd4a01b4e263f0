/*
 * Declares the small interfaces that connect screens with the code that loads or submits their
 * data and reacts to their events. Every nested interface is implicitly public and static, so
 * other code names them as ViewCallbacks.Name without any enclosing instance. Most declare a
 * single method and so can be implemented with a lambda; a few group several related calls. None
 * holds fields or fixes a call order, so each implementer decides how a request is made. In this
 * document, ProfitBalancePresenter, ProfitDayPresenter and ProfitTrendPresenter implement
 * BalanceLoader, DayLoader and TrendLoader.
 */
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

    interface TransOrderPresenterApi {
        /**
         * Paging comes first as two ints, and any further filters travel in params, whose keys are
         * agreed between caller and implementer rather than checked by the compiler.
         */
        void loadTransOrder(@androidx.annotation.NonNull int page, @androidx.annotation.NonNull int pageSize, Map<String, Object> params);
    }

    interface NoOpCallback {
        void onNoOp();
    }

    interface TextCallback {
        void onText(@androidx.annotation.NonNull String text);
    }

    interface ActCodeSubmitContract {
        void submitActCode(Map<String, Object> params);
    }

    interface SelectOptionPresenter {
        void loadSysOptions(@androidx.annotation.NonNull String type);
    }

    interface RefreshCallback {
        void onRefresh();
    }

    interface AppListContract {
        void loadAppList();
    }

    interface DevCheckUpdateContract {
        void checkDeviceUpdate(@androidx.annotation.NonNull String url, @androidx.annotation.NonNull String method);
    }

    interface LoginPresenterApi {
        /**
         * Both strings are marked NonNull, so callers are expected to pass empty strings rather
         * than null for missing input.
         */
        void login(@androidx.annotation.NonNull String user, @androidx.annotation.NonNull String pwd);
    }

    interface PairCallback<T> {
        /**
         * onPair takes two strings whose names give only their position; TypedPairCallback
         * declares the same method shape but names them startDate and endDate.
         */
        void onPair(String first, String second);
    }

    interface MapListingCallback {
        void listing(Map<String, Object> params);
    }

    interface ActCodeQueryContract {
        void queryActCode(Map<String, Object> params);
    }

    interface ActCodeCountContract {
        void loadCount(Map<String, Object> params);
    }

    interface MerInfoPresenterApi {
        void loadMerInfo(Map<String, Object> params);
    }

    interface DevicesManageListContract {
        /**
         * status is passed as its own argument ahead of the params map.
         */
        void loadDevicesList(String status, Map<String, Object> params);
    }

    interface FilterQueryContract {
        /**
         * The three leading strings are positional and share one type, so callers must keep the
         * order the implementer expects; params carries any further filters.
         */
        void queryByFilter(String first, String second, String third, Map<String, Object> params);
    }

    interface VersionCheckContract {
        void checkVersion();
    }

    interface RetryCallback<T> {
        void onRetry();
    }

    interface TypedPairCallback<T> {
        void onPair(String startDate, String endDate);
    }

    interface BillContract {
        void loadBills();
    }

    interface PageChangeCallback {
        void onPageChange(int page, int pageSize, String status);
    }

    interface TripleLoadCallback {
        /**
         * The date range comes first and order last; all three are plain strings, so their format
         * is agreed with the implementer.
         */
        void load(String startDate, String endDate, String order);
    }

    interface FiveStringCallback {
        /**
         * The last two arguments carry the NonNull annotation while the first three do not, so only
         * clerkNo and remark are marked.
         */
        void onSubmit(String orderNo, String serviceType, String entryType, @androidx.annotation.NonNull String clerkNo, @androidx.annotation.NonNull String remark);
    }

    interface ListQueryCallback {
        /**
         * Among the strings only keyword is marked NonNull, so null-checking tools flag null there
         * but not for from and to.
         */
        void loadList(@androidx.annotation.NonNull int page, @androidx.annotation.NonNull int pageSize, @androidx.annotation.NonNull String keyword, String from, String to);
    }

    interface DualStringCallback {
        void onDualString(String merNo, String orderNo);
    }

    interface ActSubTypesContract {
        void loadSubTypes(String type, String category);
    }

    interface InsertMerDetailPresenterApi {
        void queryInsertMerDetail(String merNo, String category);
    }

    interface BalanceLoader {
        /**
         * Implemented by ProfitBalancePresenter, which requests the balance and hands it to its
         * view.
         */
        void loadBalance();
    }

    interface DayLoader {
        /**
         * Implemented by ProfitDayPresenter, which requests the daily profit and hands it to its
         * view.
         */
        void loadDay();
    }

    interface KeyValueCallback {
        void onKeyValue(String key, String value);
    }

    interface InsertMerSubmitPresenterApi {
        /**
         * Nine arguments make up one merchant entry: the merchant number, the MerInfo, MerBusPro
         * and MerCardInfo sections, then lists of service rates, service quotas, required items
         * and service infos, with file paths last. InsertMerSavePresenterApi and
         * InsertMerPresenterApi take the same types in the same order.
         */
        void submitInsertMerRequest(String merNo, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro merBusPro, InsertMerParams.MerCardInfo cardInfo, List<ServiceInfo.DataBean.ServiceRateBean> serviceRates, List<ServiceInfo.DataBean.ServiceQuotaBean> serviceQuotas, List<InsertMerParams.MerRequireItem> merRequires, List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfos, List<String> filePaths);
    }

    interface HardWarePresenterApi<T> {
        void loadHardWareByAgent(String terminalSn);
    }

    interface IdListContract<T> {
        void loadIdList(int page, String id);
    }

    /**
     * onCheck and onSubmit share their first three arguments in the same order; onSubmit appends
     * remark, phone, channel and type.
     */
    interface FormSubmitCallback {
        void onCheck(String orderNo, String status, String clerk);

        void onSubmit(String orderNo, String status, String clerk, String remark, String phone, String channel, String type);
    }

    /**
     * type and remark appear in both methods but at different positions: second and fourth in
     * onQuery, first and second in onSave. Reusing one argument list for both calls would
     * therefore pass the wrong values.
     */
    interface MultiCallback {
        void onQuery(String channel, String type, String status, String remark);

        void onSave(String type, String remark);
    }

    interface SingleMessageCallback {
        /**
         * Same shape as MessageCallback, except that MessageCallback marks its message NonNull and
         * this one does not.
         */
        void onMessage(String message);
    }

    interface MerProductPresenterApi {
        void loadMerProducts(String merNo, String orderNo);
    }

    interface InsertMerSavePresenterApi {
        /**
         * Takes exactly the arguments of InsertMerSubmitPresenterApi, so the same collected values
         * can be handed to either save or submit.
         */
        void saveInsertMer(String merNo, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro merBusPro, InsertMerParams.MerCardInfo cardInfo, List<ServiceInfo.DataBean.ServiceRateBean> serviceRates, List<ServiceInfo.DataBean.ServiceQuotaBean> serviceQuotas, List<InsertMerParams.MerRequireItem> merRequires, List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfos, List<String> filePaths);
    }

    interface ExitCallback {
        void onExit();
    }

    interface ServiceInfoPresenterApi {
        void loadServiceInfo(String merNo, String mobile);
    }

    /**
     * onSelect and onSelectAll both take a type restricted by SelectType.Qualifier, while
     * onSelectText takes free text; onSelectAll adds channel, status, period and keyword after the
     * type.
     */
    interface SelectTypeCallback {
        void onSelect(@com.albeza.albeza_v2.constant.SelectType.Qualifier String type);
        void onSelectText(@androidx.annotation.NonNull String selected);
        void onSelectAll(@com.albeza.albeza_v2.constant.SelectType.Qualifier String type, String channel, String status, String period, String keyword);
    }

    interface PubDataPresenterApi {
        /**
         * PubDataContract declares a no-argument loadPubData, while this one takes a key and a
         * value, so one class can implement both as overloads.
         */
        void loadPubData(String key, String value);
    }

    interface TransOrderDataContract {
        void loadTransOrderData(String channel, String startTime, String endTime);
    }

    interface IdCardContract {
        void validateIdCard(String cardNo);
    }

    interface AcqMerInfoCallback {
        /**
         * wxAndAliMap is declared as HashMap rather than Map, so callers must pass a HashMap or a
         * subclass of it.
         */
        void onAcqMerInfo(AcqMerDetailInfo.DataBean.AcqMerInfoBean acqMerInfoBean, HashMap<String, String> wxAndAliMap);
    }

    interface PageQueryCallback {
        /**
         * Paging comes before the time range and type; startTime and endTime are strings here,
         * unlike TimeRangeCallback, which takes a long start time.
         */
        void query(int page, int pageSize, String startTime, String endTime, String type);
    }

    interface ReloadCallback {
        void onReload();
    }

    interface AgentProductContract {
        void loadAgentProducts(String merNo);
    }

    interface AgentServicesContract {
        /**
         * bpInfos must be an ArrayList, not any List, because the parameter names the concrete
         * class.
         */
        void loadAgentServices(ArrayList<AgentBpInfo> bpInfos);
    }

    interface AgentQuotaContract {
        void loadAgentQuotas(String agentNo);
    }

    interface UserUpdateContract {
        void updateUser(String nickname, String remark, String name, String email);
    }

    interface AddAgentCallback {
        /**
         * images is a list of strings, while the two bean lists have distinct element types, so
         * passing them in swapped order fails to compile.
         */
        void addAgent(Add_AgentInfo info, List<String> images, List<ShareDataBeanInfo> shareBeans, List<HappyBackInfo> happyBeans);
    }

    interface AgentBpContract {
        void loadAgentBps(String agentNo);
    }

    interface AgentRateContract {
        void loadAgentRates(String agentNo);
    }

    interface DevicesManageContract {
        /**
         * page is a String here, unlike most paged contracts in this interface, so callers convert
         * the number before calling.
         */
        void loadDeviceManage(String page, String status, String beginTime, String endTime);
    }

    interface TimeRangeCallback {
        /**
         * Only a start time is passed, as a long, ahead of page and pageSize.
         */
        void onTimeRange(long startTime, int page, int pageSize);
    }

    interface AgentRateSubmitContract {
        /**
         * Eleven positional strings: channel, opt1, opt2, the start and end time, then opt3 to
         * opt8. The compiler cannot tell them apart, so callers must keep this exact order.
         */
        void submitShareRate(String channel, String opt1, String opt2, String startTime, String endTime, String opt3, String opt4, String opt5, String opt6, String opt7, String opt8);
    }

    interface AgentTeamsContract {
        void loadAgentTeams(String page);
    }

    interface DetailCallback {
        void onDetail(String orderNo);
    }

    interface AgentShareRateContract {
        void loadShareRates(String agentNo);
    }

    interface SevenStringCountCallback {
        /**
         * Seven strings, idCard through keyword, are followed by three ints: page, pageSize and
         * pageCount.
         */
        void onCounts(String idCard, String remark, String status, String type, String beginTime, String endTime, String keyword, int page, int pageSize, int pageCount);
    }

    interface AgentActCodeContract {
        void submitAgentActCode(String agentNo, Map<String, Object> params);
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
        void unbindDevice(String orderNo);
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
        void load();
    }

    interface MerchantListPresenterApi {
        void loadMerchants(int page, int pageSize, Map<String, Object> params);
    }

    interface MapListCallback {
        /**
         * Pairs a parameter map with a list of strings; first and second name only their position.
         */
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
        void loadBusinessProducts();
    }

    interface MerchantFilterPresenterApi {
        void filterMerchants(String keyword);
    }

    interface SelectTypePresenterApi {
        void selectType(String type);
    }

    interface LifecycleCallback {
        /**
         * The lifecycle owner comes first; every argument is annotated with NonNull.
         */
        void onLifecycle(@androidx.annotation.NonNull androidx.lifecycle.LifecycleOwner owner, @androidx.annotation.NonNull String type, @androidx.annotation.NonNull String title, @androidx.annotation.NonNull String message, @androidx.annotation.NonNull String amount, @androidx.annotation.NonNull String remark);
    }

    /**
     * create and update take the same map type, so the map's contents, not its type, tell the
     * implementer what to write.
     */
    interface MapCrudCallback {
        void create(Map<String, Object> params);
        void update(Map<String, Object> params);
    }

    interface ActCodeTextContract {
        void fetchMessage(Map<String, Object> params);
    }

    interface ParamsCallback {
        void onParams(Map<String, Object> params);
    }

    /**
     * loadImage takes no key, while loadImageByUuid receives its key in a parameter named path.
     */
    interface ImageContract {
        void loadImage();

        void loadImageByUuid(String path);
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
        /**
         * Paging comes first, then four string filters with month last.
         */
        void onPageRecord(int page, int pageSize, String merNo, String orderNo, String status, String month);
    }

    /**
     * Same shape as PageTokenCallback: two paging ints, then a string restricted by
     * SortKeys.SortQualifier.
     */
    interface PageTagCallback {
        void onPageTag(int page, int pageSize, @com.albeza.albeza_v2.constant.SortKeys.SortQualifier String tag);
    }

    interface PageTokenCallback {
        void onPage(int page, int pageSize, @com.albeza.albeza_v2.constant.SortKeys.SortQualifier String token);
    }

    interface MapStringCallback {
        /**
         * action travels beside the map rather than inside it, so an implementer can branch on it
         * without reading a map key.
         */
        void onMapString(Map<String, Object> params, String action);
    }

    interface TrendLoader {
        /**
         * Implemented by ProfitTrendPresenter, which forwards type to its trend request.
         */
        void loadTrend(String type);
    }

    /**
     * The two calls differ in shape: queryTransDetail is paged and filtered by a map, while
     * queryTransCollect takes only a keyword.
     */
    interface TransContract {
        void queryTransDetail(int page, int pageSize, Map<String, Object> params);

        void queryTransCollect(String keyword);
    }

    interface AgentSummaryQueryCallback {
        void query(String range, String keyword, String sort, String sortBy);
    }

    interface MerchantUpdateContract {
        /**
         * Six positional strings, with merNo first and status last.
         */
        void updateMerchant(String merNo, String merName, String linkMan, String linkPhone, String remark, String status);
    }

    interface PersonListContract {
        void queryPersonList(int page, int pageSize, String keyword, String searchKey, String sortBy);
    }

    /**
     * Both loads take one required string: an order number for the detail and an id for the
     * comments.
     */
    interface SurveyOrderDetailContract {
        void loadSurveyOrderDetail(@androidx.annotation.NonNull String orderNo);

        void loadOrderComm(@androidx.annotation.NonNull String id);
    }

    interface ReplayCommitContract {
        void submitReplay(String orderNo, String replayType, boolean reconfirm, ReplayRecordInfo.ListBean bean, List<String> urls, List<String> remarks);
    }

    interface TerminalRecordPresenterApi {
        void loadApplyRecords(int page, int pageSize, @androidx.annotation.NonNull String keyword);
    }

    interface SurveyOrderContract {
        /**
         * The filters arrive as a typed SelectBySyskeyInfo object rather than a map.
         */
        void loadSurveyOrders(int page, int pageSize, @androidx.annotation.NonNull SelectBySyskeyInfo info);
    }

    interface MessageCallback {
        void onMessage(@androidx.annotation.NonNull String message);
    }

    interface RecordStatusContract {
        /**
         * Only reason is NonNull among the five strings, so null-checking tools apply to it alone.
         */
        void updateRecordStatus(String merNo, @androidx.annotation.NonNull String reason, String remark, String modifier, String modifyTime);
    }

    interface SurveyListPresenterApi {
        void loadSurveyList(int page, int pageSize, @androidx.annotation.NonNull String keyword);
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
         * string is a scope key here, but a start date in queryMerchantWarnings.
         */
        void queryViewTrend(String scopeKey, @com.albeza.albeza_v2.constant.QueryScopeKeys.QueryScopeQualifier String type);

        void showMonthSumAmount(String scopeKey, @com.albeza.albeza_v2.constant.QueryScopeKeys.QueryScopeQualifier String type);

        void queryMerchantWarnings(String startDate, @com.albeza.albeza_v2.constant.QueryScopeKeys.QueryScopeQualifier String type);
    }

    interface NoticeContract {
        /**
         * All three arguments are ints, including one named callback, so the compiler cannot catch
         * them being passed out of order.
         */
        void loadNotices(int page, int type, int callback);
    }

    /**
     * Four no-argument hooks; the declaration order prepare, begin, cancel, finish is not enforced
     * on callers.
     */
    interface FlowCallback {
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
        void loadActivityData(@androidx.annotation.NonNull String label, @androidx.annotation.NonNull String confirm);
    }

    /**
     * Shares agentNo, teamId and timeUnit with AchievementPageActions, but takes timeStr and
     * orderByType where that one takes paging.
     */
    interface AchievementDetailActions {
        void loadAchievementDetail(String agentNo, String teamId, String timeUnit, String timeStr, String orderByType);
    }

    interface AchievementPageActions {
        void loadAchievementPage(int pageNo, int pageSize, String agentNo, String teamId, String timeUnit);
    }

    interface ActCodeListContract {
        /**
         * tag comes first, and pageNo and pageSize are strings here, so numeric pages are
         * converted by the caller.
         */
        void loadActCodeList(String tag, String pageNo, String pageSize, Map<String, Object> mParams);
    }

    interface AgentBaseInfoCallback {
        void loadBaseInfo(String agentNo);
    }

    interface AgentListActions {
        void loadAgents(int pageNo, int pageSize, String keyword);
    }

    interface AgentListCallback {
        /**
         * Same arguments as AgentListActions.loadAgents, plus a trailing agentType.
         */
        void loadAgentList(int pageNo, int pageSize, String keyword, String agentType);
    }

    interface AgentManagerCallback {
        /**
         * Seven strings come first, including hasChild as a string, then three ints:
         * openFloor9Points, pageNo and pageSize.
         */
        void loadAgentManager(String curAgentNo, String agentName, String merchantName, String startDate, String endDate, String hasChild,
                String mobilephone, int openFloor9Points, int pageNo, int pageSize);
    }

    interface BankCardContract {
        void verifyBankCard(String account_name, String account_no, String id_card_no, String mobilephone);
    }

    interface CJTParamsCallback {
        void loadCJTParams();
    }

    interface ChangeLoginPwd {
        void changeLoginPwd(String oldLoginPwd, String newLoginPwd, String newConfirmLoginPwd);
    }

    interface CountActions {
        void loadCount();
    }

    interface FlowRecordContract {
        void loadFlowRecords(int pageNo, int pageSize, String oper_type, String date_start, String date_end);
    }

    interface HappyBackCallback {
        void loadHappyBack(String agentNo);
    }

    interface HomeMenuActions {
        void loadMenu();
    }

    interface InsertMerPresenterApi {
        void submitInsertMer(String sns, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro merBusPro,
                InsertMerParams.MerCardInfo merCardInfo, List<ServiceInfo.DataBean.ServiceRateBean> merServiceRate,
                List<ServiceInfo.DataBean.ServiceQuotaBean> merServiceQuota, List<InsertMerParams.MerRequireItem> merRequireItem,
                List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfo, List<String> fileArrays);
    }

    interface InviteFriendsCallback {
        /**
         * Same parameter shape as TransactionIncomeCallback: page, page size and a type string.
         */
        void loadInviteFriends(int currnetPage, int pageSize, String type);
    }

    interface MerchantSummaryPresenterApi {
        void loadMerchantSummary();
    }

    interface OrderDetailContract {
        void queryOrderDetail(String orderNo);
    }

    interface ProfitAccContract {
        /**
         * tag follows the map here, whereas ActCodeListContract puts its tag first.
         */
        void queryProfitAccount(Map<String, Object> mParams, String tag);
    }

    interface ProfitDetailCallback {
        /**
         * shareProfitId is a long, so ids beyond the int range pass through unchanged.
         */
        void loadProfitDetail(long shareProfitId, int currnetPage, int pageSize);
    }

    interface ReplayRecordContract {
        void loadReplayRecords(int pageNo, int pageSize, String order_no);
    }

    /**
     * resetLoginPwdWithToken ends with the same three arguments as resetLoginPwd, preceded by
     * uuid, type, token and agentNo.
     */
    interface ResetLoginPwd {
        void resetLoginPwd(String mobileNo, String newLoginPwd, String newConfirmLoginPwd);

        void resetLoginPwdWithToken(String uuid, String type, String token, String agentNo, String mobileNo, String newLoginPwd,
                String newConfirmLoginPwd);
    }

    interface SaveInfo {
        void saveInfo(Map<String, Object> mParams);
    }

    interface SaveSettings {
        void saveSettings(Map<String, Object> mParams);
    }

    /**
     * Both methods take mobileNo and verifyCode; verifyIdentity adds uuid and type in front of
     * them, the same two leading values that resetLoginPwdWithToken takes.
     */
    interface SeekLoginPwd {
        void verifyIdentity(String uuid, String type, String mobileNo, String verifyCode);

        void seekLoginPwd(String mobileNo, String verifyCode);
    }

    interface SetSafePwd {
        void setSafePassword(String newSafePassword, String verifyCode);
    }

    /**
     * The two submits take the same map and differ only in name, so the implementer decides what
     * the dialog variant adds.
     */
    interface SubmitSettings {
        void submitSettings(Map<String, Object> mParams);

        void submitSettingsWithDialog(Map<String, Object> mParams);
    }

    interface SuspendConfigActions {
        void loadSuspendConfig();
    }

    interface TeamListActions {
        void loadTeams();
    }

    /**
     * ThreeDataCollectActions, ThreeDatasActions and TrendActions each take agentNo then teamId;
     * ThreeDataDetailActions adds yearMonth.
     */
    interface ThreeDataCollectActions {
        void loadCollect(String agentNo, String teamId);
    }

    interface ThreeDataDetailActions {
        void loadDetail(String agentNo, String teamId, String yearMonth);
    }

    interface ThreeDatasActions {
        void loadThreeDatas(String agentNo, String teamId);
    }

    interface TransactionIncomeCallback {
        void loadTransactionIncome(int currnetPage, int pageSize, String type);
    }

    interface TrendActions {
        /**
         * Differs from TrendLoader, which takes a single type and is implemented by
         * ProfitTrendPresenter.
         */
        void loadTrend(String agentNo, String teamId);
    }

    /**
     * Bundles four loads, including a loadMenu with the same signature as HomeMenuActions, so one
     * class implementing both interfaces satisfies them with a single method.
     */
    interface HomeIndexActions {
        void loadBanner();

        void loadIndexData();

        void loadMenu();

        void loadNotice();
    }

    interface FeedbackContract {
        /**
         * Form fields go in the map, and attachments go in a separate list of file paths.
         */
        void submitFeedback(Map<String, Object> mParams, List<String> filePaths);
    }
}
