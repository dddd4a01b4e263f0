/*
 * Handles JPush callbacks, most of which only log what arrives. Opening a notification is the one
 * path that starts screens: the notification extras are parsed as JSON, the nested "exParams"
 * string is parsed again and mapped to a JPush bean with Gson, and its type selects a destination.
 * NotificationToDoIntent starts any detail, link or login screen itself, then returns either null
 * or the MainActivity launcher intent, which toJumpAct starts. Custom messages are parsed by
 * parseMessage into a message and an operation type that are only logged.
 */
package com.albeza.albeza_v2.receiver;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.bean.JPush;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.ui.activity.DollotDetailActivity;
import com.albeza.albeza_v2.ui.activity.LoginAct;
import com.albeza.albeza_v2.ui.activity.MerchantEntryInfoActivity;
import com.albeza.albeza_v2.ui.activity.WebViewActivity;
import com.albeza.common.lib.utils.LogUtils2;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {

    private static final int PUSH_NOTIFICATION_ID = 0x01;
    private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    private NotificationManager manager;
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onRegister(Context context, String s) {
        LogUtils2.logWithTag(TAG, "[onRegister] " + s);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        LogUtils2.logWithTag(TAG, "[onMessage] " + customMessage);
        // The custom message's extra string is the only part parsed; any parse failure is caught
        // inside parseMessage, so this callback never throws for bad payloads.
        parseMessage(customMessage.extra);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogUtils2.logWithTag(TAG, "[onNotifyMessageOpened] " + message);
        String msgTitle = message.notificationTitle;
        String msg = message.notificationExtras;
        LogUtils2.log("========msg:" + msg);
        // Both parses can throw JSONException; a missing "exParams" key makes optString return "",
        // and parsing "" fails, so in that case nothing is launched.
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String exParams = jsonObject.optString("exParams");
            JSONObject paramJO = new JSONObject(exParams);
            Gson gson = new Gson();
            JPush mJPush = gson.fromJson(paramJO.toString(), JPush.class);
            LogUtils2.log("========mJPush:" + new Gson().toJson(mJPush));
            // The branch-specific screen is started inside NotificationToDoIntent; the returned
            // intent, when not null, is the MainActivity launcher intent.
            toJumpAct(context, NotificationToDoIntent(context, message, mJPush));
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils2.log("========e.printStackTrace():" + e.toString());
        }

    }

    /**
     * 点击通知后的操作
     */
    private Intent NotificationToDoIntent(Context context, NotificationMessage message, JPush mJPush) {
        // The launcher intent is built first; once a detail or link screen is started null is
        // returned, otherwise it is returned and brought up with any login screen started below.
        Intent intent = defaultJump(context);
        if (null == mJPush) {
            return intent;
        }
        LogUtils2.logWithTag(TAG, "=========message::" + new Gson().toJson(message));
        LogUtils2.logWithTag(TAG, "=========jPush::" + new Gson().toJson(mJPush));
        // TextUtils.equals is null-safe, so a null or unknown type matches no branch and the
        // launcher intent at the end is returned. Example: type "defeated" while logged out starts
        // LoginAct, then returns the launcher intent, so MainActivity is started after the login
        // screen.
        String type = mJPush.getType();
        if (TextUtils.equals(type, "surveyOrder")) {// 推送尽调订单
            LogUtils2.logWithTag(TAG, "=========surveyOrder");
            // The detail screen gets the order number, the own-status value (held in a local named
            // siteName) and an empty agentNode.
            if (UserSession.getInstance().isLoggedIn()) {
                String orderNo = mJPush.getOrderNo();
                String siteName = mJPush.getOwnStatus();
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putString("ownStatus", siteName);
                bundle.putString("agentNode", "");
                Intent intent1 = new Intent(context, DollotDetailActivity.class);
                intent1.putExtras(bundle);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The application context is not an Activity, which is why FLAG_ACTIVITY_NEW_TASK
                // is added before starting from it.
                context.getApplicationContext().startActivity(intent1);
                return null;
            } else {
                // No return here: after the login screen starts, control falls through to return
                // the launcher intent.
                startLoginActivity(context);
            }
        } else if (TextUtils.equals(type, "defeated")) {// 推送入网进度
            if (UserSession.getInstance().isLoggedIn()) {
                String acqIntoNo = mJPush.getAcqIntoNo();
                Bundle bundle = new Bundle();
                bundle.putString("acqIntoNo", acqIntoNo);
                // The merchant entry screen receives only the acqIntoNo value from the push.
                Intent intent1 = new Intent(context, MerchantEntryInfoActivity.class);
                intent1.putExtras(bundle);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent1);
                return null;
            } else {
                startLoginActivity(context);
            }
        } else if (TextUtils.equals(type, "control")) {// 打开推送的链接
            LogUtils2.logWithTag(TAG, "=========Type_control::");
            String link = mJPush.getLink();
            // A null or empty link skips the web view and falls through to the launcher intent.
            if (!TextUtils.isEmpty(link)) {
                Intent intent1 = new Intent(context, WebViewActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("intent_flag", "news_center");
                bundle.putString("link", link);
                intent1.putExtras(bundle);
                // With checkLogin false, checkJumpIntent hands back intent1 unchanged, so the web
                // view opens whether or not a user is logged in.
                context.startActivity(checkJumpIntent(context, intent1, false));
                return null;
            }
        }

        return intent;
    }

    /**
     * When checkLogin is true, the given intent is kept only while MainActivity.isResumed is set;
     * otherwise a launcher-style intent for LoginAct replaces it.
     */
    private Intent checkJumpIntent(Context context, Intent intent, boolean checkLogin) {
        if (checkLogin) {
            if (MainActivity.isResumed) {
                return intent;
            } else {
                return defaultLoginJump(context);
            }
        } else {
            return intent;
        }
    }

    /**
     * Builds a MAIN/LAUNCHER intent aimed at MainActivity; NEW_TASK is required because it is
     * started from the receiver's context, not an Activity.
     */
    private Intent defaultJump(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, MainActivity.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }


    /**
     * Same shape as defaultJump but targets LoginAct; it is reached only through checkJumpIntent
     * with checkLogin true.
     */
    private Intent defaultLoginJump(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, LoginAct.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }


    /**
     * Reads "msg" and "ope_type" with optString, which yields "" for missing keys. Catching
     * Exception rather than JSONException also covers a null or malformed extra, which is only
     * logged.
     */
    private void parseMessage(String message) {
        LogUtils2.log("msg = " + message);
        String msg = "";
        String ope_type = "";
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(message);
            msg = jsonObject.optString("msg");
            ope_type = jsonObject.optString("ope_type");
            // Putting the literal first keeps the comparison valid when ope_type is "". Types "1"
            // and "2" are logged by value; any other value gets the generic log line.
            if ("1".equals(ope_type) || "2".equals(ope_type)) {
                LogUtils2.log("ope_type:" + ope_type);
            } else {
                LogUtils2.log("和签到返注册返无关消息");
            }

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.log("解析推送消息出错啦");
        }

    }

    private void startLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginAct.class);
        // CLEAR_TOP closes activities above an existing LoginAct in its task, and NEW_TASK is
        // needed for the application-context start.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }


    private void toJumpAct(Context context, Intent intent) {
        // A null intent is skipped; NotificationToDoIntent returns null once a detail or link
        // screen is started.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogUtils2.logWithTag(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");

        // The action extra carries the identifier of the notification-bar button the user pressed.
        Bundle bundle = intent.getExtras();
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        // A click without that extra ends the callback after logging.
        if (nActionExtra == null) {
            LogUtils2.logWithTag(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Three button identifiers are recognised, and each is only logged; any other value gets
        // the undefined-button log.
        if (nActionExtra.equals("my_extra1")) {
            LogUtils2.logWithTag(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtils2.logWithTag(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            //对应按钮三
            LogUtils2.logWithTag(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            LogUtils2.logWithTag(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }

    }

    /**
     * Arrival, dismissal, connection and command-result callbacks only log their arguments and
     * change no state.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtils2.logWithTag(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        LogUtils2.logWithTag(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        LogUtils2.logWithTag(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogUtils2.logWithTag(TAG, "[onCommandResult] " + cmdMessage);
    }

}
