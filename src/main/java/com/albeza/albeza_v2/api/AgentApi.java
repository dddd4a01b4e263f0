package com.albeza.albeza_v2.api;

import androidx.annotation.h0;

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

import d.a.b0;

import j.d0;
import j.f0;
import j.y;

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

public interface AgentApi {

    //------------------------------------------设置（或忘记）开始-----------------------------
    // 修改登陆密码第一步
    @POST("agentApi2/setting/seekLoginPwdFirst")
    b0<Result<SeekLoginPwdInfo.DataBean>> seekSettingLoginPwdFirst(@Body Map<String,Object> map);
    // 修改登陆密码第二步
    @POST("agentApi2/setting/seekLoginPwdSecond")
    b0<Result<String>> seekSettingLoginPwdSecond(@Body Map<String,Object> map);
    //修改登陆密码
    @POST("agentApi2/setting/updateLoginPwd")
    b0<Result<String>> updateLoginPwd(@Body Map<String,Object> map);
    // 操作安全手机号
    @POST("agentApi2/setting/operateSafePhone")
    b0<Result<String>> operateSafePhone(@Body Map<String,Object> map);
    // 操作安全密码
    @POST("agentApi2/setting/operateSafePassword")
    b0<Result<String>> operateSafePassword(@Body Map<String,Object> map);
    // 发送操作安全手机或者安全密码短信
    @POST("agentApi2/setting/sendSmsValidateCode")
    b0<Result<String>> sendSettingSmsCode(@Body Map<String,Object> map);
    // 忘记安全密码
    @POST("agentApi2/setting/forgetSafePassword")
    b0<Result<String>> forgetSafePassword(@Body Map<String,Object> map);
    //------------------------------------------设置（或忘记）结束-----------------------------

    // ------------------------------------------流量卡接口开始-----------------------------
    @POST("agentApi2/activationCode/listNfcActivationCode/{pageNo}/{pageSize}")
    b0<Result<ActCodeListInfo.DataBean>> listNfcActivationCodes(
            @Path("pageNo") String pageNo,
            @Path("pageSize") String pageSize, @Body Map<String, Object> params);

    // 流量卡回收机具
    @POST("agentApi2/activationCode/recoveryNfcActivation")
    b0<Result<ActCodeResultInfo.DataBean>> recoveryNfcActivation(@Body Map<String, Object> params);

    // 流量卡分配机具
    @POST("agentApi2/activationCode/divideNfcActivationCodeTo/{operateAgentNo}")
    b0<Result<ActCodeResultInfo.DataBean>> divideNfcActivationCodes(@Path("operateAgentNo") String operateAgentNo, @Body Map<String, Object> params);

    // ------------------------------------------流量卡接口结束-----------------------------


    @POST("agentApi2/agentInfo/getFloor9Token")
    b0<Result<String>> getFloor9Token(@Body Map<String,Object> params);

    // ------------------------------------------项目开始-----------------------------

    //登录
    @POST("agentApi2/login/")
    b0<Result<LoginInfo.DataBean>> login(@Body Map<String,Object> map);

    //退出登录
    @GET("agentApi2/logout/")
    b0<Result<String>> logout();
    // 忘记登陆密码第第一步
    @POST("agentApi2/agentPassword/seekLoginPwdFirst")
    b0<Result<SeekLoginPwdFirstResultInfo>> seekAgentLoginPwdFirst(@Body Map<String,Object> map);
    /**
     * Second step of the agent forgot-password flow. It must follow seekAgentLoginPwdFirst, whose
     * result is needed to build this map.
     */
    @POST("agentApi2/agentPassword/seekLoginPwdSecond")
    b0<Result<String>> seekAgentLoginPwdSecond(@Body Map<String,Object> map);
    /**
     * SMS code for the forgot-password flow under agentPassword. It is separate from
     * sendSettingSmsCode, which serves the logged-in setting screens.
     */
    @POST("agentApi2/agentPassword/sendSmsValidateCode")
    b0<Result<String>> sendAgentPasswordSmsCode(@Body Map<String,Object> map);

    //         获取图形验证码
    @GET("agentApi2/setting/loadCaptcha")
    b0<f0> loadCaptcha();

    /**
     * Same path as loadCaptcha. It is a separate method so a retry can be subscribed on its own.
     * Each call fetches a new image, so only the newest response matches what the server expects.
     */
    @GET("agentApi2/setting/loadCaptcha")
    b0<f0> loadCaptchaRetry();

    /**
     * Captcha for the forgot-password flow. It uses a different path from the setting captcha, so
     * the two must not be swapped. The params go in the query string.
     */
    @GET("agentApi2/agentPassword/loadCaptcha")
    b0<f0> loadPasswordCaptcha(@QueryMap Map<String, Object> params);



    //检查是否需要更新
    @Headers("isSkip: 10086")
    @POST("agentApi2/checkVersion")
    b0<Result<CheckVersionInfo>> checkVersion();

    /**
     * agentNo is put into the path. An empty string leaves a path with an empty segment, and null
     * makes Retrofit throw.
     */
    @GET("agentApi2/agentInfo/selectHappyBack/{agentNo}")
    b0<Result<List<HappyBackInfo>>> getHappyBackList(@Path("agentNo") String agentNo);


    //修改代理商用户信息
    @POST("agentApi2/user/updateAgentUserInfo")
    b0<Result<String>> updateAgentUserInfo(@Body Map<String,Object> map);

    //添加代理商用户信息
    @POST("agentApi2/user/saveAgentUserInfo")
    b0<Result<String>> saveAgentUserInfo(@Body Map<String,Object> map);

    //代理商用户列表
    @POST("agentApi2/user/queryUserList/{pageNo}/{pageSize}")
    b0<Result<PersonInfo.DataBean>> queryUserList(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body Map<String,Object> map);

    //获取首页轮播图信息
    @POST("agentApi2/banner/findBanner")
    b0<Result<List<BannerInfo.DataBean>>> findBanners();

    //查询业务数据
    @GET("agentApi2/merchant/countByBusinessProduct")
    b0<Result<List<BusinessProductInfo.DataBean>>> countByBusinessProduct();

    //支持的业务产品列表
    @POST("agentApi2/merchant/listBusinessProduct")
    b0<Result<List<ProductInfo>>> listBusinessProducts(@Body Map<String, Object> params);

    //商户汇总
    @GET("agentApi2/merchant/merchantSummary")
    b0<Result<MerchantSummary.DataBean>> getMerchantSummary();

    //今日商户新增
    @GET("agentApi2/merchant/merchantSummaryToday")
    b0<Result<MerchantSummary.DataBean>> getMerchantSummaryToday();

    /**
     * pageNo and pageSize go into the path as their decimal strings. For example, page 1 with size
     * 20 gives ".../listMerchantInfo/1/20". Paging is on the server, so the same page size must be
     * kept while scrolling.
     */
    @POST("agentApi2/merchant/listMerchantInfo/{pageNo}/{pageSize}")
    b0<Result<List<MerchantManagerInfo.DataBean>>> listMerchantInfos(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * No parameters. The server works out the scope from the session.
     */
    @GET("agentApi2/merchant/queryMerchantParams")
    b0<Result<MerchantParamsInfo.DataBean>> queryMerchantParams();

    /**
     * merchantNo is URL-encoded into the path, so characters like '/' cannot break the route.
     */
    @GET("agentApi2/merchant/getMerchantDetails/{merchantNo}")
    b0<Result<MenchantDetailInfo.DataBean>> getMerchantDetails(@Path("merchantNo") String merchantNo);

    /**
     * Lists the business products the merchant can switch to. It is meant to come before
     * replaceBusinessProduct.
     */
    @GET("agentApi2/merchant/listCanReplaceBpInfo/{merchantNo}")
    b0<Result<List<BpInfo.DataBean>>> listCanReplaceBpInfo(@Path("merchantNo") String merchantNo);

    /**
     * Sends the replacement chosen from listCanReplaceBpInfo.
     */
    @POST("agentApi2/merchant/replaceBusinessProduct")
    b0<Result<String>> replaceBusinessProduct(@Body Map<String, Object> params);

    //送机具
    @POST("agentApi2/machinemanage/manageTerminal")
    b0<Result<DevicesManageInfo.DataBean>> manageTerminal(@Body Map<String, Object> params);

    //即刻送机
    @POST("agentApi2/machinemanage/terminalRelease")
    b0<Result<String>> releaseTerminal(@Body Map<String, Object> params);

    /**
     * All filtering goes in the body. This path takes no page arguments.
     */
    @POST("agentApi2/machinemanage/getAllByCondition")
    b0<Result<List<DevicesManageListInfo.DataBean>>> getDevicesByCondition(@Body Map<String, Object> params);

    //查询今日新增代理商数量
    @GET("agentApi2/merchant/countTodayByDirectAgent/{pageNo}/{pageSize}")
    b0<Result<List<AgentSummaryInfo.DataBean>>> countTodayByDirectAgent(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize);
    //查询代理商汇总统计
    @GET("agentApi2/merchant/countByDirectAgent/{pageNo}/{pageSize}")
    b0<Result<List<AgentSummaryInfo.DataBean>>> countByDirectAgent(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * Paged version of the agent list. queryAgentInfoList takes paging in the body instead.
     */
    @POST("agentApi2/agentInfo/listAgentInfo/{pageNo}/{pageSize}")
    b0<Result<List<AgentInfo>>> listAgentInfo(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * Any paging for this call goes in the map, not the path.
     */
    @POST("agentApi2/agentInfo/queryAgentInfoList")
    b0<Result<AgentManagerInfo.DataBean>> queryAgentInfoList(@Body Map<String, Object> params);

    /**
     * The response type is ValidateCardIdInfo, not a plain String, so callers read fields from it.
     */
    @POST("agentApi2/agentInfo/insertAgent")
    b0<Result<ValidateCardIdInfo>> insertAgent(@Body Map<String, Object> params);

    /**
     * Saves share changes. Read the current values with getAgentShareDetail first.
     */
    @POST("agentApi2/agentInfo/updateAgentShare")
    b0<Result<String>> updateAgentShare(@Body Map<String, Object> params);

    @FormUrlEncoded
    @POST
    b0<ResultCallBack> postFormByUrl(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * GET to a caller-supplied URL, with the map sent as query parameters. The null rules for the
     * map are the same as for postFormByUrl.
     */
    @GET
    b0<ResultCallBack> getByUrl(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    @Streaming
    b0<Result<ResultCallBack>> downloadByUrl(@Url String url);

    //根据代理商编号，查询代理商信息
    @GET("agentApi2/agentInfo/queryAgentInfoByNo/{agent_no}")
    b0<Result<AgentBaseInfo.DataBean>> getAgentInfoByNo(@Path("agent_no") String agent_no);

    //进件相关
    @Headers("isSkip: 10086")
    @Multipart
    @POST("agentApi2/merchantInfo/addAcqMerInfo")
    b0<Result<String>> addAcqMerInfo(@Part("params") d0 params, @Part List<y.b_2> list);

    /**
     * No parameters, and a list comes back. An empty list is a valid result.
     */
    @GET("agentApi2/merchantInfo/getAcqMerMcc")
    b0<Result<List<AcqMerMccInfo.DataBean>>> getAcqMerMccs();

    //校验身份证号码是否存在
    @GET("agentApi2/merchantInfo/validateCard/{id_card_no}")
    b0<Result<ValidateCardIdInfo>> validateCardId(@Path("id_card_no") @h0 String id_card_no);

    @GET("agentApi2/merchantInfo/checkSettleAccountNo/{settleAccountNo}")
    b0<Result<OpenBankNameInfo>> checkSettleAccountNo(@Path("settleAccountNo") @h0 String settleAccountNo);

    //校验进件申请填写的信息是否完整正确，并返回确认结果
    @POST("agentApi2/merchantInfo/baseInfoCheck")
    b0<Result<CheckBaseInfo>> checkBaseInfo(@Body Map<String, Object> params);

    //查询进件商户基本信息
    @POST("agentApi2/merchantInfo/queryMerItemDetails")
    b0<Result<InsertMerDetailInfo.DataBean>> queryMerItemDetails(@Body Map<String, Object> params);


    /**
     * Multipart upload. The "params" part carries the form data and the list carries the files.
     * The isSkip header is sent only on the calls marked with it, so removing it changes how those
     * requests are treated on the way out.
     */
    @Headers("isSkip: 10086")
    @Multipart
    @POST("agentApi2/merchantInfo/insertMerchantInfo")
    b0<Result<String>> insertMerchantInfo(@Part("params") d0 params, @Part List<y.b_2> list);

    /**
     * merchantNo fills the path and is URL-encoded by Retrofit. A null merchantNo makes Retrofit
     * throw before any request is sent.
     */
    @Headers("isSkip: 10086")
    @Multipart
    @POST("agentApi2/merchantInfo/updateMerchantInfo/{merchantNo}")
    b0<Result<String>> updateMerchantInfo(@Part("params") d0 params, @Part List<y.b_2> list, @Path("merchantNo") String merchantNo);

    /**
     * Paging, if any, is in the body map.
     */
    @POST("agentApi2/merchantInfo/getMerchantInfoList")
    b0<Result<MerInfo.DataBean>> getMerchantInfoList(@Body Map<String, Object> params);

    /**
     * The body decides which merchant's products are returned.
     */
    @POST("agentApi2/merchantInfo/getMerProductList")
    b0<Result<List<MerProductInfo.DataBean>>> getMerProducts(@Body Map<String, Object> params);

    /**
     * Fetches service info by the body map.
     */
    @POST("agentApi2/merchantInfo/getServiceInfoByParams")
    b0<Result<ServiceInfo.DataBean>> getServiceInfoByParams(@Body Map<String, Object> params);

    // 消息列表
    @POST("agentApi2/notice/getMsgList")
    b0<Result<List<NoticeInfo.DataBean>>> getNoticeMessages(@Body Map<String, Object> params);

    // 消息公告列表
    @POST("agentApi2/notice/getHomeMsg")
    b0<Result<List<NoticeInfo.DataBean>>> getHomeNotices();

    // 商户预警
    @POST("agentApi2/data/queryMerchantEarlyWarning")
    b0<Result<List<MerchantWarning>>> getMerchantEarlyWarnings(@Body Map<String, Object> params);

    /**
     * Trend data. The range and type fields come from the body map.
     */
    @POST("agentApi2/data/viewDataTrend")
    b0<Result<ViewDataTrendInfo.DataBean>> viewDataTrend(@Body Map<String, Object> params);

    //获取其招募信息
    @POST("agentApi2/superPush/getOldSuperPushList")
    b0<Result<InviteFriendsInfo.DataBean>> getOldSuperPushInvites(@Body Map<String, Object> params);

    @Headers("isSkip: 10086")
    @Multipart
    @POST("agentApi2/problem/submitFeedback")
    b0<Result<String>> submitFeedback(@PartMap Map<String, Object> params, @Part List<y.b_2> list);

    /**
     * Sent as a POST with no body.
     */
    @POST("agentApi2/problem/getProblemTypeList")
    b0<Result<ProblemTypeInfo.DataBean>> getProblemTypes();

    /**
     * user_id goes in the path. It is non-null by annotation, and an empty id leaves an empty path
     * segment.
     */
    @GET("agentApi2/terminalApplyRecord/countTerminalApplyRecord/{user_id}")
    b0<Result<String>> countTerminalApplyRecords(@Path("user_id") @h0 String user_id);

    //获取商户数据
    @POST("agentApi2/merchant/wildcardMerList")
    b0<Result<List<MerFilterInfo.DataBean>>> queryWildcardMerList(@Body Map<String, Object> params);

    /**
     * Paging is in the path and the filters are in the body.
     */
    @POST("agentApi2/terminalApplyRecord/getTerminalApplyRecord/{pageNo}/{pageSize}")
    b0<Result<TerminalApplyRecordInfo.DataBean>> getTerminalApplyRecords(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * Activity types for terminals. The body selects the scope.
     */
    @POST("agentApi2/machinemanage/getActivityTypes")
    b0<Result<List<ActSubTypesInfo.DataBean>>> getActivityTypes(@Body Map<String, Object> params);

    // 更新机具记录修改状态
    @POST("agentApi2/terminalApplyRecord/updateModifyTerminalApplyRecord")
    b0<Result<String>> updateTerminalApplyRecord(@Body Map<String, Object> params);


    //主页交易总量
    @GET("agentApi2/order/loadIndexData")
    b0<Result<LoadIndexDataInfo.DataBean>> getLoadIndexData();

    /**
     * Same path as getOldSuperPushInvites, but the body is parsed as a different type. The shape
     * of the request map decides which payload comes back, so each method must get the params its
     * own screen builds.
     */
    @POST("agentApi2/superPush/getOldSuperPushList")
    b0<Result<TransactionIncomeInfo.DataBean>> getOldSuperPushIncome(@Body Map<String, Object> params);

    //获取当月交易数据
    @POST("agentApi2/order/monthSumTransAmount")
    b0<Result<MonthSumTransAmountInfo.DataBean>> getMonthSumTransAmount(@Body Map<String, Object> params);

    /**
     * Returns the switch state as a raw String. Callers parse it themselves.
     */
    @POST("agentApi2/profit/getFunctionSwitch")
    b0<Result<String>> getFunctionSwitch();

    //交易
    @POST("agentApi2/order/queryTransOrderForPage/{pageNo}/{pageSize}")
    b0<Result<TransDetailInfo.DataBean>> queryTransOrderPage(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * Order detail data, keyed by the body map.
     */
    @POST("agentApi2/order/transOrderDataDetail")
    b0<Result<TransOrderDataDetailInfo.DataBean>> getTransOrderDataDetail(@Body Map<String, Object> params);

    /**
     * orderNo goes in the path and is URL-encoded.
     */
    @GET("agentApi2/order/showOrderDetail/{orderNo}")
    b0<Result<TransOrderDetailInfo.DataBean>> showOrderDetail(@Path("orderNo") String orderNo);

    /**
     * Grouped totals. The grouping keys come from the body.
     */
    @POST("agentApi2/order/groupSummaryTransOrder")
    b0<Result<TransCollectInfo.DataBean>> groupSummaryTransOrder(@Body Map<String, Object> params);

    //提现
    @POST("agentApi2/profit/withdrawDeposit")
    b0<Result<String>> withdrawDeposit(@Body Map<String, Object> params);

    /**
     * One endpoint for cash password actions. Which action runs depends on the body.
     */
    @POST("agentApi2/profit/handlerCashPassword")
    b0<Result<String>> handleCashPassword(@Body Map<String, Object> params);

    /**
     * agent_no is sent under the path key "agent_no", even though the Java parameter is called
     * agentNo.
     */
    @GET("agentApi2/agentInfo/getAgentRateList/{agent_no}")
    b0<Result<List<AgentRateInfo>>> getAgentRates(@Path("agent_no") String agentNo);

    /**
     * Same path-key rule as getAgentRates.
     */
    @GET("agentApi2/agentInfo/getAgentQuotaList/{agent_no}")
    b0<Result<List<AgentQuotaInfo>>> getAgentQuotas(@Path("agent_no") String agentNo);

    /**
     * Same path-key rule as getAgentRates.
     */
    @GET("agentApi2/agentInfo/getAgentProductList/{agent_no}")
    b0<Result<List<AgentProductInfo>>> getAgentProducts(@Path("agent_no") String agentNo);

    /**
     * Hardware products, keyed by agent_no in the path.
     */
    @GET("agentApi2/merchantInfo/getHardProduct/{agent_no}")
    b0<Result<List<HardWareInfo.DataBean>>> getHardProducts(@Path("agent_no") String agentNo);

    /**
     * Keyed by agent_no in the path.
     */
    @GET("agentApi2/merchantInfo/getBpId/{agent_no}")
    b0<Result<List<AgentBpInfo>>> getBpIds(@Path("agent_no") String agent_no);

    /**
     * Keyed by agent_no in the path.
     */
    @GET("agentApi2/merchantInfo/getAgentTeams/{agent_no}")
    b0<Result<List<AgentTeamsInfo>>> getAgentTeams(@Path("agent_no") String agent_no);

    /**
     * shareId is a long put into the path as digits. For example, 123 with page 1 and size 10
     * gives ".../123/1/10".
     */
    @GET("agentApi2/agentInfo/selectAgentShare/{shareId}/{pageNo}/{pageSize}")
    b0<Result<UpdatePofitInfo.DataBean>> getAgentShareDetail(@Path("shareId") long shareId, @Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    /**
     * Keyed by agent_no in the path.
     */
    @GET("agentApi2/agentInfo/getAgentShareApiList/{agent_no}")
    b0<Result<List<AgentShareRateInfo>>> getAgentShareRates(@Path("agent_no") String agentNo);

    /**
     * Shared profit data, with the scope set in the body.
     */
    @POST("agentApi2/profit/getProfitPubData")
    b0<Result<GetProfitPubDataInfo.DataBean>> getProfitPubData(@Body Map<String, Object> params);

    // 根据代理商编号，查询收益账户信息
    @POST("agentApi2/profit/getProfitBalance")
    b0<Result<ProfitBalanceInfo.DataBean>> getProfitBalance(@Body Map<String, Object> params);
    /**
     * The period for the trend is set in the body.
     */
    @POST("agentApi2/profit/getProfitTendency")
    b0<Result<List<ProfitTrendInfo.DataBean>>> getProfitTendency(@Body Map<String, Object> params);

    /**
     * Profit list. Paging goes in the body.
     */
    @POST("agentApi2/profit/getProfitList")
    b0<Result<ProfitInfo.DataBean>> getProfitList(@Body Map<String, Object> params);

    /**
     * Detail for one entry, chosen by the body.
     */
    @POST("agentApi2/profit/getProfitDetail")
    b0<Result<ProfitAccInfo.DataBean>> getProfitDetail(@Body Map<String, Object> params);

    /**
     * Daily profit, with the day set in the body.
     */
    @POST("agentApi2/profit/getProfitDay")
    b0<Result<ProfitDayInfo.DataBean>> getProfitDay(@Body Map<String, Object> params);

    // 用户海报分享相关图片
    @GET("agentApi2/agentInfo/selectPoster")
    b0<Result<List<ShowBill>>> getPosters();

    /**
     * clientFlag goes in the path.
     */
    @GET("agentApi2/agentInfo/cjtParams/{clientFlag}")
    b0<Result<CJTParams.DataBean>> getCjtParams(@Path("clientFlag") String clientFlag);

    /**
     * sysKey goes in the path and is required.
     */
    @GET("agentApi2/surveyOrderInfo/selectBySysKey/{sysKey}")
    b0<Result<List<SelectOptionInfo>>> getSurveyOptionsBySysKey(@Path("sysKey") @h0 String sysKey);

    /**
     * No parameters.
     */
    @GET("agentApi2/surveyOrderInfo/selectAdrees")
    b0<Result<SelectAdreesInfo.DataBean>> getSelectAddress();

    /**
     * Paging is in the path and the conditions are in the body.
     */
    @POST("agentApi2/surveyOrderInfo/selectSurveyOrderByConditions/{pageNo}/{pageSize}")
    b0<Result<SurveyOrderInfo>> querySurveyOrders(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * order_no goes in the path and is required.
     */
    @GET("agentApi2/surveyOrderInfo/selectSurveyOrderDetail/{order_no}")
    b0<Result<SurveyOrderDetailInfo>> getSurveyOrderDetail(@Path("order_no") @h0 String order_no);

    /**
     * Multipart reply with a "params" part plus file parts. It follows the same pattern as
     * insertMerchantInfo.
     */
    @Headers("isSkip: 10086")
    @Multipart
    @POST("agentApi2/surveyOrderInfo/insertOrUpdateReply")
    b0<Result<InsertOrUpdateReplyInfo>> insertOrUpdateReply(@Part("params") d0 params, @Part List<y.b_2> list);

    /**
     * A state change done over GET, with both ids in the path. Retrying it sends the same change
     * again.
     */
    @GET("agentApi2/surveyOrderInfo/updateReplyStatus/{order_no}/{agent_no}")
    b0<Result<CommInfo>> updateReplyStatus(@Path("order_no") @h0 String order_no, @Path("agent_no") @h0 String agent_no);

    /**
     * Path order is pageNo, then pageSize, then order_no. The parameters must line up with those
     * names.
     */
    @GET("agentApi2/surveyOrderInfo/selectReplyRecord/{pageNo}/{pageSize}/{order_no}")
    b0<Result<ReplayRecordInfo>> getReplyRecords(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Path("order_no") @h0 String order_no);

    /**
     * The services returned depend on the body.
     */
    @POST("agentApi2/agentInfo/getAgentServices")
    b0<Result<List<AgentServicesInfo>>> getAgentServices(@Body Map<String, Object> params);

    //app基本信息
    @POST("agentApi2/publicData/getAppInfo")
    b0<Result<List<AppInfo>>> getAppInfos();

    /**
     * Sent as a POST with no body.
     */
    @POST("agentApi2/publicData/getPublicData")
    b0<Result<PubDataInfo.DataBean>> getPublicData();

    /**
     * The home menu config depends on the body.
     */
    @POST("agentApi2/aatActivity/getAatAgentAppActivityConfig")
    b0<Result<HomeMenuBean.DataBean>> getAatAgentAppActivityConfig(@Body Map<String, Object> params);

    /**
     * Sent as a POST with no body.
     */
    @POST("agentApi2/aatActivity/getAgentSuspendConfig")
    b0<Result<SuspendConfigInfo.DataBean>> getAgentSuspendConfig();


    //指派激活码
    @POST("agentApi2/activationCode/assignParentCode")
    b0<Result<ActCodeResultInfo.DataBean>> assignParentCode(@Body Map<String, Object> params);

    //回收激活码
    @POST("agentApi2/activationCode/recoveryParentCode")
    b0<Result<ActCodeResultInfo.DataBean>> recoveryParentCode(@Body Map<String, Object> params);

    //汇总激活码信息
    @POST("agentApi2/activationCode/summaryParentCode")
    b0<Result<ParentCodeInfo.DataBean>> summaryParentCode();

    /**
     * Returns the image as a Base64 string, which the caller must decode.
     */
    @POST("agentApi2/activationCode/getActCodePosteraliImgBase64")
    b0<Result<String>> getActCodePosterImgBase64(@Body Map<String, Object> params);


    /**
     * Send and receive flow records, filtered by the body.
     */
    @POST("agentApi2/machinemanage/getSnSendAndRecInfo")
    b0<Result<List<FlowRecordInfo.DataBean>>> getSnSendAndRecInfos(@Body Map<String, Object> params);

    //收发货记录
    @POST("agentApi2/machinemanage/getSnSendAndRecDetail")
    b0<Result<List<String>>> getSnSendAndRecDetail(@Body Map<String, Object> params);

    /**
     * Changes the activity type. Run changeActivityTypeNoCheck first to see the effect.
     */
    @POST("agentApi2/machinemanage/changeActivityTypeNo")
    b0<Result<String>> changeActivityTypeNo(@Body Map<String, Object> params);

    /**
     * The check step that comes before changeActivityTypeNo.
     */
    @POST("agentApi2/machinemanage/changeActivityTypeNoCheck")
    b0<Result<DevCheckUpdateInfo.DataBean>> changeActivityTypeNoCheck(@Body Map<String, Object> params);

    //商户进件信息详情
    @GET("agentApi2/merchantInfo/getAcqMerInfoDetails/{acq_into_no}/{agent_no}")
    b0<Result<AcqMerDetailInfo.DataBean>> getAcqMerInfoDetails(@Path("acq_into_no") String acq_into_no, @Path("agent_no") String agent_no);

    // 商户进件列表
    @POST("agentApi2/merchantInfo/getAcqMerInfoList")
    b0<Result<AcqMerInfo.DataBean>> getAcqMerInfoList(@Body Map<String, Object> params);

    //被申请的商户信息详情
    @POST("agentApi2/merchantInfo/initApplySpecialMer/{merchantNo}")
    b0<Result<AcqMerDetailInfo.DataBean>> initApplySpecialMer(@Path("merchantNo") String merchantNo, @Body Map<String, Object> params);

    //查询银行联行号
    @POST("agentApi2/merchantInfo/getBankAndCnap")
    b0<Result<BankAndCnapInfo.DataBean>> getBankAndCnap(@Body Map<String, Object> params);

    //银行列表查询
    @POST("agentApi2/settleCard/getBankInfoList")
    b0<Result<BankListInfo.DataBean>> getBankInfoList();

    /**
     * Sent as a POST with no body. An empty list means no cards are bound.
     */
    @POST("agentApi2/settleCard/getSettlementCardList")
    b0<Result<List<BankCardInfo.DataBean>>> getSettlementCards();

    /**
     * The answer comes back as a String. Check it before calling saveAgentSettleCard.
     */
    @POST("agentApi2/settleCard/canSaveSettleCard")
    b0<Result<String>> canSaveSettleCard();

    /**
     * Saves the card described in the body.
     */
    @POST("agentApi2/settleCard/saveAgentSettleCard")
    b0<Result<String>> saveAgentSettleCard(@Body Map<String, Object> params);

    /**
     * Marks the card given in the body as the default.
     */
    @POST("agentApi2/settleCard/defaultSettleCard")
    b0<Result<String>> setDefaultSettleCard(@Body Map<String, Object> params);

    /**
     * The result carries unbind info, not a plain status.
     */
    @POST("agentApi2/settleCard/removeSettleCard")
    b0<Result<UnbindSettleCardInfo>> removeSettleCard(@Body Map<String, Object> params);

    /**
     * Here pageNo and pageSize are Strings, unlike most paged calls. Callers must pass digits,
     * because Retrofit sends the text as it is.
     */
    @POST("agentApi2/settleCard/queryWithdrawRecordList/{pageNo}/{pageSize}")
    b0<Result<WithdrawRecordInfo.DataBean>> queryWithdrawRecordList(@Path("pageNo") String pageNo, @Path("pageSize") String pageSize,
            @Body Map<String, Object> params);

    /**
     * Home data, with the scope set in the body.
     */
    @POST("agentApi2/threeData/threeDataHome")
    b0<Result<ThreeDatasInfo.DataBean>> getThreeDataHome(@Body Map<String, Object> params);

    /**
     * Census data, filtered by the body.
     */
    @POST("agentApi2/threeData/agentCensus")
    b0<Result<List<AchievementDetailInfo.DataBean>>> getAgentCensus(@Body Map<String, Object> params);

    /**
     * Trend data, filtered by the body.
     */
    @POST("agentApi2/threeData/trend")
    b0<Result<DataTrendInfo.DataBean>> getDataTrend(@Body Map<String, Object> params);

    /**
     * The isSkip header is sent with this GET. The team list takes no parameters.
     */
    @GET("agentApi2/threeData/teamSelectList")
    @Headers("isSkip: 10086")
    b0<Result<List<ThreeDataTeamInfo.DataBean>>> getThreeDataTeams();

    /**
     * The map is sent as a query string. Null values are rejected by Retrofit.
     */
    @GET("agentApi2/threeData/detail")
    @Headers("isSkip: 10086")
    b0<Result<ThreeDataDetaiIsInfo.DataBean>> getThreeDataDetail(@QueryMap Map<String, Object> params);

    /**
     * Same query-map rules as getThreeDataDetail.
     */
    @GET("agentApi2/threeData/collectQuery")
    @Headers("isSkip: 10086")
    b0<Result<ThreeDataCollectInfo.DataBean>> getThreeDataCollect(@QueryMap Map<String, Object> params);

    /**
     * Carries the isSkip header. Paging is in the path and the filters are in the body.
     */
    @Headers("isSkip: 10086")
    @POST("agentApi2/threeData/getChildrenAgent/{pageNo}/{pageSize}")
    b0<Result<List<AgentInfo>>> getChildrenAgents(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * Note the path has no "/threeData/" segment before the page numbers.
     */
    @POST("agentApi2/threeDataDetail/{pageNo}/{pageSize}")
    b0<Result<List<AchievementDetailInfo.DataBean>>> listThreeDataDetail(@Path("pageNo") int pageNo, @Path("pageSize") int pageSize,
            @Body Map<String, Object> params);


}
