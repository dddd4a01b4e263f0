package com.albeza.albeza_v2.interceptor;

import android.util.Log;

import j.c0;
import j.d0;
import j.e0;
import j.f0;
import j.u;
import j.v;
import j.w;
import j.x;
import j.y;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;

import k.c_2;

/**
 * 打印请求参数和相应数据
 *
 */

public final class LoggingInterceptor implements w {
    private final static String LOG_TAG = "a";

    /**
     * 将参数转码
     *
     * @param request
     * @return
     */
    public static String getRequestParams(c0 request) {
        // Falls back to the bare URL if building the body fails, then URL-decodes; a decode
        // failure keeps the undecoded text.
        String requestPar = "";
        try {
            requestPar = buildRequestBody(request);
        } catch (Throwable t) {
            t.printStackTrace();
            requestPar = request.j().toString();
        }
        try {
            requestPar = URLDecoder.decode(requestPar);   //一般需要转码
        } catch (Throwable t) {
        }
        return requestPar;
    }

    private static String buildRequestBody(c0 request) throws IOException {
        d0 requestBody = request.a();
        v.b_2 urlBuilder = request.j().s();
        if (requestBody instanceof y) {
            List<y.b_2> parts = ((y) requestBody).d();
            StringBuilder filenames = new StringBuilder();
            int size = parts.size();
            for (int i = 0; i < size; i++) {
                y.b_2 formPart = parts.get(i);
                d0 body = formPart.a();
                u headers = formPart.f();
                String key = null;
                String filename = null;
                // Parses the first header of the part: the first quoted value is taken as the
                // field name, the second as the file name.
                if (headers != null && headers.j() != 0) {
                    String part = headers.l(0);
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
                        // Strips the surrounding quotes, e.g. name="file" gives file.
                        String value = split[1].substring(1, split[1].length() - 1);
                        if (key == null) {
                            key = value;
                        } else {
                            filename = value;
                            break;
                        }
                    }
                }
                if (key == null) {
                    continue;
                }
                // Parts under 1024 bytes are appended to the URL as query parameters; larger ones
                // are listed only as key=filename.
                if (body.contentLength() < 1024) {
                    c_2 c = new c_2();
                    body.writeTo(c);
                    urlBuilder.g(key, c.Q());
                } else {
                    if (filenames.length() > 0) {
                        filenames.append("&");
                    }
                    filenames.append(key).append("=").append(filename);
                }
            }
            return urlBuilder.toString() + "\n\nfiles = " + filenames.toString();
        } else if (requestBody != null) {
            c_2 c = new c_2();
            requestBody.writeTo(c);
            if (isPlainText(c)) {
                return urlBuilder.toString() + "\n\n" + c.Q();
            } else {
                return urlBuilder.toString() + "\n\n(binary " + requestBody.contentLength() + "-byte body omitted)";
            }
        } else {
            return urlBuilder.toString();
        }
    }

    private static boolean isPlainText(c_2 buffer) {
        try {
            c_2 prefix = new c_2();
            // Examines at most the first 64 bytes and 16 code points; any control character other
            // than whitespace marks the body as binary.
            long byteCount = buffer.H0() < 64 ? buffer.H0() : 64;
            buffer.k0(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.o()) {
                    break;
                }
                int codePoint = prefix.D();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // A multibyte character cut at the 64-byte limit ends here and is treated as binary.
            return false; // Truncated UTF-8 sequence.
        }
    }

    @Override
    public e0 a(w.a_2 chain) throws IOException {
        c0 request = chain.request();


        v url = request.j();
        url.P();
        url.p();
        url.h();
        url.j();

        // Despite the names these are milliseconds, matching the logged unit.
        long startNs = System.currentTimeMillis();
        e0 response = chain.e(chain.request());
        long endNs = System.currentTimeMillis();
        long costMs = endNs - startNs;

        x mediaType = response.e().contentType();
        // Reading the body consumes it, so a new body is built from the same text and media type
        // before returning.
        String content = response.e().string();

        Log.d(LOG_TAG, "\n");
        Log.d(LOG_TAG, "----------Start----------------");
        Log.d(LOG_TAG, "code：| " + response.i0());
        Log.d(LOG_TAG, "请求头：| " + response.n0());
        Log.d(LOG_TAG, "| " + request.toString());
        Log.d(LOG_TAG, "\n");
        request.g();
        Log.d(LOG_TAG, "| RequestParams:{" + getRequestParams(request) + "}");
        Log.d(LOG_TAG, "\n");
        Log.d(LOG_TAG, "| Response:" + content);
        Log.d(LOG_TAG, "----------End:" + costMs + "毫秒----------");

        // Returns a copy of the response carrying the rebuilt body so callers can still read it.
        return response.s0().b(f0.create(mediaType, content)).c();
    }

}
