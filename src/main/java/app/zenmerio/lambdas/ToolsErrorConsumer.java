/*
 * RxJava error consumer whose kind decides the handling: kind 0 drops the error, and any other
 * kind logs it under the jh.m tag with the message about commission.
 */
package app.zenmerio.lambdas;

import app.logging.Logger2;

import com.quavenor.zenmerio.tools.ToolsViewModel;

public final class ToolsErrorConsumer implements io.reactivex.functions.Consumer {
    public final int kind;

    public ToolsErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object throwable) {
        switch (kind) {
            case 0:
                ToolsViewModel.Companion companion = ToolsViewModel.Companion;
                break;
            default:
                Logger2.error("jh.m", "unable to get commission", (Throwable)throwable);
                break;
        }
    }
}
