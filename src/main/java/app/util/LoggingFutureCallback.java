/*
 * FutureCallback that only logs, under the given tag and message: failures at error level with the
 * throwable, and successes at info level with the result.
 */
package app.util;

import androidx.annotation.Nullable;

import app.logging.Logger2;

import com.google.common.util.concurrent.FutureCallback;

public final class LoggingFutureCallback implements FutureCallback<Object> {
    public final String tag;
    public final String message;

    public LoggingFutureCallback(String tag, String message) {
        this.tag =tag;
        this.message =message;
    }

    @Override
    public final void onFailure(Throwable t) {
        String errorMessage = "error: " + this.message +", exception: ";

        // The throwable's text is appended to the message, and the throwable itself is also passed
        // as the third argument.
        Logger2.error(tag, errorMessage + t, t);
    }

    @Override
    public final void onSuccess(@Nullable Object result) {
        String message1 = "success: " + message + ". Result: ";

        // A null result prints as "null" here.
        Logger2.info(tag, message1 + result, null);
    }
}
