/*
 * Receives JPush broadcasts, logs registration, custom-message, rich-push and connection events,
 * and turns notifications into app navigation. For a received notification it parses the EXTRA
 * JSON, parses its exParams value as a second JSON object, and picks a target screen by its type
 * field: surveyOrder targets order details, defeated targets merchant entry info, and anything
 * else gets no target. showNotification then posts a local notification whose tap opens that
 * target when the user is logged in, or the login screen otherwise. For an opened notification the
 * same two types start the screen directly, or the login screen when logged out.
 */
package com.albeza.albeza_v2.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.albeza.common.lib.view.dialog.CustomDialog;
import com.albeza.albeza_v2.api.UserSession;
import com.albeza.albeza_v2.ui.activity.DollotDetailActivity;
import com.albeza.albeza_v2.ui.activity.LoginAct;
import com.albeza.albeza_v2.ui.activity.MerchantEntryInfoActivity;
import com.albeza.albeza_v2_sqb.R;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "JIGUANG-Example";

    /**
     * Reassigned from the context's system service on every showNotification call, so it holds
     * only the manager fetched most recently.
     */
    private NotificationManager notificationManager;
    private static final String CHANNEL_ID = "PUSH_NOTIFY_ID";
    private static final String CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    /**
     * Shared id for notifications without a target screen, so each new one replaces the previous;
     * notifications with a target get a per-call id instead.
     */
    private static final int NOTIFICATION_ID = 1;

    CustomDialog dialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Log.d(LOG_TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt yields 0 when the key is absent; the id is only logged.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String content = bundle.getString("cn.jpush.android.ALERT");
                Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的通知的标题: " + title);
                Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的通知的内容: " + content);
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                Log.d(LOG_TAG, "[MyReceiver] 接收到推送下来的通知的扩展参数exParams: " + extra);

                // A missing or empty EXTRA still shows a notification, just with no target screen.
                if (!TextUtils.isEmpty(extra)) {
                    JSONObject jsonObject = new JSONObject(extra);
                    // optString gives an empty string when exParams is absent and the JSON text
                    // when it holds a nested object, so the parse below accepts exParams either as
                    // a nested object or as a string containing JSON.
                    String exParams = jsonObject.optString("exParams");
                    if (TextUtils.isEmpty(exParams)) {
                        showNotification(context, null, null, title, content);
                    } else {
                        // A non-empty exParams that is not a JSON object throws here, and then no
                        // notification is shown at all.
                        JSONObject paramsData = new JSONObject(exParams);
                        String type = paramsData.optString("type");

                        if (TextUtils.equals(type, "surveyOrder")) {
                            // Absent fields become empty strings through optString, and agentNode
                            // is always sent empty, so the detail screen always receives these
                            // three string extras.
                            String orderNo = paramsData.optString("orderNo");
                            String ownStatus = paramsData.optString("ownStatus");
                            Bundle bundleData = new Bundle();
                            bundleData.putString("orderNo", orderNo);
                            bundleData.putString("ownStatus", ownStatus);
                            bundleData.putString("agentNode", "");
                            showNotification(context, DollotDetailActivity.class, bundleData, title, content);
                        } else if (TextUtils.equals(type, "defeated")) {
                            String acqIntoNo = paramsData.optString("acqIntoNo");
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("acqIntoNo", acqIntoNo);
                            // This type replaces the pushed title with a fixed one and keeps the
                            // pushed content.
                            showNotification(context, MerchantEntryInfoActivity.class, bundle1, "温馨提示", content);
                        } else {
                            showNotification(context, null, null, title, content);
                        }

                    }
                } else {
                    showNotification(context, null, null, title, content);
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                String content = bundle.getString("cn.jpush.android.ALERT");

                String extra = bundle.getString("cn.jpush.android.EXTRA");
                // An empty EXTRA on a tapped notification opens nothing.
                if (!TextUtils.isEmpty(extra)) {
                    JSONObject jsonObject = new JSONObject(extra);
                    String exParams = jsonObject.optString("exParams");
                    // An absent exParams gives an empty string, which this parse rejects; the
                    // outer catch then ends handling with nothing opened.
                    JSONObject paramsData = new JSONObject(exParams);
                    String type = paramsData.optString("type");
                    if (TextUtils.equals(type, "surveyOrder")) {
                        // Login state is read when the notification is tapped, not when it was
                        // posted.
                        boolean isLoginIn = UserSession.getInstance().isLogin();
                        if (isLoginIn) {
                            String orderNo = paramsData.optString("orderNo");
                            String ownStatus = paramsData.optString("ownStatus");
                            Bundle bundleData = new Bundle();
                            bundleData.putString("orderNo", orderNo);
                            bundleData.putString("ownStatus", ownStatus);
                            bundleData.putString("agentNode", "");
                            Intent i = new Intent(context, DollotDetailActivity.class);
                            i.putExtras(bundleData);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The application context is not an activity, which is why the intent
                            // carries FLAG_ACTIVITY_NEW_TASK.
                            context.getApplicationContext().startActivity(i);
                        } else {
                            // A logged-out user goes to the login screen and the order data is
                            // dropped; types other than the two handled here open nothing.
                            openLoginActivity(context);
                        }

                    } else if (TextUtils.equals(type, "defeated")) {
                        boolean isLoginIn = UserSession.getInstance().isLogin();
                        if (isLoginIn) {
                            String acqIntoNo = paramsData.optString("acqIntoNo");
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("acqIntoNo", acqIntoNo);
                            Intent i = new Intent(context, MerchantEntryInfoActivity.class);
                            i.putExtras(bundle1);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.getApplicationContext().startActivity(i);
                        } else {
                            openLoginActivity(context);
                        }

                    }
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(LOG_TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(LOG_TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(LOG_TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleExtras(Context context, Bundle bundle){

    }


    // 检查悬浮窗权限，未授权时跳转到设置页
    private boolean checkOverlayPermission(Context context) {
        // Below API 23 there is no runtime check, so true is returned; on newer versions false
        // means the settings page was just launched, not that the user refused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                return true;
            }
            Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(i);
            return false;
        }
        return true;
    }

    /**
     * strings[0] is the title and strings[1] the content; fewer than two values throws
     * ArrayIndexOutOfBoundsException, which onReceive's catch absorbs. cls selects the tap target
     * and the notification id, and a non-null bundle becomes the target's extras.
     */
    private void showNotification(Context context, Class<?> cls, Bundle bundle, String... strings) {
        Notification notification = null;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Current milliseconds truncated to int, keeping the low 32 bits and possibly negative, so
        // each call gets a distinct request code; PendingIntents differing only in extras would
        // otherwise be one and the same, and FLAG_UPDATE_CURRENT would overwrite an earlier
        // notification's extras.
        int clickRequestCode = (int) new Date().getTime();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel id only updates its name and description, so the
            // sound, light and vibration settings below take effect only when the channel is first
            // created.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("通知渠道");
            channel.enableVibration(true);
            Uri soundToneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);//通知声音的Uri
            // On API 26 and above the channel, not setDefaults, governs sound and vibration, and
            // this channel has no sound.
            channel.setSound(null, null);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationManager.createNotificationChannel(channel);

            Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID);

            PendingIntent pendingIntent = null;
            // With no target class the content intent stays null, so a tap only dismisses the
            // notification.
            if (cls != null) {
                Intent mainIntent = new Intent(context, cls);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 配置跳转数据
                if (bundle != null) {
                    mainIntent.putExtras(bundle);
                }
                // 创建PendingIntent
                pendingIntent = PendingIntent.getActivity(context, clickRequestCode, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // When logged out, the tap always leads to the login screen, whatever cls and bundle
            // were passed.
            if (UserSession.getInstance().isLogin()) {
                notification = builder
                        .setContentTitle(strings[0])
                        .setContentIntent(pendingIntent)
                        .setTicker(strings[0])
                        .setContentText(strings[1])
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.appicon)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .build();
            } else {
                Intent info_intent = new Intent(context, LoginAct.class);
                info_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pi = PendingIntent.getActivity(context, clickRequestCode, info_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notification = builder
                        .setContentTitle(strings[0])
                        .setContentIntent(pi)
                        .setTicker(strings[0])
                        .setContentText(strings[1])
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.appicon)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .build();
            }
        } else {
            notification = new Notification();
            // Same construction for devices below API 26, where setDefaults does control sound and
            // vibration.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            PendingIntent pendingIntent = null;
            if (cls != null) {
                Intent mainIntent = new Intent(context, cls);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 配置跳转数据
                if (bundle != null) {
                    mainIntent.putExtras(bundle);
                }
                // 创建PendingIntent
                pendingIntent = PendingIntent.getActivity(context, clickRequestCode, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            if (UserSession.getInstance().isLogin()) {
                notification = builder
                        .setContentTitle(strings[0])
                        .setTicker(strings[0])
                        .setContentIntent(pendingIntent)
                        .setContentText(strings[1])
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.appicon)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .build();
            } else {
                Intent info_intent = new Intent(context, LoginAct.class);
                info_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pi = PendingIntent.getActivity(context, clickRequestCode, info_intent, PendingIntent.FLAG_UPDATE_CURRENT);
                notification = builder
                        .setContentTitle(strings[0])
                        .setTicker(strings[0])
                        .setContentIntent(pi)
                        .setContentText(strings[1])
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.appicon)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .build();
            }


        }

        // The assignment replaces, rather than adds to, any flags that build() set.
        if (null != notification) {
            // 设置点击后取消Notification，并持续提醒
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
        }


        // Targeted notifications each get their own id and stack up; untargeted ones share
        // NOTIFICATION_ID and replace one another. The id follows cls even when a logged-out tap
        // goes to login.
        if (cls != null) {
            notificationManager.notify(clickRequestCode, notification);
        } else {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }


    private void openLoginActivity(Context context) {
        Intent i = new Intent(context, LoginAct.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing login activity in the
        // task instead of stacking another one on top.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.getApplicationContext().startActivity(i);
    }

    // 将所有的 intent extra 数据拼接成字符串
    private static String bundleToString(Bundle bundle) {
        // Keys are visited in keySet order. NOTIFICATION_ID is read as an int and
        // CONNECTION_CHANGE as a boolean, matching how onReceive reads them; EXTRA expands to one
        // line per JSON key; every other key is read as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and adds no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(LOG_TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Invalid JSON logs an error and adds no EXTRA line, while the other keys are
                    // still listed.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(LOG_TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
