/*
 * Adapts RetrofitClient.interceptEncoding to OkHttp's Interceptor interface, so the static cleanup
 * function can be registered on the client builder.
 */
package com.galrevik.raigarh.data.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class EncodingInterceptorAdapter implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return RetrofitClient.interceptEncoding(chain);
    }
}
