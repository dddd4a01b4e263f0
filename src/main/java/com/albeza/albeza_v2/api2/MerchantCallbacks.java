package com.albeza.albeza_v2.api2;

import androidx.annotation.h0;

import com.albeza.albeza_v2.presenter.base.Callbacks;
import com.albeza.albeza_v2.bean.AcqMerDetailInfo;
import com.albeza.albeza_v2.bean.AgentBpInfo;
import com.albeza.albeza_v2.bean.InsertMerParams;
import com.albeza.albeza_v2.bean.ReplayRecordInfo;
import com.albeza.albeza_v2.bean.SelectBySyskeyInfo;
import com.albeza.albeza_v2.bean.ServiceInfo;
import com.albeza.albeza_v2.constant.ListType;
import com.albeza.albeza_v2.constant.QueryType;
import com.albeza.albeza_v2.constant.StatusType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request contracts whose results are delivered through the callbacks declared in {@link Callbacks}.
 */
public interface MerchantCallbacks extends Callbacks {
    /**
     * Java forbids a class from implementing the same generic interface twice with different type
     * arguments, so one implementer can serve only one T per interface. This is why contracts with
     * identical shapes exist as separate numbered copies.
     */
    interface NoArgCallback<T> {
        /**
         * The final modifier on interface parameters is not part of the signature and does not
         * bind implementers; they may declare the parameter without it.
         */
        void requestNoArg(final ResultCallback<T> callback);
    }

    interface NoArgCallbackSecond<T> {
        void requestNoArgSecond(final ResultCallback<T> callback);
    }

    interface NoArgCallbackThird<T> {
        void requestNoArgThird(final ResultCallback<T> callback);
    }

    /**
     * The two ints come before the map, and callers rely on that order. Swapping them still
     * compiles, since both are int, but the arguments would arrive in each other's place.
     */
    interface IntIntMapCallback<T> {
        void requestIntIntMap(@h0 int first, @h0 int second,
                @h0 Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface NoArgCallbackFourth<T> {
        void requestNoArgFourth(final ResultCallback<T> callback);
    }

    interface StringCallback<T> {
        void requestString(@h0 String first, final ResultCallback<T> callback);
    }

    interface MapCallback<T> {
        void requestMap(@h0 Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface StringCallbackSecond<T> {
        void requestStringSecond(@h0 String first, final ResultCallback<T> callback);
    }

    interface NoArgCallbackFifth<T> {
        void requestNoArgFifth(final ResultCallback<T> callback);
    }

    interface NoArgCallbackSixth<T> {
        void requestNoArgSixth(final ResultCallback<T> callback);
    }

    /**
     * The TwoString contracts all take two untyped Strings. Their order is kept only by position,
     * so the compiler cannot catch callers that pass them reversed.
     */
    interface TwoStringCallback<T> {
        void requestTwoString(String first, String second, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackSecond<T> {
        void requestTwoStringSecond(String first, String second, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackThird<T> {
        void requestTwoStringThird(String first, String second, final ResultCallback<T> callback);
    }

    interface MapCallbackSecond<T> {
        void requestMapSecond(Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface MapCallbackThird<T> {
        void requestMapThird(Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface MapCallbackFourth<T> {
        void requestMapFourth(Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface MapCallbackFifth<T> {
        void requestMapFifth(Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface StringMapCallback<T> {
        void requestStringMap(String first, Map<String, Object> params, final ResultCallback<T> callback);
    }

    /**
     * This contract reports through ProgressCallback rather than ResultCallback. Changing the
     * callback type changes what every caller receives, not only the parameter list.
     */
    interface TwoStringMapProgressCallback<T> {
        void requestTwoStringMap(String first, String second, Map<String, Object> params, final ProgressCallback<T> callback);
    }

    interface NoArgCallbackSeventh<T> {
        void requestNoArgSeventh(final ResultCallback<T> callback);
    }

    interface NoArgCallbackEighth<T> {
        void requestNoArgEighth(final ResultCallback<T> callback);
    }

    interface TwoStringCallbackFourth<T> {
        void requestTwoStringFourth(String first, String second, final ResultCallback<T> callback);
    }

    interface NoArgCallbackNinth<T> {
        void requestNoArgNinth(final ResultCallback<T> callback);
    }

    interface IntIntStringCallback<T> {
        void requestIntIntString(int first, int second, String third, final ResultCallback<T> callback);
    }

    interface ThreeStringCallback<T> {
        void requestThreeString(String first, String second, String third, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackFifth<T> {
        void requestTwoStringFifth(String first, String second, final ResultCallback<T> callback);
    }

    interface FiveStringCallback<T> {
        void requestFiveString(String first, String second, String third, @h0 String fourth, @h0 String fifth,
                final ResultCallback<T> callback);
    }

    interface IntIntThreeStringCallback<T> {
        void requestIntIntThreeString(@h0 int first, @h0 int second, @h0 String third,
                String fourth, String fifth, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackSixth<T> {
        void requestTwoStringSixth(String first, String second, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackSeventh<T> {
        void requestTwoStringSeventh(String first, String second, final ResultCallback<T> callback);
    }

    interface NoArgCallbackTenth<T> {
        void requestNoArgTenth(final ResultCallback<T> callback);
    }

    interface NoArgCallbackEleventh<T> {
        void requestNoArgEleventh(final ResultCallback<T> callback);
    }

    interface TwoStringCallbackEighth<T> {
        void requestTwoStringEighth(String first, String second, final ResultCallback<T> callback);
    }

    /**
     * The parameter list must stay in step with every implementer and caller, since the three list
     * arguments of ServiceInfo beans differ only by element type. Generic erasure makes them
     * indistinguishable at run time.
     */
    interface MerchantParamsCallback<T> {
        void requestMerchantParams(String batchNo, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro merBusPro, InsertMerParams.MerCardInfo mar,
                List<ServiceInfo.DataBean.ServiceRateBean> serviceRateBeanList, List<ServiceInfo.DataBean.ServiceQuotaBean> serviceQuotaBeanList,
                List<InsertMerParams.MerRequireItem> merRequireItemList, List<ServiceInfo.DataBean.ServiceInfoBean> serviceParams, List<String> visitImgList,
                final ResultCallback<T> callback);
    }

    interface StringProgressCallback<T> {
        void requestStringProgress(String first, final ProgressCallback<T> callback);
    }

    interface IntStringProgressCallback<T> {
        void requestIntStringProgress(int first, String second, final ProgressCallback<T> callback);
    }

    interface SevenStringCallback<T> {
        void requestSevenString(String first, String second, String third, String fourth, String fifth, String sixth, String seventh,
                final ResultCallback<T> callback);
    }

    interface ThreeStringCallbackSecond<T> {
        void requestThreeStringSecond(String first, String second, String third, final ResultCallback<T> callback);
    }

    interface FourStringCallback<T> {
        void requestFourString(String first, String second, String third, String fourth, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackNinth<T> {
        void requestTwoStringNinth(String first, String second, final ResultCallback<T> callback);
    }

    interface StringCallbackThird<T> {
        void requestStringThird(String first, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackTenth<T> {
        void requestTwoStringTenth(String first, String second, final ResultCallback<T> callback);
    }

    /**
     * This has the same parameter list as MerchantParamsCallback but a different method name. A
     * class can therefore implement both and give each its own behaviour. A change to one
     * signature is not carried over to the other.
     */
    interface MerchantParamsCallbackSecond<T> {
        void requestMerchantParamsSecond(String batchNo, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro merBusPro, InsertMerParams.MerCardInfo mar,
                List<ServiceInfo.DataBean.ServiceRateBean> serviceRateBeanList, List<ServiceInfo.DataBean.ServiceQuotaBean> serviceQuotaBeanList,
                List<InsertMerParams.MerRequireItem> merRequireItemList, List<ServiceInfo.DataBean.ServiceInfoBean> serviceParams, List<String> visitImgList,
                final ResultCallback<T> callback);
    }

    interface NoArgCallbackTwelfth<T> {
        void requestNoArgTwelfth(final ResultCallback<T> callback);
    }

    interface NoArgCallbackThirteenth<T> {
        void requestNoArgThirteenth(final ResultCallback<T> callback);
    }

    interface TwoStringCallbackEleventh<T> {
        void requestTwoStringEleventh(String first, String second, final ResultCallback<T> callback);
    }

    /**
     * The first argument is marked with QueryType.Def, so lint checks it against the values that
     * annotation declares. The remaining four Strings carry no such check.
     */
    interface QueryTypeFourStringCallback<T> {
        void requestQueryTypeFourString(@QueryType.Def String first, String second, String third, String fourth, String fifth,
                final ResultCallback<T> callback);
    }

    interface StringCallbackFourth<T> {
        void requestStringFourth(String first, final ResultCallback<T> callback);
    }

    /**
     * Only the single argument is constrained by QueryType.Def; the callback is unchecked.
     */
    interface QueryTypeCallback<T> {
        void requestQueryType(@QueryType.Def String first, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackTwelfth<T> {
        void requestTwoStringTwelfth(String first, String second, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackThirteenth<T> {
        void requestTwoStringThirteenth(String first, String second, final ResultCallback<T> callback);
    }

    interface ThreeStringCallbackThird<T> {
        void requestThreeStringThird(String first, String second, String third, final ResultCallback<T> callback);
    }

    interface StringCallbackFifth<T> {
        void requestStringFifth(String first, final ResultCallback<T> callback);
    }

    /**
     * Paging ints come first and three Strings follow, with progress reported instead of a single
     * result.
     */
    interface IntIntThreeStringProgressCallback<T> {
        void requestIntIntThreeStringProgress(int first, int second, String third, String fourth, String fifth, final ProgressCallback<T> callback);
    }

    /**
     * keyMap is declared as HashMap, not Map. Callers holding another Map implementation must copy
     * it into a HashMap before calling.
     */
    interface AcqMerDetailCallback<T> {
        void requestAcqMerDetail(AcqMerDetailInfo.DataBean.AcqMerInfoBean merInfo, HashMap<String, String> keyMap,
                final ResultCallback<T> callback);
    }

    interface NoArgCallbackFourteenth<T> {
        void requestNoArgFourteenth(final ResultCallback<T> callback);
    }

    interface FourStringCallbackSecond<T> {
        void requestFourStringSecond(String first, String second, String third, String fourth, final ResultCallback<T> callback);
    }

    interface StringCallbackSixth<T> {
        void requestStringSixth(String first, final ResultCallback<T> callback);
    }

    /**
     * The parameter is an ArrayList, so a List of any other kind will not compile here without
     * being converted.
     */
    interface AgentBpListCallback<T> {
        void requestAgentBpList(ArrayList<AgentBpInfo> AgentbpInfos, final ResultCallback<T> callback);
    }

    interface StringCallbackSeventh<T> {
        void requestStringSeventh(String first, final ResultCallback<T> callback);
    }

    interface MapCallbackSixth<T> {
        void requestMapSixth(Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface MapCallbackSeventh<T> {
        void requestMapSeventh(Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface StringCallbackEighth<T> {
        void requestStringEighth(String first, final ResultCallback<T> callback);
    }

    interface StringCallbackNinth<T> {
        void requestStringNinth(String first, final ResultCallback<T> callback);
    }

    /**
     * The id is a long while both search values are ints. Passing an id beyond the int range is
     * only possible through this contract, not through the IntInt ones.
     */
    interface LongIntIntCallback<T> {
        void requestLongIntInt(long id, int searchTargetType, int searchTarget, final ResultCallback<T> callback);
    }

    interface EightStringCallback<T> {
        void requestEightString(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth,
                final ResultCallback<T> callback);
    }

    interface StringCallbackTenth<T> {
        void requestStringTenth(String first, final ResultCallback<T> callback);
    }

    interface StringCallbackEleventh<T> {
        void requestStringEleventh(String first, final ResultCallback<T> callback);
    }

    /**
     * Results arrive through PageResultCallback, unlike the plain ResultCallback of most siblings.
     * The three trailing ints follow seven Strings in a fixed order.
     */
    interface SevenStringThreeIntCallback<T> {
        void requestSevenStringThreeInt(String first, String second, String third, String fourth, String fifth, String sixth, String seventh,
                int eighth, int ninth, int tenth, final PageResultCallback<T> callback);
    }

    interface StringCallbackTwelfth<T> {
        void requestStringTwelfth(String first, final ResultCallback<T> callback);
    }

    interface MapProgressCallback<T> {
        void requestMapProgress(Map<String, Object> params, final ProgressCallback<T> callback);
    }

    interface ThreeStringCallbackFourth<T> {
        void requestThreeStringFourth(String first, String second, String third, final ResultCallback<T> callback);
    }

    interface StringCallbackThirteenth<T> {
        void requestStringThirteenth(String first, final ResultCallback<T> callback);
    }

    interface StringCallbackFourteenth<T> {
        void requestStringFourteenth(String first, final ResultCallback<T> callback);
    }

    interface ThreeStringCallbackFifth<T> {
        void requestThreeStringFifth(String first, String second, String third, final ResultCallback<T> callback);
    }

    interface StringCallbackFifteenth<T> {
        void requestStringFifteenth(String first, final ResultCallback<T> callback);
    }

    interface IntIntTwoStringCallback<T> {
        void requestIntIntTwoString(int first, int second, String third, String fourth, final ResultCallback<T> callback);
    }

    interface StringCallbackSixteenth<T> {
        void requestStringSixteenth(String first, final ResultCallback<T> callback);
    }

    interface NoArgCallbackFifteenth<T> {
        void requestNoArgFifteenth(final ResultCallback<T> callback);
    }

    /**
     * Both a map and a separate String list are taken. Values meant for the list do not belong in
     * the map, or the other way round.
     */
    interface MapStringListCallback<T> {
        void requestMapStringList(Map<String, Object> params, List<String> list, final ResultCallback<T> callback);
    }

    interface NoArgCallbackSixteenth<T> {
        void requestNoArgSixteenth(final ResultCallback<T> callback);
    }

    interface NoArgCallbackSeventeenth<T> {
        void requestNoArgSeventeenth(final ResultCallback<T> callback);
    }

    /**
     * The paged variant of IntIntMapCallback. It shares that contract's argument shape but hands
     * back a PageResultCallback.
     */
    interface IntIntMapPageCallback<T> {
        void requestIntIntMapPage(int first, int second, Map<String, Object> params, final PageResultCallback<T> callback);
    }

    interface IntIntCallback<T> {
        void requestIntInt(int first, int second, final ResultCallback<T> callback);
    }

    interface IntIntCallbackSecond<T> {
        void requestIntIntSecond(int first, int second, final ResultCallback<T> callback);
    }

    interface NoArgCallbackEighteenth<T> {
        void requestNoArgEighteenth(final ResultCallback<T> callback);
    }

    interface NoArgCallbackNineteenth<T> {
        void requestNoArgNineteenth(final ResultCallback<T> callback);
    }

    interface StringCallbackSeventeenth<T> {
        void requestStringSeventeenth(@h0 String first, final ResultCallback<T> callback);
    }

    interface StringCallbackEighteenth<T> {
        void requestStringEighteenth(@h0 String first, final ResultCallback<T> callback);
    }

    /**
     * This is the only contract besides NoArgOrStringCallback with two methods. An implementer
     * must supply both, even though they share identical parameter types and differ only by name.
     */
    interface DualMapCallback<T> {
        void requestDualMapFirst(Map<String, Object> params, final ResultCallback<T> callback);

        void requestDualMapSecond(Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface MapCallbackEighth<T> {
        void requestMapEighth(Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface MapCallbackNinth<T> {
        void requestMapNinth(Map<String, Object> params, final ResultCallback<T> callback);
    }

    /**
     * One implementer serves both the no-argument form and the String form of the same request, so
     * the two paths stay together in one class.
     */
    interface NoArgOrStringCallback<T> {
        void requestWithoutString(final ResultCallback<T> callback);

        void requestWithString(String first, final ResultCallback<T> callback);
    }

    interface FiveStringCallbackSecond<T> {
        void requestFiveStringSecond(String first, String second, String third, String fourth, String fifth, final ResultCallback<T> callback);
    }

    interface NoArgCallbackTwentieth<T> {
        void requestNoArgTwentieth(final ResultCallback<T> callback);
    }

    interface NoArgCallbackTwentyFirst<T> {
        void requestNoArgTwentyFirst(final ResultCallback<T> callback);
    }

    interface MapCallbackTenth<T> {
        void requestMapTenth(Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackFourteenth<T> {
        void requestTwoStringFourteenth(String first, String second, final ResultCallback<T> callback);
    }

    interface IntIntFourStringCallback<T> {
        void requestIntIntFourString(int first, int second, String third, String fourth, String fifth, String sixth,
                final ResultCallback<T> callback);
    }

    interface FourStringCallbackThird<T> {
        void requestFourStringThird(String first, String second, String third, String fourth, final ResultCallback<T> callback);
    }

    interface SixStringCallback<T> {
        void requestSixString(String first, String second, String third, String fourth, String fifth, String sixth,
                final ResultCallback<T> callback);
    }

    interface IntIntThreeStringCallbackSecond<T> {
        void requestIntIntThreeStringSecond(int first, int second, String third, String fourth, String fifth, final ResultCallback<T> callback);
    }

    /**
     * Only the second String is constrained by StatusType.Def; the first is free text. Swapping
     * them defeats the lint check without a compile error.
     */
    interface StatusTypeCallback<T> {
        void requestStatusType(String first, @StatusType.Def String second, final ResultCallback<T> callback);
    }

    /**
     * The third argument must be one of the ListType.Def values; the two ints precede it.
     */
    interface ListTypeCallback<T> {
        void requestListType(int first, int second, @ListType.Def String third, final ResultCallback<T> callback);
    }

    /**
     * This has the same shape and constraint as ListTypeCallback under a separate method name, so
     * both can be implemented by one class.
     */
    interface ListTypeCallbackSecond<T> {
        void requestListTypeSecond(int first, int second, @ListType.Def String third, final ResultCallback<T> callback);
    }

    interface NoArgCallbackTwentySecond<T> {
        void requestNoArgTwentySecond(final ResultCallback<T> callback);
    }

    interface MapCallbackEleventh<T> {
        void requestMapEleventh(Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface NoArgCallbackTwentyThird<T> {
        void requestNoArgTwentyThird(final ResultCallback<T> callback);
    }

    interface StringCallbackNineteenth<T> {
        void requestStringNineteenth(String first, final ResultCallback<T> callback);
    }

    interface IntIntMapCallbackSecond<T> {
        void requestIntIntMapSecond(int first, int second, Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface StringCallbackTwentieth<T> {
        void requestStringTwentieth(String first, @h0 final ResultCallback<T> callback);
    }

    interface ReplayRecordCallback<T> {
        /**
         * The two time Strings are passed as given and are not checked against each other here.
         * The boolean, bean and two String lists follow in a fixed order that callers must match.
         */
        void requestReplayRecord(String _startTime, String _endTime, boolean assistantCheck, ReplayRecordInfo.ListBean bean, List<String> cardTypesList, List<String> certTypes,
                @h0 final ResultCallback<T> callback);
    }

    interface IntIntStringCallbackSecond<T> {
        void requestIntIntStringSecond(int first, int second, @h0 String third,
                @h0 final ResultCallback<T> callback);
    }

    interface TwoStringCallbackFifteenth<T> {
        void requestTwoStringFifteenth(@h0 String first, @h0 String second,
                @h0 final ResultCallback<T> callback);
    }

    interface StringCallbackTwentyFirst<T> {
        void requestStringTwentyFirst(@h0 String first, @h0 final ResultCallback<T> callback);
    }

    /**
     * page and pageSize are plain ints with no range stated in this contract. The
     * SelectBySyskeyInfo argument is passed whole rather than as separate fields.
     */
    interface IntIntSelectBySyskeyCallback<T> {
        void requestSelectBySyskey(int page, int pageSize, @h0 SelectBySyskeyInfo info,
                @h0 final ResultCallback<T> callback);
    }

    interface StringCallbackTwentySecond<T> {
        void requestStringTwentySecond(@h0 String first, @h0 final ResultCallback<T> callback);
    }

    interface FiveStringCallbackThird<T> {
        void requestFiveStringThird(String first, @h0 String second, String third, String fourth, String fifth,
                @h0 final ResultCallback<T> callback);
    }

    /**
     * Progress reporting uses ProgressCallback. This is the progress counterpart of the
     * IntIntString result contracts.
     */
    interface IntIntStringProgressCallback<T> {
        void requestIntIntStringProgress(int first, int second, @h0 String third,
                @h0 final ProgressCallback<T> callback);
    }

    /**
     * This is the only no-argument contract that reports through ProgressCallback rather than
     * ResultCallback.
     */
    interface NoArgProgressCallback<T> {
        void requestNoArgProgress(@h0 final ProgressCallback<T> callback);
    }

    interface NoArgCallbackTwentyFourth<T> {
        void requestNoArgTwentyFourth(@h0 final ResultCallback<T> callback);
    }

    interface NoArgCallbackTwentyFifth<T> {
        void requestNoArgTwentyFifth(@h0 final ResultCallback<T> callback);
    }

    interface TwoStringCallbackSixteenth<T> {
        void requestTwoStringSixteenth(String first, String second, @h0 final ResultCallback<T> callback);
    }

    /**
     * Three ints in a row are distinguishable only by position, so an order mistake compiles
     * silently.
     */
    interface IntIntIntProgressCallback<T> {
        void requestIntIntIntProgress(int first, int second, int third, @h0 final ProgressCallback<T> callback);
    }

    interface NoArgCallbackTwentySixth<T> {
        void requestNoArgTwentySixth(@h0 final ResultCallback<T> callback);
    }

    interface NoArgCallbackTwentySeventh<T> {
        void requestNoArgTwentySeventh(@h0 final ResultCallback<T> callback);
    }

    interface NoArgCallbackTwentyEighth<T> {
        void requestNoArgTwentyEighth(@h0 final ResultCallback<T> callback);
    }

    interface NoArgCallbackTwentyNinth<T> {
        void requestNoArgTwentyNinth(@h0 final ResultCallback<T> callback);
    }

    interface TwoStringCallbackSeventeenth<T> {
        void requestTwoStringSeventeenth(@h0 String first, @h0 String second,
                @h0 final ResultCallback<T> callback);
    }
}
