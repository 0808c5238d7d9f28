/*
 * RxJava error consumer that logs each received Throwable under the ToolsViewModel tag; an item
 * that is not a Throwable fails the cast.
 */
package app.zenmerio.lambdas;

import app.logging.Logger2;

import com.quavenor.zenmerio.tools.ToolsViewModel;

public final class ToolsErrorLogger implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object throwable) {
        Logger2.error(ToolsViewModel.TAG, "Error occurred", (Throwable)throwable);
    }
}
