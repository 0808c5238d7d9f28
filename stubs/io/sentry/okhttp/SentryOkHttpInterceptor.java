// Stand-in for the Sentry SDK for Android (crash-report service SDK): it records and sends nothing.
// The interceptor passes every request on untouched.
package io.sentry.okhttp;

import io.sentry.HttpStatusCodeRange;
import java.io.IOException;
import java.util.List;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class SentryOkHttpInterceptor implements Interceptor {
    private final List<HttpStatusCodeRange> failedRequestStatusCodes;

    public SentryOkHttpInterceptor(List<HttpStatusCodeRange> failedRequestStatusCodes) {
        this.failedRequestStatusCodes = failedRequestStatusCodes;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
