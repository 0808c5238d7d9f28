/*
 * When run, builds a portfolio tab for the stored asset with the PortfolioTab companion factory.
 * It passes that tab, with the stored loader, to the static ChartLoader.openTab; kind 0 of
 * PortfolioActionRunnable does the same.
 */
package app.functions9;

import app.di.ChartLoader;
import app.portfolio.PortfolioTab2;
import app.rx.Action;
import com.quavenor.core.microservices.trading.response.asset.Asset;
import com.quavenor.portfolio.details.data.PortfolioTab;

public final class CreateTabRunnable implements Action {

    public final ChartLoader portfolioHost;

    public final Asset asset;

    public CreateTabRunnable(ChartLoader chartLoader, Asset asset) {
        this.portfolioHost = chartLoader;
        this.asset = asset;
    }

    @Override
    public final void run() {

        PortfolioTab2 tab = PortfolioTab.Companion.createTab(asset);
        ChartLoader.openTab(portfolioHost, tab);
    }
}
