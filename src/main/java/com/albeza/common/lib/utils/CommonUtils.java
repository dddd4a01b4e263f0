/*
 * Static helpers for an Android app: a process-wide Activity stack, code-to-label mappers for
 * settlement, receipt and trade states, request signing, version comparison, file creation under
 * the external storage root, and assorted view, clipboard, device and time-formatting utilities.
 * The Activity stack is lazily created by getActivityStack and shared by addActivity,
 * removeActivity and finishAllActivities. The label mappers for collection and receipt text share
 * getPayMethodText for the channel prefix. buildSign relies on toSortedMap so parameters are
 * always concatenated in ascending key order. createFile chains getAbsoluteDirPath, getFileName
 * and createDir, so relative paths resolve against getSdCardRoot.
 */
package com.albeza.common.lib.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.albeza.common.lib.encrypt.HashUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Shared by every stack method; each of them reassigns it from getActivityStack first, so it
     * is never used before it exists.
     */
    private static Stack<Activity> activityStack;

    /**
     * Null and empty are treated alike, so callers need no separate null check before iterating.
     */
    public static boolean isListEmpty(List list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        return false;
    }

    public static void disableSoftInput(@NonNull EditText finload_et_dept_add_limit) {
        if (finload_et_dept_add_limit == null) {
            return;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            // 低版本直接设置为无输入类型
            finload_et_dept_add_limit.setInputType(InputType.TYPE_NULL);
        } else {
            // 通过反射关闭获取焦点时弹出软键盘
            try {
                // Looked up by name at run time; if lookup or invocation fails, the empty catch
                // below leaves the field with its default keyboard behavior and no error reaches
                // the caller.
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(finload_et_dept_add_limit, false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 根据结算类型和出款方式转换成显示的“结算类型”文字
     * 1 - 按出款方式显示实时/普通/其他出款，2 - 手工提现，3、4 - T1结算
     */
    public static String getSettleTypeText(String settleStatus, String settleType) {
        String result = null;
        // Switching on a String throws NullPointerException when settleStatus is null, and any
        // status other than 1 to 4 falls through to a null result; for example ("1","0") gives the
        // real-time label and ("1","7") the other-payout label.
        switch (settleStatus) {
            case "1":
                if ("0".equals(settleType)) {
                    result = "实时出款";
                } else if ("1".equals(settleType)) {
                    result = "普通出款";
                } else {
                    result = "其他出款";
                }
                break;
            case "2":
                result = "手工提现";
                break;
            case "3":
            case "4":
                result = "T1结算";
                break;

        }

        return result;
    }

    /**
     * 从stack中移除某一Activity
     */
    public static void removeActivity(Activity activity) {
        // Removes only the first matching entry; an activity that was never pushed leaves the
        // stack unchanged.
        activityStack = getActivityStack();
        activityStack.remove(activity);
    }


    /**
     * 判断sd卡是否安装
     */
    public static boolean isSdCardMounted() {
        // Only the exact MEDIA_MOUNTED state counts, so storage mounted read-only reports false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 复制内容到剪切板
     */
    public static void copyToClipboard(Context context, String copyStr) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context
                .CLIPBOARD_SERVICE);
        // Uses the plain-text setter of android.content.ClipboardManager and then shows a fixed
        // toast whatever the copied text was.
        cmb.setText(copyStr);
        ToastUtils.show("已复制");
    }

    /**
     * 手机号脱敏   185****0000
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // The first 11-digit run is masked as 3 kept, 4 starred, 4 kept, e.g. 18512340000 becomes
        // 185****0000; text without 11 consecutive digits is returned unchanged, and in a longer
        // digit run only the first 11 digits take part.
        phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return phone;
    }

    /**
     * 根据描述清算状态描述
     *
     * @param trustMerchinfoClear（0或空:未结算,1:已结算,2:结算中,3:结算失败）
     */
    public static String getSettleStatusText(String trustMerchinfoClear) {
        String result = "";
        // Null and empty are grouped with "0" as not settled; any code outside 0 to 3 maps to the
        // generic "other" label.
        if ("1".equals(trustMerchinfoClear)) {
            result = "已结算";
        } else if ("0".equals(trustMerchinfoClear) || TextUtils.isEmpty(trustMerchinfoClear)) {
            result = "未结算";
        } else if ("2".equals(trustMerchinfoClear)) {
            result = "结算中";
        } else if ("3".equals(trustMerchinfoClear)) {
            result = "结算失败";
        } else {
            result = "其他";
        }
        return result;
    }


    /**
     * 通过TreeMap 排序
     */
    private static Map<String, Object> toSortedMap(Map<String, Object> unsortedMap) {
        // TreeMap orders String keys by natural order, which is what makes the signing string
        // deterministic; a null key in the input throws NullPointerException here.
        Map<String, Object> sortedMap = new TreeMap<>();
        sortedMap.putAll(unsortedMap);
        return sortedMap;
    }

    /***
     * 获取String 显示的长度
     */
    public static int getByteLength(String str) {
        // Each character in the CJK ideograph range counts 2 and every other UTF-16 unit counts 1,
        // so "ab中" gives 4; str must not be null.
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            String temp = str.substring(i, i + 1);
            if (temp.matches("[\u4E00-\u9FA5]")) {
                count += 2;
            } else {
                count += 1;
            }
        }
        return count;
    }


    /*绑定到activity*/
    public static void addActivity(Activity activity) {
        activityStack = getActivityStack();
        // Newest activity sits on top, so finishAllActivities finishes in reverse order of
        // creation; pushing the same activity twice stores it twice.
        activityStack.push(activity);
    }

    /**
     * 计算弹框开始显示的位置
     */
    private static int[] calculatePopupPosition(final View targetVIew,
                                                final View dropView) {
        // Holds the popup's screen x in index 0 and screen y in index 1.
        int[] position = new int[2];
        int[] targetViewPosition = new int[2];
        targetVIew.getLocationOnScreen(targetViewPosition);

        int targetViewHeight = targetVIew.getHeight();

        int screenHeight = getScreenHeight(targetVIew.getContext());
        int screenWidth = getScreenWidth(targetVIew.getContext());

        // Both measure specs of 0 mean UNSPECIFIED, so the popup reports its preferred size before
        // it is shown.
        dropView.measure(0, 0);
        int popupHeight = dropView.getMeasuredHeight();
        int popupWidth = dropView.getMeasuredWidth();

        // 设置下拉框默认出现为控件右下方
        boolean dropDown = screenHeight - targetViewPosition[1]
                - targetViewHeight < popupHeight // 剩余空间（控件下部空间）是否能容纳下拉框
                ;
        // With screen height 1920, target top 1700, target height 100 and popup height 300, the
        // 120 pixels below are less than 300, so y becomes 1700 - 300 = 1400 and the popup opens
        // above; x is in both branches the screen width minus popup width, so the popup's right
        // edge meets the screen's right edge.
        if (dropDown) {
            position[0] = screenWidth - popupWidth;
            position[1] = targetViewPosition[1] - popupHeight;
        } else {
            position[0] = screenWidth - popupWidth;
            position[1] = targetViewPosition[1] + targetViewHeight;
        }
        return position;
    }

    /**
     * Builds "k1=v1&k2=v2&...&key=signKey" and hashes it with HashUtil.hash; for {b=2, a=1,
     * sign=x, c=""} and key K the hashed text is "a=1&b=2&key=K".
     */
    public static String buildSign(Map<String, Object> allParams,
                                   String signKey) {
        // Sorting first makes the signature independent of the caller's map iteration order.
        Map<String, Object> sortedParams = toSortedMap(allParams);
        Set<String> entrys = sortedParams.keySet();

        StringBuffer basestring = new StringBuffer();
        for (String key : entrys) {
            // The sign field and empty values are left out; values are checked by their text form,
            // and null values are left out by the later null check.
            if (!(TextUtils.equals("sign", key))
                    && !TextUtils.isEmpty(String.valueOf(sortedParams.get(key)))
                    && sortedParams.get(key) != null) {
                basestring.append(key).append("=")
                        .append(sortedParams.get(key))
                        .append("&");
            }
        }
        // The key is appended after the trailing "&" of the last parameter, and still appended
        // when no parameter qualifies, giving just "key=" plus signKey.
        basestring.append("key=").append(signKey);
        return HashUtil.hash(basestring.toString());
    }


    /*拼接对应的收款文字*/
    public static String getCollectionText(String paymethod, String isRealTime) {

        // The realtime flag picks the suffix: "0" instant, "1" normal, anything else including
        // null the plain suffix; an unknown channel code yields only the suffix, e.g. ("9","0")
        // gives just the instant-collection text.
        if ("0".equals(isRealTime)) {
            return getPayMethodText(paymethod) + "即时收款";
        } else if ("1".equals(isRealTime)) {
            return getPayMethodText(paymethod) + "普通收款";
        } else {
            return getPayMethodText(paymethod) + "收款";
        }
    }

    /**
     * 根据结算类型、通道类型和出款方式获取收款类型文字
     * 1 - 通道类型 + 即时/普通收款，2 - 手工提现，3、4 - T1结算
     * isRealTime  0 即时  1  普通
     */
    public static String getReceiptTypeText(String drawAmtType, String paymentStatus, String paymentLntime) {
        String result = null;
        // Null drawAmtType throws NullPointerException in the switch; for type 1 paymentStatus
        // acts as the channel code and paymentLntime as the realtime flag, producing the same
        // wording as getCollectionText, while unknown types return null.
        switch (drawAmtType) {
            case "1":
                if ("0".equals(paymentLntime)) {
                    result = getPayMethodText(paymentStatus) + "即时收款";
                } else if ("1".equals(paymentLntime)) {
                    result = getPayMethodText(paymentStatus) + "普通收款";
                } else {
                    result = getPayMethodText(paymentStatus) + "收款";
                }
                break;
            case "2":
                result = "手工提现";
                break;
            case "3":
            case "4":
                result = "T1结算";
                break;
        }
        return result;
    }


    /**
     通道类型字段：
     1-表示刷卡  2-表示支付宝  3-表示微信  4-表示快捷*/
    private static String getPayMethodText(String paymethod) {
        // Unknown or null codes return an empty string rather than null, so callers can
        // concatenate the result safely.
        if ("1".equals(paymethod)) {
            return "刷卡";
        } else if ("2".equals(paymethod)) {
            return "支付宝";
        } else if ("3".equals(paymethod)) {
            return "微信";
        } else if ("4".equals(paymethod)) {
            return "快捷";
        }

        return "";
    }


    /**
     * 交易状态显示
     * initialization（初始化）
     * failure（失败）
     * success（成功）
     * reversed（已冲正）
     * REVOKED（已撤销）
     */
    public static String getTradeStatusText(String trustMerchinfoClear) {
        String result = "";
        // Comparison is exact and case-sensitive against the uppercase codes below; any other
        // value, including null, yields the generic fallback label.
        if ("SUCCESS".equals(trustMerchinfoClear)) {
            result = "交易成功";
        } else if ("FAILED".equals(trustMerchinfoClear)) {
            result = "交易失败";
        } else if ("INIT".equals(trustMerchinfoClear)) {
            result = "初始化";
        } else if ("REVERSED".equals(trustMerchinfoClear)) {
            result = "已冲正";
        } else if ("REVOKED".equals(trustMerchinfoClear)) {
            result = "已撤销";
        } else if ("SETTLE".equals(trustMerchinfoClear)) {
            result = "已结算";
        } else if ("OVERLIMIT".equals(trustMerchinfoClear)) {
            result = "超额";
        } else if ("REFUND".equals(trustMerchinfoClear)) {
            result = "已退款";
        } else if ("COMPLETE".equals(trustMerchinfoClear)) {
            result = "已完成";
        } else if ("CLOSED".equals(trustMerchinfoClear)) {
            result = "关闭";
        } else {
            result = "其他";
        }
        return result;
    }

    /**
     * 比较版本号的大小
     */
    public static int compareVersion(String version1, String version2)
            throws Exception {
        // Returns a negative, zero or positive difference; segments are compared first by length,
        // so "1.10" beats "1.9" because its second segment is longer, and only equal-length
        // segments are compared character by character.
        if (version1 == null || version2 == null) {
            throw new Exception("compareVersion error:illegal params.");
        }
        String[] versionArr1 = version1.split("\\.");// 注意此处为正则匹配，不能用"."；
        String[] versionArr2 = version2.split("\\.");
        int idx = 0;
        int minLength = Math.min(versionArr1.length, versionArr2.length);// 取最小长度值
        int diff = 0;
        // The assignments inside the condition leave diff holding the first nonzero difference
        // when the loop stops early.
        while (idx < minLength
                && (diff = versionArr1[idx].length()
                - versionArr2[idx].length()) == 0// 先比较长度
                && (diff = versionArr1[idx].compareTo(versionArr2[idx])) == 0) {// 再比较字符
            ++idx;
        }
        // 如果已经分出大小，则直接返回，如果未分出大小，则再比较位数，有子版本的为大；
        diff = (diff != 0) ? diff : versionArr1.length - versionArr2.length;
        // When all shared segments match, the version with more segments wins, so "1.2.1" against
        // "1.2" returns 1.
        return diff;
    }

    /**
     * 创建目录
     */
    public static String createDir(String dirPath) {
        // Returns the given path unchanged whether or not mkdirs succeeded, so callers can chain
        // it into a longer path.
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dirPath;
    }


    /***
     * 创建文件
     *
     * @return absolute file path
     */
    public static String createFile(String filePath) throws IOException {
        // A relative "logs/app.txt" with root "/sd/" resolves to "/sd/logs/app.txt"; when the last
        // segment has no dot the file name is empty, so the result is the directory path and,
        // since it exists, no file is created.
        String absoluteFilePath = createDir(getAbsoluteDirPath(filePath)) + getFileName(filePath);
        File file = new File(absoluteFilePath);
        if (!file.exists()) {
            // 根据指定的文件名创建新文件
            file.createNewFile();
        }
        return absoluteFilePath;
    }


    /**
     * 结束所有的Activity
     */
    public static void finishAllActivities() {
        // Pops until empty, so the stack is left empty and every tracked activity is finished
        // newest first.
        activityStack = getActivityStack();
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }


    /**
     * Replaces the watcher this method last put on the field (kept in the field's tag under its
     * id), so a recycled list row writes only into its current item; null just removes it.
     */
    public static void replaceTextWatcher(EditText editText, TextWatcher watcher) {
        // The field's own id is the tag key; View.setTag(int, Object) rejects keys that are not
        // application resource ids, so the field needs an id from resources.
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
        // Storing null when watcher is null clears the tag, so a later call finds nothing to
        // remove.
        editText.setTag(editText.getId(), watcher);
    }

    /**
     * 关闭刷新或者加载更多框
     */
    public static void finishRefreshOrLoad(RefreshLayout ptrlayout) {
        // The state is read again before each finish call, so only the operation actually running
        // is ended and an idle layout is left alone.
        if (ptrlayout == null) {
            return;
        }
        if (ptrlayout.getState() == RefreshState.Refreshing) {
            ptrlayout.finishRefresh();
        }
        if (ptrlayout.getState() == RefreshState.Loading) {
            ptrlayout.finishLoadMore();
        }
    }

    /**
     * The value chosen below is written to the debug log before it is returned.
     */
    @SuppressLint("MissingPermission")
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static String getDeviceId2(Context mContext) {
        TelephonyManager tm = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        String szImei;
        // getDeviceId needs READ_PHONE_STATE and may return null or be refused; ANDROID_ID is the
        // fallback, and "Unknown" is returned if both are null.
        try {
            // Only SecurityException is caught; any other exception from the telephony service
            // reaches the caller.
            szImei = tm.getDeviceId();
        } catch (SecurityException e) {
            szImei = null;
        }
        if (null == szImei) {
            szImei = Settings.Secure.getString(mContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        Logger.d("当前设备IMEI码: " + szImei);
        return szImei == null ? "Unknown" : szImei;
    }

    /***
     * 获取文件的绝对目录
     */
    private static String getAbsoluteDirPath(String filePath) {
        // Needs external storage mounted, because getSdCardRoot returns null otherwise;
        // "/sd/logs/app.txt" already under the root becomes "/sd/logs/", while "logs/app.txt"
        // becomes root plus "logs/".
        if (filePath.startsWith(getSdCardRoot())) {
            return filePath.replace(getFileName(filePath), "");
        }
        return getSdCardRoot() + filePath.replace(getFileName(filePath), "");
    }

    /***
     * 获取文件名，若文件名为Test.txt,那么这里只会返回Test.txt
     */
    private static String getFileName(String filePath) {
        // Takes the text after the last slash and keeps it only if it contains a dot:
        // "logs/app.txt" gives "app.txt", "logs/dir" gives an empty string.
        String fileName = filePath;
        if (filePath.lastIndexOf("/") != -1) {
            fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        }
        return fileName.contains(".") ? fileName : "";
    }


    /**
     * 时间格式处理：今天、昨天、前天显示为 HH:mm，今年的显示日期，例如 2014-08-09 18:09
     */
    public static String formatTime(String time) {

        String yearlyDate = "";

        // Expects "yyyy-MM-dd HH:mm" followed by more characters, such as seconds; null or input
        // of 16 characters or fewer returns an empty string.
        if (time != null && time.length() > 16) {
            time = time.substring(0, 16);

            @SuppressLint("SimpleDateFormat") SimpleDateFormat filenamedateformat = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            // One Calendar is moved back two days for the day before yesterday, then forward one
            // for yesterday, while today uses a fresh instance.
            c.add(Calendar.DAY_OF_YEAR, -2);
            String weekbefore = filenamedateformat.format(c.getTime());
            c.add(Calendar.DAY_OF_YEAR, 1);
            String yesterday = filenamedateformat.format(c.getTime());
            String today = filenamedateformat.format(Calendar
                    .getInstance().getTime());
            String thisyear = String.valueOf(Calendar.getInstance().get(
                    Calendar.YEAR));
            String incomeyear = time.substring(0, 4);
            String incomedate = time.substring(0, 10);
            // Recent days become a label plus "HH:mm"; other days this year keep the first 11
            // characters, the date with a trailing space; earlier years keep the full 16-character
            // date and time.
            if (today.equals(incomedate)) {
                time = "今天" + "  " + time.substring(11, 16);
            } else if (yesterday.equals(incomedate)) {
                time = "昨天" + "  " + time.substring(11, 16);
            } else if (weekbefore.equals(incomedate)) {
                time = "前天" + "  " + time.substring(11, 16);
            } else if (thisyear.equals(incomeyear)) {
                time = time.substring(0, 11);
            }

            return time;

        }
        return yearlyDate;
    }

    public static String getSdCardRoot() {
        // The trailing slash lets callers append relative paths directly; null is returned when
        // storage is not mounted.
        if (isSdCardMounted()) {
            return Environment.getExternalStorageDirectory().toString() + "/";
        }
        return null;
    }

    /*
     * 获取屏幕的高
     */
    public static int getScreenHeight(Context ctx) {
        // Reads the pixel size from the context's resources, so it follows the current
        // orientation.
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /*
     * 获取屏幕的宽
     */
    public static int getScreenWidth(Context ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取/初始化 应用程序的Activity栈
     */
    public static Stack<Activity> getActivityStack() {
        // The second check inside the class lock keeps concurrent first callers from creating two
        // stacks.
        if (activityStack == null) {
            synchronized (CommonUtils.class) {
                if (activityStack == null) {
                    activityStack = new Stack<Activity>();
                }
            }
        }
        return activityStack;
    }


    /**
     * 获取顶部activity 的name
     */
    public static String getTopActivityName(Context mContext) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, so index 0 is the foreground task whenever the list has an
        // entry.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos != null) {
            ComponentName topActivity = runningTaskInfos.get(0).topActivity;
            return topActivity.getClassName();
        } else {
            return null;
        }
    }

    /**
     * 主要是判断至顶的ACTIVITY是否是本activity
     */
    public static boolean isAppOnTop(Context context) {
        String topActivity = getTopActivityName(context);
        // True only when the top class name starts with the fixed package prefix; a null name
        // counts as not on top.
        return topActivity != null && topActivity.startsWith("com.albeza.albeza_v2");
    }


    /**
     * 判断无跳转, 至顶显示的是否是本activity
     *
     * @param context
     * @return 是否是背景，说明当前顶部ACTIVITY是另一个软件
     */
    public static boolean isBackground(final Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager
                .getRunningTasks(1);
        // An empty task list counts as foreground; otherwise the top task's package is compared
        // with this app's package.
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                Logger.d("isBackground: true");
                return true;
            }
        }
        Logger.d("isBackground: false");
        return false;
    }

    /**
     * Returns true if a string is null, or 0-length, or consists only of
     * whitespace
     *
     * @param str
     * @return true if a string is null, or 0-length, or consists only of
     * whitespace
     */

    public static boolean isBlank(String str) {
        if (str == null)
            return true;
        int strLen = str.length();
        if (strLen == 0)
            return true;
        // Character.isWhitespace excludes the non-breaking space, so a string of those counts as
        // not blank.
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(str.charAt(i)))
                return false;
        }
        return true;
    }

    /**
     * 判断字符串是否全是中文
     */
    public static boolean isAllChinese(String str) {
        // Starts true, so an empty string returns true; any character outside the CJK ideograph
        // range turns the flag off, e.g. "中文a" gives false, and null input throws.
        boolean flag = true;
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        char[] c = str.toCharArray();

        for (int i = 0; i < c.length; i++) {
            Matcher m = p.matcher(String.valueOf(c[i]));
            if (!m.matches()) {
                flag = false;
            }
        }
        return flag;
    }
}
