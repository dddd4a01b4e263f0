/*
 * Declares the Retrofit endpoints of the agent back end, each mapping one HTTP call to an RxJava
 * Observable; apart from the three URL-driven methods, every path is relative and starts with
 * agentApi2, so it resolves against the base URL of the Retrofit instance that implements the
 * interface. Most calls send a Map as the request body or put paging numbers and identifiers into
 * path segments, and decode the reply into Result wrapping a bean type. Captcha and download calls
 * return the raw ResponseBody, and the URL-driven form and query calls return ResultCallBack.
 * Multipart uploads pair one "params" part with a list of file parts, and several methods add a
 * fixed isSkip header. The interface keeps no state; converters, interceptors and threading all
 * come from the Retrofit setup that builds it.
 */
package com.albeza.albeza_v2.api;

import androidx.annotation.NonNull;

import com.albeza.common.lib.bean.Result;
import com.albeza.common.lib.bean.ResultCallBack;
import com.albeza.albeza_v2.bean.AchievementDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AcqMerInfo;
import com.albeza.albeza_v2.bean.AcqMerMccInfo;
import com.albeza.albeza_v2.bean.ActCodeListInfo;
import com.albeza.albeza_v2.bean.ActCodeResultInfo;
import com.albeza.albeza_v2.bean.ActSubTypesInfo;
import com.albeza.albeza_v2.bean.AgentBaseInfo;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.bean.AgentInfo;
import com.albeza.albeza_v2.bean.AgentManagerInfo;
import com.albeza.albeza_v2.bean.AgentProductInfo;
import com.albeza.albeza_v2.bean.AgentQuotaInfo;
import com.albeza.albeza_v2.bean.AgentRateInfo;
import com.albeza.albeza_v2.bean.AgentServicesInfo;
import com.albeza.albeza_v2.bean.AgentShareRateInfo;
import com.albeza.albeza_v2.bean.AgentSummaryInfo;
import com.albeza.albeza_v2.bean.AgentTeamsInfo;
import com.albeza.albeza_v2.bean.AppInfo;
import com.albeza.albeza_v2.bean.BankAndCnapInfo;
import com.albeza.albeza_v2.bean.BankCardInfo;
import com.albeza.albeza_v2.bean.BankListInfo;
import com.albeza.albeza_v2.bean.BannerInfo;
import com.albeza.albeza_v2.bean.BpInfo;
import com.albeza.albeza_v2.bean.BusinessProductInfo;
import com.albeza.albeza_v2.bean.CJTParams;
import com.albeza.albeza_v2.bean.CheckBaseInfo;
import com.albeza.albeza_v2.bean.CheckVersionInfo;
import com.albeza.albeza_v2.bean.CommInfo;
import com.albeza.albeza_v2.bean.DataTrendInfo;
import com.albeza.albeza_v2.bean.DevCheckUpdateInfo;
import com.albeza.albeza_v2.bean.DevicesManageInfo;
import com.albeza.albeza_v2.bean.DevicesManageListInfo;
import com.albeza.albeza_v2.bean.FlowRecordInfo;
import com.albeza.albeza_v2.bean.GetProfitPubDataInfo;
import com.albeza.albeza_v2.bean.HappyBackInfo;
import com.albeza.albeza_v2.bean.HardWareInfo;
import com.albeza.albeza_v2.bean.HomeMenuBean;
import com.albeza.albeza_v2.bean.InsertMerDetailInfo;
import com.albeza.albeza_v2.bean.InsertOrUpdateReplyInfo;
import com.albeza.albeza_v2.bean.InviteFriendsInfo;
import com.albeza.albeza_v2.bean.LoadIndexDataInfo;
import com.albeza.albeza_v2.bean.LoginInfo;
import com.albeza.albeza_v2.bean.MenchantDetailInfo;
import com.albeza.albeza_v2.bean.MerFilterInfo;
import com.albeza.albeza_v2.bean.MerInfo;
import com.albeza.albeza_v2.bean.MerProductInfo;
import com.albeza.albeza_v2.bean.MerchantManagerInfo;
import com.albeza.albeza_v2.bean.MerchantParamsInfo;
import com.albeza.albeza_v2.bean.MerchantSummary;
import com.albeza.albeza_v2.bean.MerchantWarning;
import com.albeza.albeza_v2.bean.MonthSumTransAmountInfo;
import com.albeza.albeza_v2.bean.NoticeInfo;
import com.albeza.albeza_v2.bean.OpenBankNameInfo;
import com.albeza.albeza_v2.bean.ParentCodeInfo;
import com.albeza.albeza_v2.bean.PersonInfo;
import com.albeza.albeza_v2.bean.ProblemTypeInfo;
import com.albeza.albeza_v2.bean.ProductInfo;
import com.albeza.albeza_v2.bean.ProfitAccInfo;
import com.albeza.albeza_v2.bean.ProfitBalanceInfo;
import com.albeza.albeza_v2.bean.ProfitDayInfo;
import com.albeza.albeza_v2.bean.ProfitInfo;
import com.albeza.albeza_v2.bean.ProfitTrendInfo;
import com.albeza.albeza_v2.bean.PubDataInfo;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.bean.SeekLoginPwdFirstResultInfo;
import com.albeza.albeza_v2.bean.SeekLoginPwdInfo;
import com.albeza.albeza_v2.bean.SelectAdreesInfo;
import com.albeza.albeza_v2.bean.SelectOptionInfo;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.bean.ShowBill;
import com.albeza.albeza_v2.bean.SurveyOrderDetailInfo;
import com.albeza.albeza_v2.bean.SurveyOrderInfo;
import com.albeza.albeza_v2.bean.SuspendConfigInfo;
import com.albeza.albeza_v2.bean.TerminalApplyRecordInfo;
import com.albeza.albeza_v2.bean.ThreeDataCollectInfo;
import com.albeza.albeza_v2.bean.ThreeDataDetaiIsInfo;
import com.albeza.albeza_v2.bean.ThreeDataTeamInfo;
import com.albeza.albeza_v2.bean.ThreeDatasInfo;
import com.albeza.albeza_v2.bean.TransCollectInfo;
import com.albeza.albeza_v2.bean.TransDetailInfo;
import com.albeza.albeza_v2.bean.TransOrderDataDetailInfo;
import com.albeza.albeza_v2.bean.TransOrderDetailInfo;
import com.albeza.albeza_v2.bean.TransactionIncomeInfo;
import com.albeza.albeza_v2.bean.UnbindSettleCardInfo;
import com.albeza.albeza_v2.bean.UpdatePofitInfo;
import com.albeza.albeza_v2.bean.ValidateCardIdInfo;
import com.albeza.albeza_v2.bean.ViewDataTrendInfo;
import com.albeza.albeza_v2.bean.WithdrawRecordInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * With Retrofit's RxJava call adapter, calling a method only builds a lazy Observable: no request
 * is sent until it is subscribed, and each new subscription sends the request again. Map bodies
 * are written by whatever converter the Retrofit instance registers, so the map keys become the
 * field names the server sees.
 */
public interface AgentApi {

    //------------------------------------------设置（或忘记）开始-----------------------------
    // 修改登陆密码第一步
    @POST("agentApi2/setting/seekLoginPwdFirst")
    Observable<Result<SeekLoginPwdInfo.DataBean>> requestSeekLoginPwd(@Body Map<String,Object> map);
    // 修改登陆密码第二步
    @POST("agentApi2/setting/seekLoginPwdSecond")
    Observable<Result<String>> requestResetLoginPwd(@Body Map<String,Object> map);
    //修改登陆密码
    @POST("agentApi2/setting/updateLoginPwd")
    Observable<Result<String>> requestUpdateLoginPwd(@Body Map<String,Object> map);
    // 操作安全手机号
    @POST("agentApi2/setting/operateSafePhone")
    Observable<Result<String>> requestUpdatePhone(@Body Map<String,Object> map);
    // 操作安全密码
    @POST("agentApi2/setting/operateSafePassword")
    Observable<Result<String>> requestUpdateMoneyPwd(@Body Map<String,Object> map);
    // 发送操作安全手机或者安全密码短信
    @POST("agentApi2/setting/sendSmsValidateCode")
    Observable<Result<String>> requestSmsCode(@Body Map<String,Object> map);
    // 忘记安全密码
    @POST("agentApi2/setting/forgetSafePassword")
    Observable<Result<String>> requestForgetSafePwd(@Body Map<String,Object> map);
    //------------------------------------------设置（或忘记）结束-----------------------------

    // ------------------------------------------流量卡接口开始-----------------------------
    @POST("agentApi2/activationCode/listNfcActivationCode/{pageNo}/{pageSize}")
    Observable<Result<ActCodeListInfo.DataBean>> getActCodeList(
            @Path("pageNo") String pageNo,
            @Path("pageSize") String pageSize, @Body Map<String, Object> params);

    // 流量卡回收机具
    @POST("agentApi2/activationCode/recoveryNfcActivation")
    Observable<Result<ActCodeResultInfo.DataBean>> recoveryActCode(@Body Map<String, Object> params);

    // 流量卡分配机具
    @POST("agentApi2/activationCode/divideNfcActivationCodeTo/{operateAgentNo}")
    Observable<Result<ActCodeResultInfo.DataBean>> assignParentCodeToAgent(@Path("operateAgentNo") String operateAgentNo, @Body Map<String, Object> params);

    // ------------------------------------------流量卡接口结束-----------------------------


    @POST("agentApi2/agentInfo/getFloor9Token")
    Observable<Result<String>> getFloor9Token(@Body Map<String,Object> params);

    // ------------------------------------------项目开始-----------------------------

    //登录
    @POST("agentApi2/login/")
    Observable<Result<LoginInfo.DataBean>> login(@Body Map<String,Object> map);

    //退出登录
    @GET("agentApi2/logout/")
    Observable<Result<String>> logout();
    // 忘记登陆密码第第一步
    @POST("agentApi2/agentPassword/seekLoginPwdFirst")
    Observable<Result<SeekLoginPwdFirstResultInfo>> requestSeekLoginPwdFirst(@Body Map<String,Object> map);
    /**
     * The second forgotten-password step under the agentPassword prefix. It is separate from
     * requestResetLoginPwd, which posts to the setting prefix, so callers must pick the method
     * whose first step they used.
     */
    @POST("agentApi2/agentPassword/seekLoginPwdSecond")
    Observable<Result<String>> requestResetLoginPwdWithToken(@Body Map<String,Object> map);
    /**
     * Same endpoint name as requestSmsCode, but under agentPassword rather than setting, so each
     * request goes to a different server path.
     */
    @POST("agentApi2/agentPassword/sendSmsValidateCode")
    Observable<Result<String>> requestSmsCodeAlternate(@Body Map<String,Object> map);

    //         获取图形验证码
    @GET("agentApi2/setting/loadCaptcha")
    Observable<ResponseBody> loadCaptcha();

    /**
     * Sends exactly the same parameterless GET as loadCaptcha. Because each subscription sends a
     * new request, subscribing again fetches a fresh image without reusing the earlier body.
     */
    @GET("agentApi2/setting/loadCaptcha")
    Observable<ResponseBody> loadCaptchaRetry();

    /**
     * The map entries are appended as query parameters, for example {uuid=abc} gives "?uuid=abc".
     * Retrofit throws before sending if any key or value in a QueryMap is null, and the caller
     * must close the returned body after reading it.
     */
    @GET("agentApi2/agentPassword/loadCaptcha")
    Observable<ResponseBody> loadCaptchaByUuid(@QueryMap Map<String, Object> params);



    //检查是否需要更新
    @Headers("isSkip: 10086")
    @POST("agentApi2/checkVersion")
    Observable<Result<CheckVersionInfo>> checkVersion();

    /**
     * agentNo is placed into the path and URL-encoded by Retrofit. A null value makes Retrofit
     * throw instead of sending the request.
     */
    @GET("agentApi2/agentInfo/selectHappyBack/{agentNo}")
    Observable<Result<List<HappyBackInfo>>> requestHappyBackList(@Path("agentNo") String agentNo);


    //修改代理商用户信息
    @POST("agentApi2/user/updateAgentUserInfo")
    Observable<Result<String>> updateAgentUserInfo(@Body Map<String,Object> map);

    //添加代理商用户信息
    @POST("agentApi2/user/saveAgentUserInfo")
    Observable<Result<String>> saveAgentUserInfo(@Body Map<String,Object> map);

    //代理商用户列表
    @POST("agentApi2/user/queryUserList/{pageNo}/{pageSize}")
    Observable<Result<PersonInfo.DataBean>> queryUserList(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body Map<String,Object> map);

    //获取首页轮播图信息
    @POST("agentApi2/banner/findBanner")
    Observable<Result<List<BannerInfo.DataBean>>> findBanner();

    //查询业务数据
    @GET("agentApi2/merchant/countByBusinessProduct")
    Observable<Result<List<BusinessProductInfo.DataBean>>> getBusinessProducts();

    //支持的业务产品列表
    @POST("agentApi2/merchant/listBusinessProduct")
    Observable<Result<List<ProductInfo>>> listBusinessProduct(@Body Map<String, Object> params);

    //商户汇总
    @GET("agentApi2/merchant/merchantSummary")
    Observable<Result<MerchantSummary.DataBean>> merchantSummary();

    //今日商户新增
    @GET("agentApi2/merchant/merchantSummaryToday")
    Observable<Result<MerchantSummary.DataBean>> merchantSummaryToday();

    /**
     * Paging goes in the path, not the body: pageNo 2 and pageSize 20 give
     * "listMerchantInfo/2/20", while the filter map travels as the body.
     */
    @POST("agentApi2/merchant/listMerchantInfo/{pageNo}/{pageSize}")
    Observable<Result<List<MerchantManagerInfo.DataBean>>> listMerchantInfo(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * A GET with no arguments; the server decides which parameters to return from the request
     * alone.
     */
    @GET("agentApi2/merchant/queryMerchantParams")
    Observable<Result<MerchantParamsInfo.DataBean>> getMerchantParams();

    /**
     * merchantNo becomes the last path segment. Characters such as "/" are percent-encoded, so an
     * identifier can never add extra path levels.
     */
    @GET("agentApi2/merchant/getMerchantDetails/{merchantNo}")
    Observable<Result<MenchantDetailInfo.DataBean>> getMerchantDetails(@Path("merchantNo") String merchantNo);

    /**
     * Takes the same merchantNo path value as getMerchantDetails and returns a list, which may be
     * empty, of business products that can replace the current one.
     */
    @GET("agentApi2/merchant/listCanReplaceBpInfo/{merchantNo}")
    Observable<Result<List<BpInfo.DataBean>>> listCanReplaceBpInfo(@Path("merchantNo") String merchantNo);

    /**
     * Unlike the GET above, the replacement details travel in the body map, and the reply is a
     * plain String inside Result.
     */
    @POST("agentApi2/merchant/replaceBusinessProduct")
    Observable<Result<String>> replaceBusinessProduct(@Body Map<String, Object> params);

    //送机具
    @POST("agentApi2/machinemanage/manageTerminal")
    Observable<Result<DevicesManageInfo.DataBean>> devicesManage(@Body Map<String, Object> params);

    //即刻送机
    @POST("agentApi2/machinemanage/terminalRelease")
    Observable<Result<String>> unbindDevices(@Body Map<String, Object> params);

    /**
     * Sends the device filter as a body map with no paging in the path, so any paging keys must go
     * inside the map.
     */
    @POST("agentApi2/machinemanage/getAllByCondition")
    Observable<Result<List<DevicesManageListInfo.DataBean>>> queryDevicesList(@Body Map<String, Object> params);

    //查询今日新增代理商数量
    @GET("agentApi2/merchant/countTodayByDirectAgent/{pageNo}/{pageSize}")
    Observable<Result<List<AgentSummaryInfo.DataBean>>> countTodayByDirectAgent(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize);
    //查询代理商汇总统计
    @GET("agentApi2/merchant/countByDirectAgent/{pageNo}/{pageSize}")
    Observable<Result<List<AgentSummaryInfo.DataBean>>> countByDirectAgent(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * Returns a bare list of AgentInfo, while requestAgentInfoList below returns a DataBean
     * wrapper, so each caller unpacks a different shape.
     */
    @POST("agentApi2/agentInfo/listAgentInfo/{pageNo}/{pageSize}")
    Observable<Result<List<AgentInfo>>> requestAgentInfoPage(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * Takes no paging path segments, so any paging or filtering must be carried in the body map.
     */
    @POST("agentApi2/agentInfo/queryAgentInfoList")
    Observable<Result<AgentManagerInfo.DataBean>> requestAgentInfoList(@Body Map<String, Object> params);

    /**
     * The reply is decoded as ValidateCardIdInfo, the same bean that validateCard returns, so
     * callers can read both replies the same way.
     */
    @POST("agentApi2/agentInfo/insertAgent")
    Observable<Result<ValidateCardIdInfo>> requestInsertAgent(@Body Map<String, Object> params);

    /**
     * Posts the share change as a body map and gets back a String message inside Result.
     */
    @POST("agentApi2/agentInfo/updateAgentShare")
    Observable<Result<String>> requestUpdateAgentShare(@Body Map<String, Object> params);

    /**
     * Posts to any caller-supplied URL: an absolute URL replaces the base URL, a relative one is
     * resolved against it. Each map entry becomes a form field via toString, e.g. {page=1} sends
     * "page=1". A null key or value makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST
    Observable<ResultCallBack> postFormByUrl(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * The GET counterpart of postFormByUrl: the same URL rules apply, the map becomes the query
     * string, and the reply is decoded as ResultCallBack rather than Result.
     */
    @GET
    Observable<ResultCallBack> getByUrl(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Streaming stops Retrofit from reading the whole body into memory, so the caller reads the
     * bytes from the returned ResponseBody stream. That body must be read off the main thread and
     * closed afterwards.
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadByUrl(@Url String url);

    //根据代理商编号，查询代理商信息
    @GET("agentApi2/agentInfo/queryAgentInfoByNo/{agent_no}")
    Observable<Result<AgentBaseInfo.DataBean>> requestAgentInfoByNo(@Path("agent_no") String agent_no);

    //进件相关
    @Headers("isSkip: 10086")
    @Multipart
    @POST("agentApi2/merchantInfo/addAcqMerInfo")
    Observable<Result<String>> addAcqMerInfo(@Part("params") RequestBody params, @Part List<MultipartBody.Part> list);

    /**
     * A GET with no parameters that returns the full MCC option list.
     */
    @GET("agentApi2/merchantInfo/getAcqMerMcc")
    Observable<Result<List<AcqMerMccInfo.DataBean>>> getAcqMerMcc();

    //校验身份证号码是否存在
    @GET("agentApi2/merchantInfo/validateCard/{id_card_no}")
    Observable<Result<ValidateCardIdInfo>> validateCard(@Path("id_card_no") @NonNull String id_card_no);

    @GET("agentApi2/merchantInfo/checkSettleAccountNo/{settleAccountNo}")
    Observable<Result<OpenBankNameInfo>> getOpenBankName(@Path("settleAccountNo") @NonNull String settleAccountNo);

    //校验进件申请填写的信息是否完整正确，并返回确认结果
    @POST("agentApi2/merchantInfo/baseInfoCheck")
    Observable<Result<CheckBaseInfo>> baseInfoCheck(@Body Map<String, Object> params);

    //查询进件商户基本信息
    @POST("agentApi2/merchantInfo/queryMerItemDetails")
    Observable<Result<InsertMerDetailInfo.DataBean>> getInsertMerDetail(@Body Map<String, Object> params);


    /**
     * A multipart POST: "params" is one part whose content type comes from the RequestBody the
     * caller builds. Each element of the list is added unchanged, so every file part must already
     * carry its own form name. It also adds the fixed isSkip header.
     */
    @Headers("isSkip: 10086")
    @Multipart
    @POST("agentApi2/merchantInfo/insertMerchantInfo")
    Observable<Result<String>> insertMerInfo(@Part("params") RequestBody params, @Part List<MultipartBody.Part> list);

    /**
     * The same multipart layout as insertMerInfo, but it posts to updateMerchantInfo with
     * merchantNo in the path. The path argument's position in the parameter list does not affect
     * the URL.
     */
    @Headers("isSkip: 10086")
    @Multipart
    @POST("agentApi2/merchantInfo/updateMerchantInfo/{merchantNo}")
    Observable<Result<String>> insertMerInfoWithMerchant(@Part("params") RequestBody params, @Part List<MultipartBody.Part> list, @Path("merchantNo") String merchantNo);

    /**
     * The filter, including any paging, travels entirely in the body map, and the reply is a
     * single DataBean page wrapper.
     */
    @POST("agentApi2/merchantInfo/getMerchantInfoList")
    Observable<Result<MerInfo.DataBean>> getMerInfo(@Body Map<String, Object> params);

    /**
     * Returns a list that may be empty, selected by whatever keys the body map holds.
     */
    @POST("agentApi2/merchantInfo/getMerProductList")
    Observable<Result<List<MerProductInfo.DataBean>>> getMerProductList(@Body Map<String, Object> params);

    /**
     * Looks the service record up by the body map's contents rather than by a path identifier.
     */
    @POST("agentApi2/merchantInfo/getServiceInfoByParams")
    Observable<Result<ServiceInfo.DataBean>> getServiceInfo(@Body Map<String, Object> params);

    // 消息列表
    @POST("agentApi2/notice/getMsgList")
    Observable<Result<List<NoticeInfo.DataBean>>> getMsgList(@Body Map<String, Object> params);

    // 消息公告列表
    @POST("agentApi2/notice/getHomeMsg")
    Observable<Result<List<NoticeInfo.DataBean>>> getHomeMsg();

    // 商户预警
    @POST("agentApi2/data/queryMerchantEarlyWarning")
    Observable<Result<List<MerchantWarning>>> getMerchantEarlyWarnings(@Body Map<String, Object> params);

    /**
     * Posts the trend query map; the reply DataBean holds the trend series for the chosen range.
     */
    @POST("agentApi2/data/viewDataTrend")
    Observable<Result<ViewDataTrendInfo.DataBean>> viewDataTrend(@Body Map<String, Object> params);

    //获取其招募信息
    @POST("agentApi2/superPush/getOldSuperPushList")
    Observable<Result<InviteFriendsInfo.DataBean>> getInviteFriendsIncome(@Body Map<String, Object> params);

    /**
     * Unlike the other multipart calls, each map entry becomes its own part named after its key,
     * with the value written by the configured converter. The files follow as separate parts from
     * the list.
     */
    @Headers("isSkip: 10086")
    @Multipart
    @POST("agentApi2/problem/submitFeedback")
    Observable<Result<String>> uploadFeedback(@PartMap Map<String, Object> params, @Part List<MultipartBody.Part> list);

    /**
     * A POST with no body; every problem type comes back in one DataBean.
     */
    @POST("agentApi2/problem/getProblemTypeList")
    Observable<Result<ProblemTypeInfo.DataBean>> getProblemTypes();

    /**
     * user_id is a required path segment; the count comes back as a String, not a number, so
     * callers parse it themselves.
     */
    @GET("agentApi2/terminalApplyRecord/countTerminalApplyRecord/{user_id}")
    Observable<Result<String>> countTerminalApplyRecord(@Path("user_id") @NonNull String user_id);

    //获取商户数据
    @POST("agentApi2/merchant/wildcardMerList")
    Observable<Result<List<MerFilterInfo.DataBean>>> wildcardMerList(@Body Map<String, Object> params);

    /**
     * Paging is in the path, as in listMerchantInfo, and the filter map is the body.
     */
    @POST("agentApi2/terminalApplyRecord/getTerminalApplyRecord/{pageNo}/{pageSize}")
    Observable<Result<TerminalApplyRecordInfo.DataBean>> getTerminalApplyRecords(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * The activity subtypes are chosen by the body map and returned as a list of DataBean.
     */
    @POST("agentApi2/machinemanage/getActivityTypes")
    Observable<Result<List<ActSubTypesInfo.DataBean>>> reqActSubTypes(@Body Map<String, Object> params);

    // 更新机具记录修改状态
    @POST("agentApi2/terminalApplyRecord/updateModifyTerminalApplyRecord")
    Observable<Result<String>> requestUpdateModifyTerminalApplyRecord(@Body Map<String, Object> params);


    //主页交易总量
    @GET("agentApi2/order/loadIndexData")
    Observable<Result<LoadIndexDataInfo.DataBean>> loadIndexData();

    /**
     * Posts to the same getOldSuperPushList path as getInviteFriendsIncome, but decodes the reply
     * into TransactionIncomeInfo. The same server response can therefore be read through either
     * bean.
     */
    @POST("agentApi2/superPush/getOldSuperPushList")
    Observable<Result<TransactionIncomeInfo.DataBean>> getTransactionIncome(@Body Map<String, Object> params);

    //获取当月交易数据
    @POST("agentApi2/order/monthSumTransAmount")
    Observable<Result<MonthSumTransAmountInfo.DataBean>> getMonthSumTransAmount(@Body Map<String, Object> params);

    /**
     * A POST without a body. The switch value comes back as a String that callers have to
     * interpret themselves.
     */
    @POST("agentApi2/profit/getFunctionSwitch")
    Observable<Result<String>> getFunctionSwitch();

    //交易
    @POST("agentApi2/order/queryTransOrderForPage/{pageNo}/{pageSize}")
    Observable<Result<TransDetailInfo.DataBean>> getTransDetailList(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * The detail query goes in the body map, unlike getTransOrderDetail, which puts orderNo in the
     * path.
     */
    @POST("agentApi2/order/transOrderDataDetail")
    Observable<Result<TransOrderDataDetailInfo.DataBean>> transOrderDataDetail(@Body Map<String, Object> params);

    /**
     * orderNo fills the path segment, and a null value makes Retrofit throw before sending.
     */
    @GET("agentApi2/order/showOrderDetail/{orderNo}")
    Observable<Result<TransOrderDetailInfo.DataBean>> getTransOrderDetail(@Path("orderNo") String orderNo);

    /**
     * Posts the grouping criteria in the body and returns one summary DataBean.
     */
    @POST("agentApi2/order/groupSummaryTransOrder")
    Observable<Result<TransCollectInfo.DataBean>> getTransCollect(@Body Map<String, Object> params);

    //提现
    @POST("agentApi2/profit/withdrawDeposit")
    Observable<Result<String>> withdrawDeposit(@Body Map<String, Object> params);

    /**
     * Password changes for cash withdrawal go through the body map; the reply is a String message.
     */
    @POST("agentApi2/profit/handlerCashPassword")
    Observable<Result<String>> handleCashPassword(@Body Map<String, Object> params);

    /**
     * This and the agent_no GETs below all put the agent number into the last path segment and
     * return a list that may be empty.
     */
    @GET("agentApi2/agentInfo/getAgentRateList/{agent_no}")
    Observable<Result<List<AgentRateInfo>>> requestAgentRateList(@Path("agent_no") String agentNo);

    /**
     * Same agent_no path pattern as requestAgentRateList, under getAgentQuotaList.
     */
    @GET("agentApi2/agentInfo/getAgentQuotaList/{agent_no}")
    Observable<Result<List<AgentQuotaInfo>>> requestAgentQuotaList(@Path("agent_no") String agentNo);

    /**
     * Same agent_no path pattern, under getAgentProductList.
     */
    @GET("agentApi2/agentInfo/getAgentProductList/{agent_no}")
    Observable<Result<List<AgentProductInfo>>> requestAgentProductList(@Path("agent_no") String agentNo);

    /**
     * Posts under merchantInfo rather than agentInfo, but keeps the same agent_no path pattern.
     */
    @GET("agentApi2/merchantInfo/getHardProduct/{agent_no}")
    Observable<Result<List<HardWareInfo.DataBean>>> getHardwareInfoList(@Path("agent_no") String agentNo);

    /**
     * Same agent_no path pattern under merchantInfo, returning AgentBpInfo entries.
     */
    @GET("agentApi2/merchantInfo/getBpId/{agent_no}")
    Observable<Result<List<AgentBpInfo>>> requestBpId(@Path("agent_no") String agent_no);

    /**
     * Same agent_no path pattern, returning AgentTeamsInfo entries.
     */
    @GET("agentApi2/merchantInfo/getAgentTeams/{agent_no}")
    Observable<Result<List<AgentTeamsInfo>>> requestAgentTeams(@Path("agent_no") String agent_no);

    /**
     * shareId is a long converted to text for the path, followed by paging: shareId 7, page 1,
     * size 10 gives "selectAgentShare/7/1/10".
     */
    @GET("agentApi2/agentInfo/selectAgentShare/{shareId}/{pageNo}/{pageSize}")
    Observable<Result<UpdatePofitInfo.DataBean>> requestAgentShare(@Path("shareId") long shareId, @Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * Same agent_no path pattern, returning share-rate entries.
     */
    @GET("agentApi2/agentInfo/getAgentShareApiList/{agent_no}")
    Observable<Result<List<AgentShareRateInfo>>> requestAgentShareRateList(@Path("agent_no") String agentNo);

    /**
     * The query travels in the body map, and the reply is one DataBean.
     */
    @POST("agentApi2/profit/getProfitPubData")
    Observable<Result<GetProfitPubDataInfo.DataBean>> getProfitPubData(@Body Map<String, Object> params);

    // 根据代理商编号，查询收益账户信息
    @POST("agentApi2/profit/getProfitBalance")
    Observable<Result<ProfitBalanceInfo.DataBean>> getProfitBalance(@Body Map<String, Object> params);
    /**
     * Returns a list of trend points; how many depends on the range in the body map.
     */
    @POST("agentApi2/profit/getProfitTendency")
    Observable<Result<List<ProfitTrendInfo.DataBean>>> getProfitTrend(@Body Map<String, Object> params);

    /**
     * A paged or filtered query via the body map that returns one DataBean wrapper.
     */
    @POST("agentApi2/profit/getProfitList")
    Observable<Result<ProfitInfo.DataBean>> getProfitInfo(@Body Map<String, Object> params);

    /**
     * Posts to getProfitDetail, and the reply is decoded as ProfitAccInfo.
     */
    @POST("agentApi2/profit/getProfitDetail")
    Observable<Result<ProfitAccInfo.DataBean>> reqAccDetail(@Body Map<String, Object> params);

    /**
     * Posts to getProfitDay with the body map as the filter, returning one DataBean.
     */
    @POST("agentApi2/profit/getProfitDay")
    Observable<Result<ProfitDayInfo.DataBean>> getProfitDay(@Body Map<String, Object> params);

    // 用户海报分享相关图片
    @GET("agentApi2/agentInfo/selectPoster")
    Observable<Result<List<ShowBill>>> getPosters();

    /**
     * clientFlag is substituted into the path, so a different flag value requests a different
     * resource.
     */
    @GET("agentApi2/agentInfo/cjtParams/{clientFlag}")
    Observable<Result<CJTParams.DataBean>> getCJTParams(@Path("clientFlag") String clientFlag);

    /**
     * sysKey picks the option set. Each distinct key is a separate request, so callers wanting
     * reuse must cache the results themselves.
     */
    @GET("agentApi2/surveyOrderInfo/selectBySysKey/{sysKey}")
    Observable<Result<List<SelectOptionInfo>>> querySelectOptions(@Path("sysKey") @NonNull String sysKey);

    /**
     * A GET with no parameters that returns the full address data in one DataBean.
     */
    @GET("agentApi2/surveyOrderInfo/selectAdrees")
    Observable<Result<SelectAdreesInfo.DataBean>> getSelectAddress();

    /**
     * Paging is in the path and the conditions are in the body. The reply is SurveyOrderInfo
     * itself, not a nested DataBean.
     */
    @POST("agentApi2/surveyOrderInfo/selectSurveyOrderByConditions/{pageNo}/{pageSize}")
    Observable<Result<SurveyOrderInfo>> selectSurveyOrder(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * order_no is required in the path; the detail bean is returned directly inside Result.
     */
    @GET("agentApi2/surveyOrderInfo/selectSurveyOrderDetail/{order_no}")
    Observable<Result<SurveyOrderDetailInfo>> selectSurveyOrderDetail(@Path("order_no") @NonNull String order_no);

    /**
     * The same "params" plus file-list multipart layout as insertMerInfo, with the isSkip header.
     * The reply is InsertOrUpdateReplyInfo.
     */
    @Headers("isSkip: 10086")
    @Multipart
    @POST("agentApi2/surveyOrderInfo/insertOrUpdateReply")
    Observable<Result<InsertOrUpdateReplyInfo>> insertOrUpdateReply(@Part("params") RequestBody params, @Part List<MultipartBody.Part> list);

    /**
     * A GET that carries both order_no and agent_no as path segments, in that order; swapping the
     * arguments would address a different resource.
     */
    @GET("agentApi2/surveyOrderInfo/updateReplyStatus/{order_no}/{agent_no}")
    Observable<Result<CommInfo>> updateReplyStatus(@Path("order_no") @NonNull String order_no, @Path("agent_no") @NonNull String agent_no);

    /**
     * Path order is page, size, then order: page 1, size 20, order "A1" gives
     * "selectReplyRecord/1/20/A1".
     */
    @GET("agentApi2/surveyOrderInfo/selectReplyRecord/{pageNo}/{pageSize}/{order_no}")
    Observable<Result<ReplayRecordInfo>> selectReplyRecord(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Path("order_no") @NonNull String order_no);

    /**
     * Posts the filter map and returns a list of service entries, which may be empty.
     */
    @POST("agentApi2/agentInfo/getAgentServices")
    Observable<Result<List<AgentServicesInfo>>> requestAgentServices(@Body Map<String, Object> params);

    //app基本信息
    @POST("agentApi2/publicData/getAppInfo")
    Observable<Result<List<AppInfo>>> getAppInfo();

    /**
     * Despite its name, this calls publicData/getPublicData, not banner/findBanner, and decodes
     * the reply into PubDataInfo.
     */
    @POST("agentApi2/publicData/getPublicData")
    Observable<Result<PubDataInfo.DataBean>> findBannerData();

    /**
     * The body map selects which activity configuration the menu comes from.
     */
    @POST("agentApi2/aatActivity/getAatAgentAppActivityConfig")
    Observable<Result<HomeMenuBean.DataBean>> getHomeMenu(@Body Map<String, Object> params);

    /**
     * A POST with no body that returns the suspend configuration in one DataBean.
     */
    @POST("agentApi2/aatActivity/getAgentSuspendConfig")
    Observable<Result<SuspendConfigInfo.DataBean>> getSuspendConfig();


    //指派激活码
    @POST("agentApi2/activationCode/assignParentCode")
    Observable<Result<ActCodeResultInfo.DataBean>> assignParentCode(@Body Map<String, Object> params);

    //回收激活码
    @POST("agentApi2/activationCode/recoveryParentCode")
    Observable<Result<ActCodeResultInfo.DataBean>> assignActCode(@Body Map<String, Object> params);

    //汇总激活码信息
    @POST("agentApi2/activationCode/summaryParentCode")
    Observable<Result<ParentCodeInfo.DataBean>> getParentCodeInfo();

    /**
     * The image data comes back as a String inside Result, not as a ResponseBody.
     */
    @POST("agentApi2/activationCode/getActCodePosteraliImgBase64")
    Observable<Result<String>> getActCodeImgBase64(@Body Map<String, Object> params);


    /**
     * Records are selected by the body map; the reply is a list that may be empty.
     */
    @POST("agentApi2/machinemanage/getSnSendAndRecInfo")
    Observable<Result<List<FlowRecordInfo.DataBean>>> flowRecordList(@Body Map<String, Object> params);

    //收发货记录
    @POST("agentApi2/machinemanage/getSnSendAndRecDetail")
    Observable<Result<List<String>>> devFlowDetail(@Body Map<String, Object> params);

    /**
     * Posts to changeActivityTypeNo, and the reply is a plain String.
     */
    @POST("agentApi2/machinemanage/changeActivityTypeNo")
    Observable<Result<String>> updateHlfAct(@Body Map<String, Object> params);

    /**
     * Posts to the changeActivityTypeNoCheck path and returns DevCheckUpdateInfo, while
     * updateHlfAct posts to the path without "Check".
     */
    @POST("agentApi2/machinemanage/changeActivityTypeNoCheck")
    Observable<Result<DevCheckUpdateInfo.DataBean>> changeDevices(@Body Map<String, Object> params);

    //商户进件信息详情
    @GET("agentApi2/merchantInfo/getAcqMerInfoDetails/{acq_into_no}/{agent_no}")
    Observable<Result<AcqMerDetailInfo.DataBean>> getAcqMerDetail(@Path("acq_into_no") String acq_into_no, @Path("agent_no") String agent_no);

    // 商户进件列表
    @POST("agentApi2/merchantInfo/getAcqMerInfoList")
    Observable<Result<AcqMerInfo.DataBean>> getAcqMerList(@Body Map<String, Object> params);

    //被申请的商户信息详情
    @POST("agentApi2/merchantInfo/initApplySpecialMer/{merchantNo}")
    Observable<Result<AcqMerDetailInfo.DataBean>> initSpecialMerApply(@Path("merchantNo") String merchantNo, @Body Map<String, Object> params);

    //查询银行联行号
    @POST("agentApi2/merchantInfo/getBankAndCnap")
    Observable<Result<BankAndCnapInfo.DataBean>> getBankAndCnap(@Body Map<String, Object> params);

    //银行列表查询
    @POST("agentApi2/settleCard/getBankInfoList")
    Observable<Result<BankListInfo.DataBean>> getBankInfoList();

    /**
     * A POST with no body that returns the card list, which may be empty.
     */
    @POST("agentApi2/settleCard/getSettlementCardList")
    Observable<Result<List<BankCardInfo.DataBean>>> getSettlementCardList();

    /**
     * A POST with no body; whether a card can be saved comes back as a String the caller
     * interprets.
     */
    @POST("agentApi2/settleCard/canSaveSettleCard")
    Observable<Result<String>> canSaveSettleCard();

    /**
     * The card details travel in the body map, and the reply is a String message.
     */
    @POST("agentApi2/settleCard/saveAgentSettleCard")
    Observable<Result<String>> saveAgentSettleCard(@Body Map<String, Object> params);

    /**
     * The body map identifies which card becomes the default.
     */
    @POST("agentApi2/settleCard/defaultSettleCard")
    Observable<Result<String>> setDefaultSettleCard(@Body Map<String, Object> params);

    /**
     * Unlike the other settle-card writes, the reply is decoded into UnbindSettleCardInfo rather
     * than a String.
     */
    @POST("agentApi2/settleCard/removeSettleCard")
    Observable<Result<UnbindSettleCardInfo>> removeSettleCard(@Body Map<String, Object> params);

    /**
     * Here paging is passed as String path values, so the caller formats the numbers, e.g. "1" and
     * "20" give "queryWithdrawRecordList/1/20".
     */
    @POST("agentApi2/settleCard/queryWithdrawRecordList/{pageNo}/{pageSize}")
    Observable<Result<WithdrawRecordInfo.DataBean>> getWithdrawRecord(@Path("pageNo") String pageNo, @Path("pageSize") String pageSize,
            @Body Map<String, Object> params);

    /**
     * Posts the query map to threeDataHome and returns one DataBean.
     */
    @POST("agentApi2/threeData/threeDataHome")
    Observable<Result<ThreeDatasInfo.DataBean>> threeDatas(@Body Map<String, Object> params);

    /**
     * Posts to agentCensus and reuses AchievementDetailInfo, the same bean as achievementDetail,
     * for its list.
     */
    @POST("agentApi2/threeData/agentCensus")
    Observable<Result<List<AchievementDetailInfo.DataBean>>> achievementCollect(@Body Map<String, Object> params);

    /**
     * The trend range and filters travel in the body map.
     */
    @POST("agentApi2/threeData/trend")
    Observable<Result<DataTrendInfo.DataBean>> dataTrend(@Body Map<String, Object> params);

    @GET("agentApi2/threeData/teamSelectList")
    @Headers("isSkip: 10086")
    Observable<Result<List<ThreeDataTeamInfo.DataBean>>> threeDataTeams();

    /**
     * Filters go into the query string. A null key or value in the map makes Retrofit throw,
     * unlike a body map.
     */
    @GET("agentApi2/threeData/detail")
    @Headers("isSkip: 10086")
    Observable<Result<ThreeDataDetaiIsInfo.DataBean>> threeDataDetail(@QueryMap Map<String, Object> params);

    /**
     * Uses the same query-string rules as threeDataDetail, on the collectQuery path.
     */
    @GET("agentApi2/threeData/collectQuery")
    @Headers("isSkip: 10086")
    Observable<Result<ThreeDataCollectInfo.DataBean>> threeDataCollect(@QueryMap Map<String, Object> params);

    /**
     * Adds the isSkip header and puts paging in the path, with the search terms in the body. It
     * returns a bare list of AgentInfo.
     */
    @Headers("isSkip: 10086")
    @POST("agentApi2/threeData/getChildrenAgent/{pageNo}/{pageSize}")
    Observable<Result<List<AgentInfo>>> searchAgents(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * The path is threeDataDetail directly under agentApi2, without the threeData folder the
     * neighbouring calls use. Paging is in the path and the filters are in the body.
     */
    @POST("agentApi2/threeDataDetail/{pageNo}/{pageSize}")
    Observable<Result<List<AchievementDetailInfo.DataBean>>> achievementDetail(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize,
            @Body Map<String, Object> params);


}
