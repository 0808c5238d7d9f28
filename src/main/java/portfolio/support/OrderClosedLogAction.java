/*
 * Runs as an RxJava completion action whose only effect is one log entry under
 * PortfolioViewModel.TAG, with no throwable attached.
 */
package portfolio.support;

import com.quavenor.portfolio.hor.PortfolioViewModel;

import logging.Logger2;

public final class OrderClosedLogAction implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        Logger2.log(PortfolioViewModel.TAG, "Order has been closed", null);
    }
}
