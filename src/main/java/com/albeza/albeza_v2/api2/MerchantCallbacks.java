/*
 * Declares nested generic request contracts that callers use to start an operation and get its
 * outcome through a callback argument, because every method returns void and so cannot hand a
 * value back directly. Each contract ties its type parameter T to the callback it accepts, so an
 * implementation bound to, say, T = String can only report String values to that callback. Most
 * contracts report through ResultCallback, while some use ProgressCallback, PageResultCallback or
 * CodeCallback instead. The contracts keep no state and require no call order. A contract with a
 * single abstract method can be supplied as a lambda, but the few that declare two methods need a
 * full implementation.
 */
package com.albeza.albeza_v2.api2;

import androidx.annotation.NonNull;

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
     * The implementer gets only the callback, so anything it reports must come from sources it
     * reaches itself rather than from arguments.
     */
    interface NoArgCallback<T> {
        void requestNoArg(final ResultCallback<T> callback);
    }

    /**
     * Has the same shape as NoArgCallback but a different method name, so one class can implement
     * both and give each its own behaviour; with equal names the two would collapse into a single
     * method.
     */
    interface NoArgCallbackSecond<T> {
        void requestNoArgSecond(final ResultCallback<T> callback);
    }

    /**
     * Another no-argument variant; its method name differs from the other numbered no-argument
     * contracts, which keeps them separable when one class implements several.
     */
    interface NoArgCallbackThird<T> {
        void requestNoArgThird(final ResultCallback<T> callback);
    }

    /**
     * Two ints and a map travel together, and the map carries any further named values as String
     * keys with Object values; the outcome, typed by T, goes to the ResultCallback.
     */
    interface IntIntMapCallback<T> {
        void reqWithdrawRecord(@NonNull int first, @NonNull int second,
                @NonNull Map<String, Object> params, final ResultCallback<T> callback);
    }

    /**
     * No-argument variant with its own method name, reporting through ResultCallback like the
     * others in this numbered series.
     */
    interface NoArgCallbackFourth<T> {
        void requestNoArgFourth(final ResultCallback<T> callback);
    }

    /**
     * The string is marked NonNull, so nullability checkers warn when a caller passes null,
     * although the marker alone does not stop a null at run time.
     */
    interface StringCallback<T> {
        void requestString(@NonNull String first, final ResultCallback<T> callback);
    }

    /**
     * Values in the map are typed as Object, so callers can mix types, and an implementation has
     * to cast each value it reads back to the type it expects.
     */
    interface MapCallback<T> {
        void requestMap(@NonNull Map<String, Object> params, final ResultCallback<T> callback);
    }

    /**
     * Same shape as StringCallback, including the NonNull string, but with its own method name so
     * both can live in one class.
     */
    interface StringCallbackSecond<T> {
        void requestStringSecond(@NonNull String first, final ResultCallback<T> callback);
    }

    /**
     * No-argument variant in the numbered series; the name is all that sets it apart from its
     * neighbours.
     */
    interface NoArgCallbackFifth<T> {
        void requestNoArgFifth(final ResultCallback<T> callback);
    }

    interface NoArgCallbackSixth<T> {
        void requestNoArgSixth(final ResultCallback<T> callback);
    }

    /**
     * Neither string carries a nullability marker, so, unlike StringCallback, the contract itself
     * does not rule out null for them.
     */
    interface TwoStringCallback<T> {
        void requestTwoString(String first, String second, final ResultCallback<T> callback);
    }

    /**
     * Same two-string shape as TwoStringCallback under a different method name; the meaning of
     * each string is left to the implementation.
     */
    interface TwoStringCallbackSecond<T> {
        void requestTwoStringSecond(String first, String second, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackThird<T> {
        void requestTwoStringThird(String first, String second, final ResultCallback<T> callback);
    }

    /**
     * Unlike MapCallback, the map here has no NonNull marker, so the contract does not forbid a
     * null map.
     */
    interface MapCallbackSecond<T> {
        void requestMapSecond(Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface MapCallbackThird<T> {
        void requestMapThird(Map<String, Object> params, final ResultCallback<T> callback);
    }

    /**
     * Map-only variant; like the other unmarked map contracts it places no rule on whether the map
     * may be empty or null.
     */
    interface MapCallbackFourth<T> {
        void requestMapFourth(Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface MapCallbackFifth<T> {
        void requestMapFifth(Map<String, Object> params, final ResultCallback<T> callback);
    }

    /**
     * Takes one string ahead of the map, so the caller has to keep that order: the string goes
     * first and the map second.
     */
    interface StringMapCallback<T> {
        void assignParentCodeToAgent(String first, Map<String, Object> params, final ResultCallback<T> callback);
    }

    /**
     * Reports through ProgressCallback rather than ResultCallback, so the caller has to supply a
     * ProgressCallback typed by the same T that the implementation produces.
     */
    interface TwoStringMapProgressCallback<T> {
        void requestTwoStringMap(String first, String second, Map<String, Object> params, final ProgressCallback<T> callback);
    }

    /**
     * No-argument variant in the numbered series with a distinct method name.
     */
    interface NoArgCallbackSeventh<T> {
        void requestNoArgSeventh(final ResultCallback<T> callback);
    }

    interface NoArgCallbackEighth<T> {
        void requestNoArgEighth(final ResultCallback<T> callback);
    }

    /**
     * Two-string variant; both strings are unmarked, so null is not excluded by the contract.
     */
    interface TwoStringCallbackFourth<T> {
        void requestTwoStringFourth(String first, String second, final ResultCallback<T> callback);
    }

    interface NoArgCallbackNinth<T> {
        void requestNoArgNinth(final ResultCallback<T> callback);
    }

    /**
     * The two ints cannot be null since they are primitives, and the contract fixes no range for
     * them; the trailing string is unmarked.
     */
    interface IntIntStringCallback<T> {
        void requestIntIntString(int first, int second, String third, final ResultCallback<T> callback);
    }

    /**
     * The three strings share one type, so the compiler cannot catch swapped arguments, and call
     * sites must follow the declared order.
     */
    interface ThreeStringCallback<T> {
        void requestThreeString(String first, String second, String third, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackFifth<T> {
        void requestTwoStringFifth(String first, String second, final ResultCallback<T> callback);
    }

    /**
     * Only the fourth and fifth strings are marked NonNull; the first three may be null as far as
     * this contract is concerned.
     */
    interface FiveStringCallback<T> {
        void requestFiveString(String first, String second, String third, @NonNull String fourth, @NonNull String fifth,
                final ResultCallback<T> callback);
    }

    /**
     * The third string is marked NonNull while the fourth and fifth are not, so callers may leave
     * the last two null.
     */
    interface IntIntThreeStringCallback<T> {
        void requestIntIntThreeString(@NonNull int first, @NonNull int second, @NonNull String third,
                String fourth, String fifth, final ResultCallback<T> callback);
    }

    /**
     * Two-string variant with its own method name, kept apart from the other two-string contracts
     * for the same reason as the numbered no-argument ones.
     */
    interface TwoStringCallbackSixth<T> {
        void requestTwoStringSixth(String first, String second, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackSeventh<T> {
        void requestTwoStringSeventh(String first, String second, final ResultCallback<T> callback);
    }

    /**
     * No-argument variant in the numbered series.
     */
    interface NoArgCallbackTenth<T> {
        void requestNoArgTenth(final ResultCallback<T> callback);
    }

    interface NoArgCallbackEleventh<T> {
        void requestNoArgEleventh(final ResultCallback<T> callback);
    }

    /**
     * Two-string variant; the order of first and second is the only thing that separates the
     * inputs.
     */
    interface TwoStringCallbackEighth<T> {
        void requestTwoStringEighth(String first, String second, final ResultCallback<T> callback);
    }

    /**
     * Takes nine inputs: a leading string, three InsertMerParams parts, four lists of bean types
     * and a list of strings. MerchantParamsCallbackSecond, InsertMerInfoCallback and
     * MerchantInsertCallback declare the same parameter types in the same order. None of the
     * inputs is marked for nullability, and nothing restricts empty lists.
     */
    interface MerchantParamsCallback<T> {
        void requestMerchantParams(String batchNo, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro merBusPro, InsertMerParams.MerCardInfo mar,
                List<ServiceInfo.DataBean.ServiceRateBean> serviceRateBeanList, List<ServiceInfo.DataBean.ServiceQuotaBean> serviceQuotaBeanList,
                List<InsertMerParams.MerRequireItem> merRequireItemList, List<ServiceInfo.DataBean.ServiceInfoBean> serviceParams, List<String> visitImgList,
                final ResultCallback<T> callback);
    }

    /**
     * A single string input paired with ProgressCallback instead of ResultCallback.
     */
    interface StringProgressCallback<T> {
        void requestStringProgress(String first, final ProgressCallback<T> callback);
    }

    /**
     * An int followed by a string, with the outcome delivered through ProgressCallback.
     */
    interface IntStringProgressCallback<T> {
        void requestIntStringProgress(int first, String second, final ProgressCallback<T> callback);
    }

    /**
     * Seven positional strings of the same type; a swap between any two still compiles, so each
     * call site must match the declared order exactly.
     */
    interface SevenStringCallback<T> {
        void requestSevenString(String first, String second, String third, String fourth, String fifth, String sixth, String seventh,
                final ResultCallback<T> callback);
    }

    interface ThreeStringCallbackSecond<T> {
        void requestThreeStringSecond(String first, String second, String third, final ResultCallback<T> callback);
    }

    /**
     * Four-string variant; none of the strings is marked, so nulls are allowed by the contract.
     */
    interface FourStringCallback<T> {
        void requestFourString(String first, String second, String third, String fourth, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackNinth<T> {
        void requestTwoStringNinth(String first, String second, final ResultCallback<T> callback);
    }

    /**
     * Unlike StringCallback, the string here carries no NonNull marker.
     */
    interface StringCallbackThird<T> {
        void requestStringThird(String first, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackTenth<T> {
        void requestTwoStringTenth(String first, String second, final ResultCallback<T> callback);
    }

    /**
     * Parameter list identical to MerchantParamsCallback; only the method name differs, so one
     * class can implement both with different behaviour.
     */
    interface MerchantParamsCallbackSecond<T> {
        void requestMerchantParamsSecond(String batchNo, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro merBusPro, InsertMerParams.MerCardInfo mar,
                List<ServiceInfo.DataBean.ServiceRateBean> serviceRateBeanList, List<ServiceInfo.DataBean.ServiceQuotaBean> serviceQuotaBeanList,
                List<InsertMerParams.MerRequireItem> merRequireItemList, List<ServiceInfo.DataBean.ServiceInfoBean> serviceParams, List<String> visitImgList,
                final ResultCallback<T> callback);
    }

    /**
     * No-argument variant in the numbered series.
     */
    interface NoArgCallbackTwelfth<T> {
        void requestNoArgTwelfth(final ResultCallback<T> callback);
    }

    interface NoArgCallbackThirteenth<T> {
        void requestNoArgThirteenth(final ResultCallback<T> callback);
    }

    /**
     * Two-string variant with a distinct method name.
     */
    interface TwoStringCallbackEleventh<T> {
        void requestTwoStringEleventh(String first, String second, final ResultCallback<T> callback);
    }

    /**
     * Only the first string is annotated with QueryType.Def, so callers are expected to pass a
     * value that annotation allows; the other four strings are free.
     */
    interface QueryTypeFourStringCallback<T> {
        void requestQueryTypeFourString(@QueryType.Def String first, String second, String third, String fourth, String fifth,
                final ResultCallback<T> callback);
    }

    interface StringCallbackFourth<T> {
        void requestStringFourth(String first, final ResultCallback<T> callback);
    }

    /**
     * The single input carries the QueryType.Def annotation, which narrows what callers should
     * pass compared with the plain string contracts.
     */
    interface QueryTypeCallback<T> {
        void requestQueryType(@QueryType.Def String first, final ResultCallback<T> callback);
    }

    interface TwoStringCallbackTwelfth<T> {
        void requestTwoStringTwelfth(String first, String second, final ResultCallback<T> callback);
    }

    /**
     * Two-string variant; neither argument is marked NonNull.
     */
    interface TwoStringCallbackThirteenth<T> {
        void requestTwoStringThirteenth(String first, String second, final ResultCallback<T> callback);
    }

    /**
     * Three-string variant with its own method name; argument order matters because the types are
     * identical.
     */
    interface ThreeStringCallbackThird<T> {
        void requestThreeStringThird(String first, String second, String third, final ResultCallback<T> callback);
    }

    interface StringCallbackFifth<T> {
        void requestStringFifth(String first, final ResultCallback<T> callback);
    }

    /**
     * Two ints and three strings, reporting through ProgressCallback rather than ResultCallback.
     */
    interface IntIntThreeStringProgressCallback<T> {
        void requestIntIntThreeStringProgress(int first, int second, String third, String fourth, String fifth, final ProgressCallback<T> callback);
    }

    /**
     * The key map is declared as HashMap rather than Map, so callers must pass a HashMap instance
     * and cannot pass another Map implementation. Despite the method name onResult, this method
     * takes request inputs plus a callback; it starts the work instead of receiving its outcome.
     */
    interface AcqMerDetailCallback<T> {
        void onResult(AcqMerDetailInfo.DataBean.AcqMerInfoBean merInfo, HashMap<String, String> keyMap,
                final ResultCallback<T> callback);
    }

    interface NoArgCallbackFourteenth<T> {
        void requestNoArgFourteenth(final ResultCallback<T> callback);
    }

    /**
     * Four-string variant distinct from FourStringCallback by method name only.
     */
    interface FourStringCallbackSecond<T> {
        void requestFourStringSecond(String first, String second, String third, String fourth, final ResultCallback<T> callback);
    }

    interface StringCallbackSixth<T> {
        void requestStringSixth(String first, final ResultCallback<T> callback);
    }

    /**
     * Declared with ArrayList rather than List, so callers holding another List type have to copy
     * it into an ArrayList before calling.
     */
    interface AgentBpListCallback<T> {
        void getAgentServices(ArrayList<AgentBpInfo> AgentbpInfos, final ResultCallback<T> callback);
    }

    interface StringCallbackSeventh<T> {
        void requestStringSeventh(String first, final ResultCallback<T> callback);
    }

    /**
     * Map-only variant; like the other unmarked ones it does not constrain empty or null maps.
     */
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
     * Takes a long identifier followed by two ints; the long is wider than the int inputs used
     * elsewhere, so callers should not narrow it to int before passing it.
     */
    interface LongIntIntCallback<T> {
        void selectAgentShare(long id, int searchTargetType, int searchTarget, final ResultCallback<T> callback);
    }

    /**
     * Eight positional strings of one type; the compiler cannot detect arguments passed out of
     * order.
     */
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
     * Ten inputs, seven strings then three ints, with the outcome sent to a PageResultCallback
     * rather than a ResultCallback.
     */
    interface SevenStringThreeIntCallback<T> {
        void requestSevenStringThreeInt(String first, String second, String third, String fourth, String fifth, String sixth, String seventh,
                int eighth, int ninth, int tenth, final PageResultCallback<T> callback);
    }

    interface StringCallbackTwelfth<T> {
        void requestStringTwelfth(String first, final ResultCallback<T> callback);
    }

    /**
     * Map input with the outcome delivered through ProgressCallback.
     */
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

    /**
     * Two ints before two strings; the ints cannot be null, and neither string is marked.
     */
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
     * A map and a separate list of strings are passed side by side; the contract does not say how
     * the list relates to the map's entries.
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
     * Two ints and a map, reporting through PageResultCallback like SevenStringThreeIntCallback.
     */
    interface IntIntMapPageCallback<T> {
        void requestIntIntMapPage(int first, int second, Map<String, Object> params, final PageResultCallback<T> callback);
    }

    /**
     * Two ints only; IntIntCallbackSecond has the same parameter types, so only the method name
     * tells them apart.
     */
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

    /**
     * The string is marked NonNull, as in StringCallback and StringCallbackEighteenth.
     */
    interface StringCallbackSeventeenth<T> {
        void requestStringSeventeenth(@NonNull String first, final ResultCallback<T> callback);
    }

    interface StringCallbackEighteenth<T> {
        void requestStringEighteenth(@NonNull String first, final ResultCallback<T> callback);
    }

    /**
     * This contract has two methods. An implementer
     * must supply both, even though they share identical parameter types and differ only by name.
     */
    interface DualMapCallback<T> {
        /**
         * With two abstract methods this contract is not a functional interface, so it cannot be
         * supplied as a lambda or method reference.
         */
        void requestDualMapFirst(Map<String, Object> params, final ResultCallback<T> callback);

        /**
         * Nothing in the contract orders the two methods or requires a caller to use both; callers
         * pick one by the method they invoke.
         */
        void requestDualMapSecond(Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface MapCallbackEighth<T> {
        void requestMapEighth(Map<String, Object> params, final ResultCallback<T> callback);
    }

    interface MapCallbackNinth<T> {
        void requestMapNinth(Map<String, Object> params, final ResultCallback<T> callback);
    }

    /**
     * Two methods, one with a string and one without, both reporting to a ResultCallback of the
     * same T; because there are two abstract methods, an implementation cannot be a lambda.
     */
    interface NoArgOrStringCallback<T> {
        void requestWithoutString(final ResultCallback<T> callback);

        void requestWithString(String first, final ResultCallback<T> callback);
    }

    /**
     * Five unmarked strings, unlike FiveStringCallback, where the fourth and fifth are NonNull.
     */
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

    /**
     * Two ints then four strings; the strings share one type, so their order must be kept by hand
     * at each call.
     */
    interface IntIntFourStringCallback<T> {
        void requestIntIntFourString(int first, int second, String third, String fourth, String fifth, String sixth,
                final ResultCallback<T> callback);
    }

    interface FourStringCallbackThird<T> {
        void requestFourStringThird(String first, String second, String third, String fourth, final ResultCallback<T> callback);
    }

    /**
     * Six positional strings with no nullability markers.
     */
    interface SixStringCallback<T> {
        void requestSixString(String first, String second, String third, String fourth, String fifth, String sixth,
                final ResultCallback<T> callback);
    }

    interface IntIntThreeStringCallbackSecond<T> {
        void requestIntIntThreeStringSecond(int first, int second, String third, String fourth, String fifth, final ResultCallback<T> callback);
    }

    /**
     * The second string is annotated with StatusType.Def, while the first is unrestricted.
     */
    interface StatusTypeCallback<T> {
        void requestStatusType(String first, @StatusType.Def String second, final ResultCallback<T> callback);
    }

    /**
     * The third argument carries ListType.Def; ListTypeCallbackSecond repeats the same signature
     * under another method name.
     */
    interface ListTypeCallback<T> {
        void requestListType(int first, int second, @ListType.Def String third, final ResultCallback<T> callback);
    }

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

    /**
     * Same parameter types as IntIntMapCallback but a different method name, so the two do not
     * merge when one class implements both.
     */
    interface IntIntMapCallbackSecond<T> {
        void requestIntIntMapSecond(int first, int second, Map<String, Object> params, final ResultCallback<T> callback);
    }

    /**
     * Only the callback is marked NonNull here; the string may be null as far as the contract
     * says.
     */
    interface StringCallbackTwentieth<T> {
        void requestStringTwentieth(String first, @NonNull final ResultCallback<T> callback);
    }

    /**
     * Takes two time strings, a primitive boolean that is always true or false, a record bean, two
     * string lists and a NonNull callback, seven arguments in all.
     */
    interface ReplayRecordCallback<T> {
        void reqInsertOrUpdateReply(String _startTime, String _endTime, boolean assistantCheck, ReplayRecordInfo.ListBean bean, List<String> cardTypesList, List<String> certTypes,
                @NonNull final ResultCallback<T> callback);
    }

    /**
     * The third string and the callback are both marked NonNull, while the ints need no marker as
     * primitives.
     */
    interface IntIntStringCallbackSecond<T> {
        void requestIntIntStringSecond(int first, int second, @NonNull String third,
                @NonNull final ResultCallback<T> callback);
    }

    /**
     * Both strings and the callback are marked NonNull, unlike the unmarked two-string variants.
     */
    interface TwoStringCallbackFifteenth<T> {
        void requestTwoStringFifteenth(@NonNull String first, @NonNull String second,
                @NonNull final ResultCallback<T> callback);
    }

    interface StringCallbackTwentyFirst<T> {
        void requestStringTwentyFirst(@NonNull String first, @NonNull final ResultCallback<T> callback);
    }

    /**
     * Two int paging values and a NonNull SelectBySyskeyInfo object instead of separate string
     * fields.
     */
    interface IntIntSelectBySyskeyCallback<T> {
        void reqSurveyOrder(int page, int pageSize, @NonNull SelectBySyskeyInfo info,
                @NonNull final ResultCallback<T> callback);
    }

    interface StringCallbackTwentySecond<T> {
        void requestStringTwentySecond(@NonNull String first, @NonNull final ResultCallback<T> callback);
    }

    /**
     * Only the second string and the callback are marked NonNull; the other four strings are
     * unmarked.
     */
    interface FiveStringCallbackThird<T> {
        void requestFiveStringThird(String first, @NonNull String second, String third, String fourth, String fifth,
                @NonNull final ResultCallback<T> callback);
    }

    /**
     * Two ints and a NonNull string, reporting to a NonNull ProgressCallback.
     */
    interface IntIntStringProgressCallback<T> {
        void requestIntIntStringProgress(int first, int second, @NonNull String third,
                @NonNull final ProgressCallback<T> callback);
    }

    /**
     * This no-argument contract reports through ProgressCallback rather than
     * ResultCallback.
     */
    interface NoArgProgressCallback<T> {
        void requestNoArgProgress(@NonNull final ProgressCallback<T> callback);
    }

    interface NoArgCallbackTwentyFourth<T> {
        void requestNoArgTwentyFourth(@NonNull final ResultCallback<T> callback);
    }

    interface NoArgCallbackTwentyFifth<T> {
        void requestNoArgTwentyFifth(@NonNull final ResultCallback<T> callback);
    }

    interface TwoStringCallbackSixteenth<T> {
        void requestTwoStringSixteenth(String first, String second, @NonNull final ResultCallback<T> callback);
    }

    interface IntIntIntProgressCallback<T> {
        /**
         * Three ints with a ProgressCallback; all three are primitives, so none can be null.
         */
        void requestIntIntIntProgress(int first, int second, int third, @NonNull final ProgressCallback<T> callback);
    }

    interface NoArgCallbackTwentySixth<T> {
        void requestNoArgTwentySixth(@NonNull final ResultCallback<T> callback);
    }

    interface NoArgCallbackTwentySeventh<T> {
        void requestNoArgTwentySeventh(@NonNull final ResultCallback<T> callback);
    }

    interface NoArgCallbackTwentyEighth<T> {
        void requestNoArgTwentyEighth(@NonNull final ResultCallback<T> callback);
    }

    interface NoArgCallbackTwentyNinth<T> {
        void requestNoArgTwentyNinth(@NonNull final ResultCallback<T> callback);
    }

    /**
     * Both strings and the callback carry NonNull markers.
     */
    interface TwoStringCallbackSeventeenth<T> {
        void requestTwoStringSeventeenth(@NonNull String first, @NonNull String second,
                @NonNull final ResultCallback<T> callback);
    }

    /**
     * The method is named onResult but takes request inputs and a callback, so it starts the
     * operation rather than receiving its outcome.
     */
    interface AccountDetailRequest<T> {
        void onResult(Map<String, Object> mParams, ResultCallback<T> callback);
    }

    /**
     * Five strings in a fixed order followed by the callback; a swapped argument still compiles.
     */
    interface AchievementCollectRequest<T> {
        void onResult(String agentNo, String teamId, String timeUnit, String timeStr, String orderByType, ResultCallback<T> callback);
    }

    interface AchievementDetailRequest<T> {
        void onResult(int pageNo, int pageSize, String agentNo, String teamId, String timeUnit, ResultCallback<T> callback);
    }

    interface AcqMerInfoDetailsCallback<T> {
        void onResult(String acq_into_no, String agent_no, ResultCallback<T> globalCallback);
    }

    /**
     * Two int paging values followed by four strings, with the callback named globalCallback
     * though it is an ordinary ResultCallback typed by T.
     */
    interface AcqMerInfoListCallback<T> {
        void onResult(int pageNo, int pageSize, String audit_status, String merchant_name, String create_starttime, String create_endtime,
                ResultCallback<T> globalCallback);
    }

    /**
     * Its single method, onResult taking only a ResultCallback, has the same signature as
     * BannerRequest, HomeMenuRequest, LogoutRequest and several others here, so one class
     * implementing more than one of them supplies a single method that serves all of them.
     */
    interface AcqMerMccCallback<T> {
        void onResult(ResultCallback<T> globalCallback);
    }

    interface ActCodeImgCallback<T> {
        void reqActCodeImgBase64(Map<String, Object> map, ResultCallback<T> callback);
    }

    /**
     * Unlike most paged contracts here, page number and size are passed as Strings, so callers
     * holding ints must convert them first; the outcome goes to a ProgressCallback.
     */
    interface ActCodeListCallback<T> {
        void reqActCodeList(String pageNo, String pageSize, Map<String, Object> map, ProgressCallback<T> callback);
    }

    interface ActSubTypesModel<T> {
        void onResult(String groupId, String filterType, ResultCallback<T> callback);
    }

    interface AgentBaseInfoCallback<T> {
        void queryAgentInfoByNo(String agentNo, ResultCallback<T> resultCallBack);
    }

    interface AgentInfoPageCallback<T> {
        void listAgentInfo(int pageNo, int pageSize, String keyWord, String agentTypes, ResultCallback<T> resultCallBack);
    }

    /**
     * Seven strings, then three ints, then a CodeCallback; the two ints before pageNo and pageSize
     * are easy to confuse at call sites because all three are int.
     */
    interface AgentManagerListCallback<T> {
        void queryAgentInfoList(String curAgentNo, String agentName, String merchantName, String startDate, String endDate, String hasChild,
                String mobilephone, int openFloor9Points, int pageNo, int pageSize, CodeCallback<T> resultCallBack);
    }

    interface AgentProductListCallback<T> {
        void getAgentProductList(String agentNo, ResultCallback<T> resultCallBack);
    }

    interface AgentQuotaListCallback<T> {
        void getAgentQuotaList(String agentNo, ResultCallback<T> resultCallBack);
    }

    interface AgentRateListCallback<T> {
        void getAgentRateList(String agentNo, ResultCallback<T> resultCallBack);
    }

    interface AgentSearchRequest<T> {
        void onResult(int pageNo, int pageSize, String keyword, ResultCallback<T> callback);
    }

    interface AgentShareRateListCallback<T> {
        void getAgentShareRateList(String agentNo, ResultCallback<T> resultCallBack);
    }

    /**
     * Eight strings, including numeric-looking fields such as cost and percent, all passed as
     * text, so callers must format the numbers before calling.
     */
    interface AgentShareUpdateCallback<T> {
        void updateAgentShare(String agentNo, String shareId, String cost, String shareProfitPercent, String efficientDate, String profitType,
                String poundageEditContent, String serviceType, ResultCallback<T> resultCallBack);
    }

    interface AgentTeamsCallback<T> {
        void getAgentTeams(String agentNo, ResultCallback<T> resultCallBack);
    }

    interface AgentUserSaveRequest<T> {
        void onResult(String userName, String mobilephone, String email, String manage, ResultCallback<T> callback);
    }

    /**
     * Like AgentUserSaveRequest but with a leading userId and a trailing status string.
     */
    interface AgentUserUpdateRequest<T> {
        void onResult(String userId, String userName, String mobilephone, String email, String manage, String status, ResultCallback<T> callback);
    }

    interface AppInfoQuery<T> {
        void getAppInfo(ResultCallback<T> resultCallBack);
    }

    interface ApplySpecialMerCallback<T> {
        void onResult(String merchantNo, String acqMerStatus, ResultCallback<T> globalCallback);
    }

    interface AssignActCodeCallback<T> {
        void assignActCode(Map<String, Object> map, ResultCallback<T> callback);
    }

    interface AssignParentCodeCallback<T> {
        void assignParentCode(Map<String, Object> map, ResultCallback<T> callback);
    }

    /**
     * Five strings with the callback last; all are unmarked, so the contract does not forbid
     * nulls.
     */
    interface BankAndCnapCallback<T> {
        void onResult(String city_name, String account_no, String updateFlag, String merchant_no, String acq_into_no,
                ResultCallback<T> globalCallback);
    }

    interface BankListModel<T> {
        void reqBankList(ResultCallback<T> resultCallBack);
    }

    interface BannerData<T> {
        void findBannerData(ResultCallback<T> resultCallBack);
    }

    interface BannerRequest<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface BaseInfoCheck<T> {
        void checkBaseInfo(Map<String, Object> request, ResultCallback<T> resultCallBack);
    }

    interface BpIdCallback<T> {
        void getBpId(String agentNo, ResultCallback<T> resultCallBack);
    }

    interface BusinessProductCallback<T> {
        void reqBusinessProducts(ResultCallback<T> resultCallBack);
    }

    interface BusinessProductRequest<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface CJTParamsCallback<T> {
        void reqCJTParams(ResultCallback<T> resultCallBack);
    }

    interface CanSaveSettleCardModel<T> {
        void reqCanSaveSettleCard(ResultCallback<T> resultCallBack);
    }

    /**
     * Two methods, one without and one with a uuid string, both reporting to a ResultCallback of
     * T; the pair rules out a lambda implementation.
     */
    interface Captcha<T> {
        void loadCaptcha(ResultCallback<T> resultCallBack);

        void loadCaptchaByUuid(String uuid, ResultCallback<T> resultCallBack);
    }

    interface CardIdValidate<T> {
        void validateCard(String id_card_no, ResultCallback<T> resultCallBack);
    }

    interface CashPasswordModel<T> {
        void reqHandleCashPassword(String password, ResultCallback<T> resultCallBack);
    }

    /**
     * Takes two strings, the second named snList, which is passed as one string rather than as a
     * list.
     */
    interface ChangeDevicesModel<T> {
        void onResult(String changeType, String snList, ResultCallback<T> callback);
    }

    interface CheckVersion<T> {
        void checkVersion(ResultCallback<T> resultCallBack);
    }

    interface DataTrendRequest<T> {
        void onResult(String agentNo, String teamId, ResultCallback<T> callback);
    }

    interface DefaultSettleCardModel<T> {
        void reqSetDefaultSettleCard(String cardId, ResultCallback<T> resultCallBack);
    }

    /**
     * An int page and a string id, reporting through ProgressCallback.
     */
    interface DevFlowDetailModel<T> {
        void onResult(int page, String id, ProgressCallback<T> callback);
    }

    interface DevicesListModel<T> {
        void onResult(Map<String, Object> map, ProgressCallback<T> callback);
    }

    /**
     * Four strings; the contract leaves their format to the implementation.
     */
    interface DevicesManageModel<T> {
        void onResult(String agentNo, String agentNode, String selectType, String snArrayStr, ResultCallback<T> callback);
    }

    /**
     * Same signature as TodayDirectAgentSummaryRequest, including the method name onResult, so one
     * class implementing both has a single method for the two.
     */
    interface DirectAgentSummaryRequest<T> {
        void onResult(int pageNo, int pageSize, ResultCallback<T> callback);
    }

    interface Floor9Token<T> {
        void getFloor9Token(ResultCallback<T> resultCallBack);
    }

    /**
     * Two int paging values and three strings, reporting through ProgressCallback.
     */
    interface FlowRecordListModel<T> {
        void onResult(int page, int pageSize, String oper_type, String date_start, String date_end, ProgressCallback<T> callback);
    }

    interface ForgetSafePwdModel<T> {
        void forgetSafePwd(String newSafePassword, String verifyCode, ResultCallback resultCallback);
    }

    interface FunctionSwitchModel<T> {
        void reqFunctionSwitch(ResultCallback<T> resultCallBack);
    }

    interface HappyBackCallback<T> {
        void getHappyBackList(String agentNo, ResultCallback<T> resultCallBack);
    }

    /**
     * A single string and a ProgressCallback.
     */
    interface HardwareInfoListCallback<T> {
        void onResult(String agentNo, ProgressCallback<T> callback);
    }

    interface HomeMenuRequest<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface HomeMsgRequest<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface IndexDataRequest<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface InsertAgentCallback<T> {
        void insertAgent(Map<String, Object> paramsMap, ResultCallback<T> resultCallBack);
    }

    /**
     * Same parameter list as MerchantParamsCallback; MerchantInsertCallback also matches it and
     * also names the method onResult, so a class implementing both provides one shared method.
     */
    interface InsertMerInfoCallback<T> {
        void onResult(String sns, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro merBusPro, InsertMerParams.MerCardInfo merCardInfo,
                List<ServiceInfo.DataBean.ServiceRateBean> merServiceRate, List<ServiceInfo.DataBean.ServiceQuotaBean> merServiceQuota,
                List<InsertMerParams.MerRequireItem> merRequireItem, List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfo, List<String> filePaths,
                ResultCallback<T> callback);
    }

    interface InviteFriendsCallback<T> {
        void reqInviteFriends(int pageNo, int pageSize, String select_type, ResultCallback<T> resultCallBack);
    }

    /**
     * Takes a user name and a password as plain strings, followed by the callback.
     */
    interface LoginRequest<T> {
        void onResult(String userName, String password, ResultCallback<T> callback);
    }

    interface LogoutRequest<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface MerDetailCallback<T> {
        void onResult(String merchant_no, String bp_id, ResultCallback<T> callback);
    }

    interface MerInfoCallback<T> {
        void onResult(Map<String, Object> map, ResultCallback<T> callback);
    }

    interface MerProductListCallback<T> {
        void onResult(String bp_type, String sn, ResultCallback<T> callback);
    }

    interface MerchantDetailRequest<T> {
        void onResult(String merchantNo, ResultCallback<T> callback);
    }

    interface MerchantEarlyWarningModel<T> {
        void reqMerchantEarlyWarning(String agentNo, String queryScope, ResultCallback<T> resultCallBack);
    }

    /**
     * Identical in every parameter and in method name to InsertMerInfoCallback.
     */
    interface MerchantInsertCallback<T> {
        void onResult(String sns, InsertMerParams.MerInfo merInfo, InsertMerParams.MerBusPro merBusPro, InsertMerParams.MerCardInfo merCardInfo,
                List<ServiceInfo.DataBean.ServiceRateBean> merServiceRate, List<ServiceInfo.DataBean.ServiceQuotaBean> merServiceQuota,
                List<InsertMerParams.MerRequireItem> merRequireItem, List<ServiceInfo.DataBean.ServiceInfoBean> serviceInfo, List<String> filePaths,
                ResultCallback<T> callback);
    }

    /**
     * Paging ints plus a map, with the outcome delivered through CodeCallback rather than
     * ResultCallback.
     */
    interface MerchantListRequest<T> {
        void onResult(int pageNo, int pageSize, Map<String, Object> maps, CodeCallback<T> callback);
    }

    interface MerchantParamsRequest<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface MerchantSummaryRequest<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface MonthSumTransAmountModel<T> {
        void reqMonthSumTransAmount(String agentNo, String queryScope, ResultCallback<T> resultCallBack);
    }

    /**
     * Three ints, the first named isPopup, passed as an int rather than a boolean, then a
     * ProgressCallback.
     */
    interface MsgList<T> {
        void getMsgList(int isPopup, int pageNo, int pageSize, ProgressCallback<T> resultCallBack);
    }

    interface OpenBankNameCallback<T> {
        void onResult(String settleAccountNo, ResultCallback<T> globalCallback);
    }

    interface ParentCodeInfoCallback<T> {
        void reqParentCodeInfo(ResultCallback<T> callback);
    }

    interface ProblemTypeRequest<T> {
        void reqProblemType(ResultCallback callback);
    }

    interface ProfitBalanceRequest<T> {
        void reqProfitBalance(ResultCallback<T> callback);
    }

    interface ProfitDayRequest<T> {
        void reqProfitDay(ResultCallback<T> callback);
    }

    interface ProfitInfoRequest<T> {
        void reqProfitInfo(ResultCallback callback);
    }

    interface ProfitPubDataModel<T> {
        void reqProfitPubData(String select_type, ResultCallback<T> resultCallBack);
    }

    interface RecoveryActCodeCallback<T> {
        void recoveryActCode(Map<String, Object> map, ResultCallback<T> callback);
    }

    interface RemoveSettleCardModel<T> {
        void reqRemoveSettleCard(String cardId, ResultCallback<T> resultCallBack);
    }

    /**
     * Three strings, the merchant number and two business-product ids, in that fixed order.
     */
    interface ReplaceBusinessProduct<T> {
        void replaceBusinessProduct(String merchantNo, String bpId, String newBpId, ResultCallback<T> resultCallBack);
    }

    interface ReplaceableBpRequest<T> {
        void onResult(String merchantNo, ResultCallback<T> callback);
    }

    interface ReplyRecordListCallback<T> {
        void reqReplyRecord(int pageNo, int pageSize, String order_no, ResultCallback<T> resultCallBack);
    }

    interface ResetLoginPwdModel<T> {
        void resetLoginPwd(String mobileNo, String newLoginPwd, String newConfirmLoginPwd, ResultCallback<T> resultCallback);
    }

    /**
     * Seven strings in a row, so argument order cannot be checked by the compiler.
     */
    interface ResetLoginPwdWithTokenModel<T> {
        void resetLoginPwdWithToken(String uuid, String type, String token, String agentNo, String mobileNo, String newLoginPwd,
                String newConfirmLoginPwd, ResultCallback<T> resultCallback);
    }

    interface SaveSettleCardModel<T> {
        void reqSaveSettleCard(Map<String, Object> params, ResultCallback<T> resultCallBack);
    }

    interface SeekLoginPwdFirstModel<T> {
        void seekLoginPwdFirst(String uuid, String type, String mobileNo, String verifyCode, ResultCallback<T> resultCallback);
    }

    interface SeekLoginPwdModel<T> {
        void seekLoginPwd(String mobileNo, String verifyCode, ResultCallback<T> resultCallback);
    }

    interface SelectAddressCallback<T> {
        void onResult(ResultCallback<T> globalCallback);
    }

    interface SelectOptionRequest<T> {
        void onResult(String sysKey, ResultCallback<T> callback);
    }

    interface SelectPosterRequest<T> {
        void selectPoster(ResultCallback<T> callback);
    }

    /**
     * Two methods with identical parameters that differ only by name; an implementation must
     * supply both.
     */
    interface SendSmsCodeModel<T> {
        void sendSmsCode(Map params, ResultCallback resultCallback);

        void sendSmsCodeAlternate(Map params, ResultCallback resultCallback);
    }

    interface ServiceInfoCallback<T> {
        void onResult(String bp_id, String mobilephone, ResultCallback<T> callback);
    }

    interface SettleCardListModel<T> {
        void reqSettleCardList(ResultCallback<T> resultCallBack);
    }

    /**
     * A map of request values plus a separate list of file paths.
     */
    interface SubmitFeedbackRequest<T> {
        void submitFeedback(Map<String, Object> params, List<String> filePaths, ResultCallback<T> callback);
    }

    interface SurveyOrderDetailCallback<T> {
        void reqSurveyOrderDetail(String order_no, ResultCallback<T> resultCallBack);
    }

    interface SuspendConfigRequest<T> {
        void onResult(ResultCallback<T> callback);
    }

    /**
     * The only argument is the ProgressCallback; no request inputs are passed.
     */
    interface TerminalApplyCountRequest<T> {
        void onResult(ProgressCallback<T> callback);
    }

    interface TerminalApplyRecordCallback<T> {
        void updateModifyTerminalApplyRecord(String recordId, String recordStatus, String recordRemark, String ter_sn, String merchantNo,
                ResultCallback<T> resultCallBack);
    }

    /**
     * Paging ints and a status string, reporting through ProgressCallback.
     */
    interface TerminalApplyRecordRequest<T> {
        void getTerminalApplyRecord(int pageNo, int pageSize, String record_status, ProgressCallback<T> callback);
    }

    /**
     * DataTrendRequest and ThreeDatasRequest share this erased signature, onResult with two
     * strings and a callback, yet ThreeDatasRequest names its parameters teamId then agentNo, the
     * reverse order, so a class implementing several of them gets one method whose argument order
     * the callers disagree on.
     */
    interface ThreeDataCollectRequest<T> {
        void onResult(String agentNo, String teamId, ResultCallback<T> callback);
    }

    interface ThreeDataDetailRequest<T> {
        void onResult(String agentNo, String teamId, String yearMonth, ResultCallback<T> callback);
    }

    interface ThreeDataTeamRequest<T> {
        void onResult(ResultCallback<T> callback);
    }

    interface ThreeDatasRequest<T> {
        void onResult(String teamId, String agentNo, ResultCallback<T> callback);
    }

    interface TodayDirectAgentSummaryRequest<T> {
        void onResult(int pageNo, int pageSize, ResultCallback<T> callback);
    }

    interface TodayMerchantSummaryRequest<T> {
        void onResult(ResultCallback<T> callback);
    }

    /**
     * TransCollectRequest declares the same method name and parameter types, so a class
     * implementing both provides one reqTransCollect for the two.
     */
    interface TransCollectCallback<T> {
        void reqTransCollect(String queryScope, ResultCallback<T> callback);
    }

    interface TransCollectRequest<T> {
        void reqTransCollect(String type, ResultCallback<T> callback);
    }

    /**
     * Two int paging values and a map of extra filters.
     */
    interface TransDetailCallback<T> {
        void reqTransDetail(int pageNo, int pageSize, Map<String, Object> map, ResultCallback<T> callback);
    }

    /**
     * Three strings, agent number, query date and scope, in fixed order.
     */
    interface TransOrderDataDetailModel<T> {
        void onResult(String agentNo, String queryDate, String queryScope, ResultCallback<T> callback);
    }

    interface TransOrderDetailCallback<T> {
        void queryTransDetail(String orderNo, ResultCallback<T> callback);
    }

    interface TransactionIncomeCallback<T> {
        void reqTransactionIncome(int pageNo, int pageSize, String select_type, ResultCallback<T> resultCallBack);
    }

    interface UnbindDevicesModel<T> {
        void onResult(String sn, ResultCallback<T> callback);
    }

    interface UpdateHlfActModel<T> {
        void onResult(String typeNo, String data, ResultCallback callback);
    }

    interface UpdateLoginPwdModel<T> {
        void updateLoginPwd(String oldLoginPwd, String newLoginPwd, String newConfirmLoginPwd, ResultCallback resultCallback);
    }

    interface UpdateMoneyPwdModel<T> {
        void updateMoneyPwd(Map params, ResultCallback resultCallback);
    }

    interface UpdatePhoneModel<T> {
        void updatePhone(Map params, ResultCallback resultCallback);
    }

    interface UpdateReplyStatusCallback<T> {
        void reqUpdateReplyStatus(String order_no, String agent_no, ResultCallback<T> resultCallBack);
    }

    /**
     * Two paging ints followed by three filter strings.
     */
    interface UserListRequest<T> {
        void onResult(int pageNo, int pageSize, String manage, String status, String mobilephone, ResultCallback<T> callback);
    }

    interface ViewDataTrendModel<T> {
        void reqViewDataTrendData(String agentNo, String queryScope, ResultCallback<T> resultCallBack);
    }

    interface WildcardMerList<T> {
        void queryWildcardMerList(String merchantKey, ResultCallback<T> resultCallBack);
    }

    /**
     * Five strings, with the amount passed as text; callers must format the value before passing
     * it.
     */
    interface WithdrawDepositModel<T> {
        void reqWithdrawDeposit(String cardId, String select_type, String password, String money, String idCardNo, ResultCallback<T> resultCallBack);
    }
}
