/*
 * Handles a tap on a JPush notification by reading the message JSON from the intent data URI, or
 * from the "JMessageExtra" extra, reporting the open to JPush, and then unwrapping n_extras and
 * then exParams to decide where to go. If exParams has agentExpandPush, only a login check runs.
 * Otherwise Gson maps exParams to JPush, and resolveJumpIntent either starts a target screen
 * itself and returns null, or returns a home intent that handleNotificationOpen starts. Every
 * fully parsed path calls finish(), so the activity works only as a pass-through. Empty content or
 * a JSONException at any nesting level returns without starting anything or finishing.
 */
package com.albeza.albeza_v2.ui.activity.jiguang;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.albeza.albeza_v2.MainActivity;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.bean.JPush;
import com.albeza.albeza_v2.ui.activity.DollotDetailActivity;
import com.albeza.albeza_v2.ui.activity.LoginAct;
import com.albeza.albeza_v2.ui.activity.MerchantEntryInfoActivity;
import com.albeza.albeza_v2.ui.activity.WebViewActivity;
import com.google.gson.Gson;

import com.albeza.common.lib.utils.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/jiguang/OpenClickActivity")
public class OpenClickActivity extends Activity {

    private static final String TAG = "OpenClickActivity";

    /**
     * JSON keys of the notification-open payload; rom_type is read as an int and narrowed to a
     * byte before use.
     */
    private static final String MSG_ID_KEY = "msg_id";
    private static final String ROM_TYPE_KEY = "rom_type";
    private static final String TITLE_KEY = "n_title";
    private static final String CONTENT_KEY = "n_content";
    private static final String EXTRAS_KEY = "n_extras";

    /**
     * Starts the target activity itself for three push types and returns null, so the caller
     * starts nothing more; a null jPush or any other type returns the home intent for the caller
     * to start. Activities are started through the application context, which is why each intent
     * carries FLAG_ACTIVITY_NEW_TASK.
     */
    private Intent resolveJumpIntent(Context context, JPush jPush) {
        Intent launchIntent = buildHomeIntent(context);
        if (jPush == null) {
            return launchIntent;
        }

        LogUtils2.logWithTag(TAG, "=========jPush::" + new Gson().toJson(jPush));
        String type = jPush.getType();
        // For surveyOrder and defeated, a logged-out user is sent to LoginAct instead of the
        // detail screen, and the push data is not kept.
        if (TextUtils.equals(type, "surveyOrder")) {
            LogUtils2.logWithTag(TAG, "=========surveyOrder");
            if (UserSession.getInstance().isLogin()) {
                String orderNo = jPush.getOrderNo();
                String ownStatus = jPush.getOwnStatus();

                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putString("ownStatus", ownStatus);
                // agentNode is always an empty string when the detail screen is opened from a
                // push.
                bundle.putString("agentNode", "");
                Intent intent101 = new Intent(context, DollotDetailActivity.class);
                intent101.putExtras(bundle);
                intent101.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent101);
            } else {
                startLogin(context);
            }
            finish();
        } else if (TextUtils.equals(type, "defeated")) {//入网信息
            if (UserSession.getInstance().isLogin()) {
                String acqIntoNo = jPush.getAcqIntoNo();

                Bundle bundle = new Bundle();
                bundle.putString("acqIntoNo", acqIntoNo);
                Intent intent102 = new Intent(context, MerchantEntryInfoActivity.class);
                intent102.putExtras(bundle);
                intent102.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent102);
            } else {
                startLogin(context);
            }
            finish();
        } else if (TextUtils.equals(type, "control")) {
            LogUtils2.logWithTag(TAG, "=========Type_control::");

            String link = jPush.getLink();
            // With an empty link nothing is launched, but the branch still finishes and returns
            // null, so the home screen is not opened either.
            if (!TextUtils.isEmpty(link)){
                Intent intent103 = new Intent(context, WebViewActivity.class);
                intent103.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle2 = new Bundle();
                bundle2.putString("intent_flag", "news_center");
                bundle2.putString("link", link);
                intent103.putExtras(bundle2);
                context.getApplicationContext().startActivity(intent103);
            }
            finish();
        } else {
            return launchIntent;
        }
        return null;
    }

    /**
     * A logged-in user gets no navigation at all here; only a logged-out user is sent to login.
     */
    private void handleAgentExpandPush(Context context, JSONObject exParams) {
        if (exParams.isNull("agentExpandPush")) return;
        if (!UserSession.getInstance().isLogin()) {
            startLogin(context);
        }
    }

    /**
     * Returns launchIntent unless the user is logged in while MainActivity.isResumed is false; in
     * that case it returns the login launcher intent instead.
     */
    private Intent guardLoginIntent(Context context, Intent launchIntent, boolean isLogin) {
        if (isLogin) {
            if (MainActivity.isResumed) {
                return launchIntent;
            } else {
                return buildLoginIntent(context);
            }
        } else {
            return launchIntent;
        }
    }

    /**
     * Shaped like the home-screen launch of MainActivity; with NEW_TASK and RESET_TASK_IF_NEEDED,
     * starting it brings the app's task forward the way the launcher icon does.
     */
    private Intent buildHomeIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, MainActivity.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    private Intent buildLoginIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(context, LoginAct.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleNotificationOpen();
    }

    private void handleNotificationOpen() {
        Logger.e(TAG, "用户点击打开了通知");

        String msgContent = null;
        // The data URI takes priority; the JMessageExtra extra is read only when the URI is absent
        // or empty.
        if (getIntent().getData() != null) {
            msgContent = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(msgContent) && getIntent().getExtras() != null) {
            msgContent = getIntent().getExtras().getString("JMessageExtra");
        }
        Logger.e(TAG, "msg content is " + msgContent);

        // No payload: return without finish(), so this activity stays open.
        if (TextUtils.isEmpty(msgContent)) return;
        try {
            JSONObject json = new JSONObject(msgContent);
            String msgId = json.optString(MSG_ID_KEY);
            // optInt yields 0 when rom_type is missing, and getPushPlatformName maps 0 to the
            // default "jpush".
            byte rometype = (byte) json.optInt(ROM_TYPE_KEY);
            String title = json.optString(TITLE_KEY);
            String content = json.optString(CONTENT_KEY);
            String extras = json.optString(EXTRAS_KEY);
            StringBuilder showData = new StringBuilder();
            showData.append("msgId:").append(msgId).append("\n");
            showData.append("title:").append(title).append("\n");
            showData.append("content:").append(content).append("\n");
            showData.append("extras:").append(extras).append("\n");
            showData.append("platform:").append(getPushPlatformName(rometype));
            // Reports the open with the same msgId and rometype that were parsed above.
            JPushInterface.reportNotificationOpened(this, msgId, rometype);

            LogUtils2.log("========extras:" + extras);

            // n_extras holds a JSON string. When it is missing, optString gives "", which makes
            // this constructor throw, so handling ends in the catch block. The same happens for a
            // missing exParams below.
            JSONObject extrasObj = new JSONObject(extras);
            String exParamsValue = extrasObj.optString("exParams");

            JSONObject exParams = new JSONObject(exParamsValue);
            // Checked before the Gson mapping, so these pushes never reach resolveJumpIntent.
            if (!exParams.isNull("agentExpandPush")) {
                handleAgentExpandPush(this, exParams);
                finish();
                return;
            }

            // Gson maps the exParams fields by name onto JPush by re-serialising the JSONObject to
            // a string.
            JPush mJPush = new Gson().fromJson(exParams.toString(), JPush.class);
            LogUtils2.log("========mJPush:" + new Gson().toJson(mJPush));

            // resolveJumpIntent returns null when it has already launched a screen; only a
            // returned home intent is started here.
            startIntentIfNotNull(this, resolveJumpIntent(this, mJPush));
            finish();
        } catch (JSONException e) {
            Logger.e(TAG, "parse notification error");
        }
    }

    /**
     * CLEAR_TOP removes any activities above an existing LoginAct in its task instead of stacking
     * another copy on top.
     */
    private void startLogin(Context context) {
        Intent intent = new Intent(context, LoginAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.getApplicationContext().startActivity(intent);
    }

    private void startIntentIfNotNull(Context context, Intent intent) {
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Maps the rom_type code to a name used only in the showData text; unlisted codes, including
     * 0, keep "jpush".
     */
    private String getPushPlatformName(byte rometype) {
        String name = "jpush";
        switch (rometype) {
            case 1:
                name = "xiaomi";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 2:
                name = "huawei";
                break;
            case 8:
                name = "fcm";
                break;
            default:
                break;
        }
        return name;
    }
}
