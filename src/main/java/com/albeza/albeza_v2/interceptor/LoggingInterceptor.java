/*
 * OkHttp interceptor that times each call and logs the response code, headers, request line, a
 * readable form of the request parameters, and the response body. It then returns a response whose
 * body can still be read downstream. buildRequestBody renders the parameters: multipart fields
 * under 1 KB become query parameters on a copy of the URL, and larger ones are listed by field and
 * file name. Other bodies are appended as text when isPlainText judges them textual.
 * getRequestParams falls back to the bare URL if rendering throws, then URL-decodes the result.
 */
package com.albeza.albeza_v2.interceptor;

import android.util.Log;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.List;

import okio.Buffer;

/**
 * 打印请求参数和相应数据
 *
 */

public final class LoggingInterceptor implements Interceptor {
    private final static String LOG_TAG = "a";

    /**
     * 将参数转码
     *
     * @param request
     * @return
     */
    public static String getRequestParams(Request request) {
        String requestPar = "";
        try {
            requestPar = buildRequestBody(request);
        } catch (Throwable t) {
            t.printStackTrace();
            // Any failure while rendering the body, including an IOException from writeTo, leaves
            // just the URL.
            requestPar = request.url().toString();
        }
        try {
            // If decoding throws, for example on a malformed percent sequence, the undecoded
            // string is kept.
            requestPar = URLDecoder.decode(requestPar);   //一般需要转码
        } catch (Throwable t) {
        }
        return requestPar;
    }

    private static String buildRequestBody(Request request) throws IOException {
        RequestBody requestBody = request.body();
        // Parameters are added to a fresh builder copied from the URL, so the real request is not
        // changed.
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        if (requestBody instanceof MultipartBody) {
            List<MultipartBody.Part> parts = ((MultipartBody) requestBody).parts();
            StringBuilder filenames = new StringBuilder();
            int size = parts.size();
            for (int i = 0; i < size; i++) {
                MultipartBody.Part formPart = parts.get(i);
                RequestBody body = formPart.body();
                Headers headers = formPart.headers();
                String key = null;
                String filename = null;
                if (headers != null && headers.size() != 0) {
                    // The part's first header is read as its Content-Disposition value, for
                    // example form-data; name="avatar"; filename="a.png".
                    String part = headers.value(0);
                    String[] headerSplit = part.split(";");
                    // the first quoted value is the field name, the second one the file name
                    for (String s : headerSplit) {
                        if (s.equals("form-data")) {
                            continue;
                        }
                        String[] split = s.split("=");
                        if (split.length < 2) {
                            continue;
                        }
                        // Drops the surrounding quote characters. The segment name="avatar" splits
                        // on = to "avatar", which becomes avatar.
                        String value = split[1].substring(1, split[1].length() - 1);
                        if (key == null) {
                            key = value;
                        } else {
                            filename = value;
                            break;
                        }
                    }
                }
                // Parts with no name found in their header are not logged.
                if (key == null) {
                    continue;
                }
                // A body shorter than 1024 bytes is read in full as UTF-8. An unknown length is
                // reported as -1, so it also takes this branch.
                if (body.contentLength() < 1024) {
                    Buffer c = new Buffer();
                    body.writeTo(c);
                    urlBuilder.addQueryParameter(key, c.readUtf8());
                } else {
                    if (filenames.length() > 0) {
                        filenames.append("&");
                    }
                    filenames.append(key).append("=").append(filename);
                }
            }
            // The result is the URL with the small fields as query parameters, followed by the
            // large ones as key=filename pairs joined by &.
            return urlBuilder.toString() + "\n\nfiles = " + filenames.toString();
        } else if (requestBody != null) {
            Buffer c = new Buffer();
            requestBody.writeTo(c);
            if (isPlainText(c)) {
                return urlBuilder.toString() + "\n\n" + c.readUtf8();
            } else {
                // Bodies judged binary show only their byte length.
                return urlBuilder.toString() + "\n\n(binary " + requestBody.contentLength() + "-byte body omitted)";
            }
        } else {
            return urlBuilder.toString();
        }
    }

    /**
     * Copies at most the first 64 bytes, leaving the source buffer unread, and checks up to 16
     * code points. A control character other than whitespace, such as 0x00, means binary. Plain
     * JSON like {"a":1} passes, and an empty buffer counts as text.
     */
    private static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();


        HttpUrl url = request.url();

        // Elapsed time is measured in wall-clock milliseconds around chain.proceed.
        long startNs = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long endNs = System.currentTimeMillis();
        long costMs = endNs - startNs;

        MediaType mediaType = response.body().contentType();
        // Reading the body consumes it, so a new body is built from the same bytes and media type
        // before returning.
        byte[] bodyBytes = response.body().bytes();
        // Uses the charset from the response Content-Type, or UTF-8 when the type or its charset
        // is missing.
        Charset charset = mediaType != null && mediaType.charset() != null ? mediaType.charset() : Charset.forName("UTF-8");
        String content = new String(bodyBytes, charset);

        Log.d(LOG_TAG, "\n");
        Log.d(LOG_TAG, "----------Start----------------");
        Log.d(LOG_TAG, "code：| " + response.code());
        Log.d(LOG_TAG, "请求头：| " + response.headers());
        Log.d(LOG_TAG, "| " + request.toString());
        Log.d(LOG_TAG, "\n");
        request.method();
        Log.d(LOG_TAG, "| RequestParams:{" + getRequestParams(request) + "}");
        Log.d(LOG_TAG, "\n");
        Log.d(LOG_TAG, "| Response:" + content);
        Log.d(LOG_TAG, "----------End:" + costMs + "毫秒----------");

        return response.newBuilder().body(ResponseBody.create(mediaType, bodyBytes)).build();
    }

}
