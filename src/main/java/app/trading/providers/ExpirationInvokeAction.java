/*
 * Runs as an RxJava completion action that invokes the view model's completionCallback every time
 * it runs. It keeps no state besides the view model reference.
 */
package app.trading.providers;

import com.quavenor.instrument.expirations.fx.FxExpirationChooserViewModel;

public final class ExpirationInvokeAction implements io.reactivex.functions.Action {
    public final FxExpirationChooserViewModel viewModel;

    public ExpirationInvokeAction(FxExpirationChooserViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        this.viewModel.completionCallback.invoke();
    }
}
