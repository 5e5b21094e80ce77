/*
 * Passes each request down the OkHttp chain unchanged and returns whatever response the chain
 * produces.
 */
package com.zenletra.cartoon.ui.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class BrowserInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
