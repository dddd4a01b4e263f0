/*
 * Builds the app's single Retrofit client for AgentApi and signs outgoing requests. The private
 * constructor sets up one shared OkHttp builder with timeouts, a connection pool, a body-level
 * logging network interceptor and the signing application interceptor. init(baseUrl) must run
 * before getApiService returns anything but null. For GET and POST, the signing interceptor
 * gathers the request parameters into a key-sorted map. signRequest then adds a timestamp and the
 * login token, hashes the joined string and attaches an app-info header that carries the hash, the
 * same timestamp and device details.
 */
package com.albeza.albeza_v2.api;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;

import cn.jpush.android.api.JPushInterface;

import com.albeza.common.lib.gson.GsonTypeAdapterFactory;
import com.albeza.common.lib.encrypt.HashUtil;
import com.albeza.common.lib.utils.NumberUtils;
import com.albeza.common.lib.utils.JsonFormatUtils;
import com.albeza.albeza_v2.bean.AppDeviceInfo;
import com.albeza.albeza_v2_sqb.R;
import com.google.gson.Gson;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonBuilder;

import okhttp3.Authenticator;
import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.Buffer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    /**
     * Appended last to the string hashed in signRequest, after every sorted parameter.
     */
    private static final String SIGN_KEY = "key=SIGN_KEY_PLACEHOLDER";
    /**
     * Holds the last base URL passed to createService; getBaseUrl reads it back.
     */
    private String baseUrl;

    /**
     * Shared by Retrofit's converter, the raw-body parsing in signInterceptor and the app-info
     * JSON, so all three go through the same registered type adapter factory.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory<>()).create();

    private static final int TIMEOUT_SECONDS = 10;

    /**
     * Set once by the constructor; createApi refuses to build a service while it is null.
     */
    private OkHttpClient.Builder okHttpBuilder;

    /**
     * Stays null until init or initApiService has run.
     */
    private AgentApi apiService;


    /**
     * The base URL is recorded before Retrofit is built, so getBaseUrl shows the most recent value
     * even if Retrofit.Builder then rejects it.
     */
    private <T> T createService(final Class<T> service, String baseUrl) {
        setBaseUrl(baseUrl);
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        return retrofit.create(service);
    }


    /**
     * Collects one exchange's log lines and emits them as a single Logger entry when the closing
     * "<-- END HTTP" line arrives; the buffer is cleared only when a "--> POST" request line
     * starts.
     */
    final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        StringBuilder logBuilder = new StringBuilder();

        @Override
        public void log(String message) {
            if (message.startsWith("--> POST")) {
                logBuilder.setLength(0);
            }
            // Lines that look like a whole JSON object or array are unicode-decoded and
            // pretty-printed before they are stored.
            if ((message.startsWith("{") && message.endsWith("}")) || (message.startsWith("[") && message.endsWith("]"))) {
                message = JsonFormatUtils.formatJson(JsonFormatUtils.decodeUnicode(message));
            }
            logBuilder.append(message.concat("\n"));
            if (message.startsWith("<-- END HTTP")) {
                String s = logBuilder.toString();
                Logger.d(s);
            }
        }
    });


    /**
     * Serializes device and app details, plus the same sign and timestamp used in the hash, to
     * JSON and URL-encodes it so it can travel as a header value; on an encoding failure it
     * returns an empty string instead.
     */
    private String buildAppInfo(Request request, String sign, String timestamp) {
        try {

            String url = request.url().toString();

            AppDeviceInfo appDeviceInfo = new AppDeviceInfo();
            String appName = NumberUtils.getContext().getResources().getString(R.string.lib_app_name);
            appDeviceInfo.setAppName(appName);
            appDeviceInfo.setName(Build.MODEL);
            appDeviceInfo.setSystemName("android");
            appDeviceInfo.setSystemVersion(Build.VERSION.RELEASE);
            // Requests whose URL contains checkVersion send empty device and push IDs, so the push
            // SDK is not queried for them.
            String deviceId = (url.contains("checkVersion")) ? "" : getDeviceId();
            appDeviceInfo.setDeviceId(deviceId);
            appDeviceInfo.setAppVersion(getAppVersionName());
            appDeviceInfo.setAppBuild(NumberUtils.getAppBuild());
            String appNo = NumberUtils.getContext().getResources().getString(R.string.lib_app_no);
            String agentOEM = NumberUtils.getContext().getResources().getString(R.string.lib_team_id);
            appDeviceInfo.setAppNo(appNo);
            appDeviceInfo.setAgentOem(agentOEM);
            appDeviceInfo.setAppChannel(appNo);
            appDeviceInfo.setLoginToken(UserSession.getInstance().getLoginToken());
            appDeviceInfo.setTimestamp(timestamp);
            appDeviceInfo.setSign(sign);
            String jpushDevice = (url.contains("checkVersion")) ? "" : getPushRegistrationId();
            appDeviceInfo.setJpushDevice(jpushDevice);
            return URLEncoder.encode(GSON.toJson(appDeviceInfo), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Application interceptor that collects the parameters for the signature; only GET and POST
     * are signed, and any other method passes through without an app-info header.
     */
    final Interceptor signInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String isSkip = request.header("isSkip");
            HttpUrl headers = request.url();
            String method = request.method();
            RequestBody requestBody = request.body();
            TreeMap<String, Object> rootMap = new TreeMap<>();
            rootMap.clear();
            // A request carrying this exact isSkip value is signed without its body or query being
            // read, so only timestamp and loginToken enter the hash.
            if (!TextUtils.isEmpty(isSkip) && TextUtils.equals(isSkip, "10086")) {
                Request newRequest = signRequest(request, rootMap);
                return chain.proceed(newRequest);
            }

            if (method.equals("POST")) {
                if (requestBody instanceof FormBody) {
                    //post表单形式提交
                    for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
                        // Form fields are taken in their encoded form, so the hashed values are
                        // the percent-encoded text.
                        rootMap.put(((FormBody) requestBody).encodedName(i), ((FormBody) requestBody).encodedValue(i));
                    }
                } else {
                    //post raw提交
                    Buffer buffer = new Buffer();
                    requestBody.writeTo(buffer);
                    // The whole raw body is read as UTF-8 and parsed as a JSON object; Gson
                    // returns null for an empty body, which is replaced by an empty map so signing
                    // still goes ahead.
                    String input = buffer.readUtf8();
                    rootMap = GSON.fromJson(input, TreeMap.class);
                    if (rootMap == null) {
                        rootMap = new TreeMap<>();
                    }
                    buffer.flush();
                    buffer.close();
                    buffer.clear();
                }

                Request newRequest = signRequest(request, rootMap);
                return chain.proceed(newRequest);
            } else if (method.equals("GET")) {
                // 获取当前的参数
                Set<String> set = headers.queryParameterNames();
                for (String header : set) {
                    rootMap.put(header, headers.queryParameter(header));
                }

                request = signRequest(request, rootMap);
            }
            // Reached by GET with the signed request, or by any other method unchanged.
            return chain.proceed(request);

        }
    };


    /**
     * Passes every response through; on a 401 it also opens the login route with
     * FLAG_ACTIVITY_CLEAR_TOP, and the caller still receives the 401 response.
     */
    final Interceptor unauthorizedInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response = chain.proceed(request);
            if (401 == response.code()) {
                Logger.d("<----401 \u88ab\u767b\u5f55\u62e6\u622a\u4e86\u4e0b\u6765\u4e86,\u9700\u8981\u8c03\u8f6c\u5230\u767b\u5f55\u9875\u9762---->");
                ARouter.getInstance()
                        .build("/config/path/login")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
            }
            return response;
        }
    };


    /**
     * On an authentication challenge, returns the same request with an Authorization header added,
     * which OkHttp then sends again.
     */
    final Authenticator tokenAuthenticator = new Authenticator() {

        @Override
        public Request authenticate(Route route, Response response) throws IOException {
            int responseCode = response.code();
            return response.request().newBuilder()
                    .addHeader("Authorization", "Your.sToken")
                    .build();


        }

    };


    /**
     * The JVM initializes this holder on the first getInstance call, so the singleton is built
     * lazily and only once, even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final ApiClient INSTANCE = new ApiClient();
    }


    public static ApiClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @SuppressLint("HardwareIds")
    private String getDeviceId() {
        return "NO Search";
    }

    /**
     * Reads the push registration ID from the push SDK and logs it.
     */
    private String getPushRegistrationId() {
        String RegistrationID = JPushInterface.getRegistrationID(NumberUtils.getContext().getApplicationContext());
        Logger.d("RegistrationID:" + RegistrationID);
        return RegistrationID;
    }


    public AgentApi getApiService() {
        return apiService;
    }

    /**
     * Returns the installed package's versionName, or "unknow" if the package lookup throws.
     */
    private String getAppVersionName() {
        String version = "unknow";
        try {
            PackageManager packageManager = NumberUtils.getContext().getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(NumberUtils.getContext().getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Connect times out after 10 seconds, reads and writes after 50. Failed connections are not
     * retried, and at most 5 idle connections are kept for 10 seconds each. The signing
     * interceptor is an application interceptor, so it runs before the network-level logger, which
     * therefore prints the added headers.
     */
    private void initOkHttpConfig() {
        okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);//连接超时
        okHttpBuilder.readTimeout(50, TimeUnit.SECONDS);//读取超时
        okHttpBuilder.writeTimeout(50, TimeUnit.SECONDS);//写入超时
        okHttpBuilder.retryOnConnectionFailure(false);
        okHttpBuilder.connectionPool(new ConnectionPool(5, 10, TimeUnit.SECONDS));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpBuilder.addNetworkInterceptor(loggingInterceptor);
        okHttpBuilder.addInterceptor(signInterceptor);

    }

    /**
     * Adds timestamp and loginToken to the sorted map, joins entries as key=value& in key order,
     * appends SIGN_KEY and hashes the string. Example: {a=1, b=x} gives
     * "a=1&b=x&loginToken=...&timestamp=...&key=...".
     */
    private Request signRequest(Request original, TreeMap<String, Object> rootMap) {
        // This one millisecond value goes into both the hash and app-info, so the two always match
        // for a request.
        long startTime = System.currentTimeMillis();
        String timestamp = startTime + "";
        rootMap.put("timestamp", timestamp);
        // These two puts overwrite any caller parameter of the same name; a null login token stays
        // in the map but is skipped below because it is not a String.
        rootMap.put("loginToken", UserSession.getInstance().getLoginToken());

        String signStr = "";
        Iterator<Map.Entry<String, Object>> entry = rootMap.entrySet().iterator();

        while (entry.hasNext()) {

            Map.Entry<String, Object> me = entry.next();
            String key = me.getKey();
            Object val = me.getValue();
            // Only the listed types are hashed; empty strings and values of any other type, such
            // as nested JSON objects, are left out. Example: {a="", b=2 as Integer} contributes
            // only "b=2&".
            if (val instanceof String) {
                String value1 = (String) me.getValue();
                if (!TextUtils.isEmpty(value1)) {
                    signStr += key + "=" + value1 + "&";
                }
            } else if (val instanceof Boolean) {
                Boolean value1 = (Boolean) me.getValue();
                if (null != value1) {
                    signStr += key + "=" + value1 + "&";
                }

            } else if (val instanceof Integer) {
                Integer value1 = (Integer) me.getValue();
                if (null != value1) {
                    signStr += key + "=" + value1 + "&";
                }

            } else if (val instanceof Long) {
                Long value1 = (Long) me.getValue();
                if (null != value1) {
                    signStr += key + "=" + value1 + "&";
                }

            } else if (val instanceof Double) {
                Double value1 = (Double) me.getValue();
                if (null != value1) {
                    signStr += key + "=" + value1 + "&";
                }
            } else if (val instanceof Float) {
                Float value1 = (Float) me.getValue();
                if (null != value1) {
                    signStr += key + "=" + value1 + "&";
                }
            } else if (val instanceof ArrayList) {
                ArrayList value1 = (ArrayList) me.getValue();
                if (null != value1) {
                    // Lists are written as JSON array text, so a list of 1 and 2 under key k adds
                    // "k=[1,2]&".
                    JSONArray jsonArr = new JSONArray(value1);
                    signStr += key + "=" + jsonArr.toString() + "&";
                }
            }
        }
        signStr += SIGN_KEY;
        String sign = HashUtil.digest(signStr);
        String appInfo = buildAppInfo(original, sign, timestamp);
        // The original URL and body are kept; only headers are added, with app-info carrying the
        // computed sign.
        Request request = original.newBuilder()
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .addHeader("Connection", "keep-alive")
                .addHeader("Accept", "*/*")
                .addHeader("app-info", appInfo)
                .build();
        return request;
    }


    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Must run before getApiService is used; calling it again replaces the service built earlier
     * and updates the stored base URL.
     */
    public void init(@NonNull final String baseUrl) {
        initApiService(baseUrl);
    }

    private static final String TAG = "d";

    /**
     * 创建RESTful API
     *
     */
    public <T> T createApi(@NonNull final Class<T> service, @NonNull final String baseUrl) {
        //确保baseUrl的合法性。
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalArgumentException("===baseUrl is null===");
        }
        if (!URLUtil.isNetworkUrl(baseUrl)) {
            throw new IllegalArgumentException(baseUrl + "===The baseUrl is Illegal address.===");
        }
        if (null == okHttpBuilder) {
            throw new IllegalStateException("===initOkHttpConfig builder is null===");
        }
        return createService(service, baseUrl);
    }


    public void initApiService(@NonNull final String baseUrl) {
        apiService = createApi(AgentApi.class, baseUrl);

    }


    public void setBaseUrl(String mBaseUrl) {
        this.baseUrl = mBaseUrl;
    }

    /**
     * Reachable only through SingletonHolder; sets up the shared OkHttp builder before any service
     * can be created.
     */
    private ApiClient() {
        initOkHttpConfig();
    }
}
