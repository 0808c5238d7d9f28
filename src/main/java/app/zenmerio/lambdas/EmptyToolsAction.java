/*
 * RxJava action whose run only reads the ToolsViewModel companion and performs no other work.
 */
package app.zenmerio.lambdas;

import com.quavenor.zenmerio.tools.ToolsViewModel;

public final class EmptyToolsAction implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        ToolsViewModel.Companion companion = ToolsViewModel.Companion;
    }
}
