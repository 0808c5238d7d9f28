/*
 * Runs one of two view-model updates, chosen by selector. Selector 0 logs a message and posts
 * false to PortfolioDetailsViewModel's loading LiveData; any other selector posts
 * ToolsEvent.INSTANCE to ToolsViewModel's events.
 */
package app.callbacks5;

import functions.Runnable;

import androidx.lifecycle.ViewModel;

import app.zenmerio.lambdas.ToolsEvent;
import com.quavenor.zenmerio.tools.ToolsViewModel;
import com.quavenor.portfolio.details.PortfolioDetailsViewModel;
import logging.Logger2;

public final class IndexedRunnable implements Runnable {
    public final int selector;
    public final ViewModel target;

    public IndexedRunnable(ViewModel target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                Logger2.log("Margin tpsl updated");
                ((PortfolioDetailsViewModel) this.target).loadingLiveData.postValue(Boolean.FALSE);
                return;
            // Any selector other than 0 casts the target to ToolsViewModel, so a
            // PortfolioDetailsViewModel paired with such a selector throws ClassCastException.
            default:
                ((ToolsViewModel) this.target).events.postValue(ToolsEvent.INSTANCE);
                return;
        }
    }
}
