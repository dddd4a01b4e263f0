/*
 * Wraps a MockWebServer whose dispatcher records every request and answers by looking up its path
 * in a reply map. Tests set replies before triggering calls and inspect requests afterwards with
 * last. Every reply is HTTP 200 JSON; an error is expressed only through the body's code and
 * success fields.
 */
package com.albeza.albeza_v2.testing;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Test stand-in of the backend on this machine: answers each request path with the reply a test set
 * for it (a path without a reply gets a plain success without data) and records the requests.
 */
public class Backend {

    private final MockWebServer server = new MockWebServer();
    /**
     * A concurrent map and a synchronized list are used because the dispatcher runs on the
     * server's threads while the test thread writes replies and reads requests.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();

    public Backend() throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                // Drops the leading slash and the query, so /agentApi2/login/?a=1 is looked up as
                // agentApi2/login/. The key must match exactly, unlike last.
                String path = request.getPath().substring(1).split("\\?")[0];
                String body = replies.get(path);
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setBody(body != null ? body : "{\"code\":200,\"message\":\"ok\"}");
            }
        });
        server.start();
    }

    public String url() {
        return server.url("/").toString();
    }

    /** The data of a successful reply to the path (e.g. "agentApi2/login/"). */
    public void replyData(String path, String dataJson) {
        replies.put(path, "{\"code\":200,\"message\":\"ok\",\"success\":true,\"count\":0,\"data\":" + dataJson + "}");
    }

    public void replyError(String path, int code, String message) {
        replies.put(path, "{\"code\":" + code + ",\"message\":\"" + message + "\",\"success\":false}");
    }

    /** The last request made to the path, or null. */
    public RecordedRequest last(String path) {
        synchronized (requests) {
            // Searches newest first and matches by prefix, so a shorter path also finds requests
            // that have more segments or a query.
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).getPath().substring(1).startsWith(path)) return requests.get(i);
            }
        }
        return null;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
