/*
 * RxJava action that pushes false into the deposit view model's progressSubject when it runs, so
 * subscribers see progress switched off.
 */
package app.ui.callbacks2;

import com.quavenor.deposit.DepositPayViewModel;

public final class ResetFlagRunnable implements io.reactivex.functions.Action {
    public final DepositPayViewModel viewModel;

    public ResetFlagRunnable(DepositPayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        this.viewModel.progressSubject.onNext(Boolean.FALSE);
    }
}
