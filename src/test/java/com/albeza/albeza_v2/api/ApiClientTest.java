/*
 * Sends a login call through ApiClient to the local backend, decodes the URL-encoded JSON app-info
 * header from the recorded request, and recomputes the expected sign from its timestamp.
 */
package com.albeza.albeza_v2.api;

import com.albeza.albeza_v2.testing.AppTestCase;
import com.albeza.common.lib.encrypt.HashUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

/** Every request is signed over its sorted parameters, the time and the login token. */
public class ApiClientTest extends AppTestCase {

    @Test
    public void requestsCarryTheSignOfTheirSortedParameters() throws Exception {
        UserSession.getInstance().setLoginToken("tok-1");
        Map<String, Object> params = new HashMap<>();
        params.put("userName", "13800138000");
        params.put("agentOem", "");
        params.put("count", 3);
        // The io scheduler is a trampoline, so the call completes on this thread before the
        // request is read back.
        ApiClient.getInstance().getApiService().login(params).blockingFirst();

        RecordedRequest request = backend.last("agentApi2/login/");
        JsonObject appInfo = new JsonParser().parse(URLDecoder.decode(request.getHeader("app-info"), "UTF-8")).getAsJsonObject();
        String timestamp = appInfo.get("timestamp").getAsString();
        // The expected string encodes the signing rule: keys are sorted and joined as key=value
        // with &, the empty agentOem is left out, the integer 3 appears as 3.0, loginToken and
        // timestamp are merged in, and the key pair comes last before the digest.
        assertEquals(HashUtil.digest("count=3.0&loginToken=tok-1&timestamp=" + timestamp + "&userName=13800138000&key=SIGN_KEY_PLACEHOLDER"),
                appInfo.get("sign").getAsString());
        assertEquals("tok-1", appInfo.get("loginToken").getAsString());
    }
}
