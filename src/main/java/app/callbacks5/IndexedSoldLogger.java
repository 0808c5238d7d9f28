/*
 * Logs that a position has been sold, under the PortfolioDetailsViewModel tag for selector 0 and
 * the TopPanelViewModel tag for any other selector.
 */
package app.callbacks5;

import functions.Runnable;

import com.quavenor.portfolio.details.PortfolioDetailsViewModel;
import com.quavenor.view.toppanel.TopPanelViewModel;
import logging.Logger2;

public final class IndexedSoldLogger implements Runnable {
    /**
     * Only zero versus non-zero matters here; negative values take the TopPanelViewModel branch.
     */
    public final int selector;

    public IndexedSoldLogger(int selector) {
        this.selector = selector;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                Logger2.logTagged(PortfolioDetailsViewModel.TAG, "Position has been sold", null);
                return;
            default:
                Logger2.logTagged(TopPanelViewModel.TAG, "Position has been sold", null);
                return;
        }
    }
}
