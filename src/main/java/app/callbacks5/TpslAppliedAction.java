/*
 * An RxJava Action that, when run, logs one fixed message under the portfolio details view model's
 * tag, passing null for the extras.
 */
package app.callbacks5;

import logging.Logger2;

import com.quavenor.portfolio.details.PortfolioDetailsViewModel;

public final class TpslAppliedAction implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        Logger2.logWithExtras(PortfolioDetailsViewModel.TAG, "TPSL has been applied", null);
    }

}
