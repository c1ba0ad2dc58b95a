/*
 * Builds one log entry per call: the request line, headers at HEADERS and above, and bodies only
 * at BODY, then the status line once the call returns, and logs it through java.util.logging at
 * colorLevel. At NONE the request passes through untouched. The level is read on every call, so
 * setPrintLevel takes effect from the next request.
 */
package com.zenrolor.net.log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request and its reply, as much as the print level asks for, at the colour level.
 */
public class HttpLogInterceptor implements Interceptor {
    public enum Level {
        /**
         * Declaration order matters: compareTo ranks the values as declared, so HEADERS and BODY
         * both include headers.
         */
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLogInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (printLevel.compareTo(Level.HEADERS) >= 0) {
            sb.append('\n').append(request.headers());
        }
        RequestBody body = request.body();
        if (printLevel == Level.BODY && body != null) {
            Buffer buffer = new Buffer();
            // The body is copied into a buffer and read as UTF-8 text whatever its content type.
            body.writeTo(buffer);
            sb.append('\n').append(buffer.readString(StandardCharsets.UTF_8));
        }
        Response response = chain.proceed(request);
        sb.append("\n<-- ").append(response.code()).append(' ').append(response.request().url());
        ResponseBody responseBody = response.body();
        if (printLevel == Level.BODY && responseBody != null) {
            MediaType type = responseBody.contentType();
            // bytes() reads the whole body into memory and closes it, so the response is rebuilt
            // with a new body from the same bytes and type; without that the caller would find the
            // body already consumed.
            byte[] bytes = responseBody.bytes();
            sb.append('\n').append(new String(bytes, StandardCharsets.UTF_8));
            response = response.newBuilder().body(ResponseBody.create(type, bytes)).build();
        }
        // Logged only after the reply arrives, so nothing is logged when proceed throws.
        logger.log(colorLevel, sb.toString());
        return response;
    }
}
