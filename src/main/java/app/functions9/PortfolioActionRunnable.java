/*
 * The meaning of target and payload depends on kind. For kind 0, target is the ChartLoader and
 * payload the Asset. For any other kind, target is a Position and payload the
 * MicroPortfolioViewModel whose balance mediator resolves that position's balance. The second
 * branch fills a Gson JsonObject with the instrument type, expiration time and balance type id,
 * then sends it as one analytics event.
 */
package app.functions9;

import analytics.Analytics;
import app.di.ChartLoader;
import app.portfolio.PortfolioTab2;
import app.rx.Action;
import com.quavenor.core.CoreServices;
import com.quavenor.core.data.mediators.BalanceData;
import com.quavenor.core.microservices.internalbilling.response.Balance;
import com.quavenor.core.microservices.trading.response.asset.Asset;
import com.quavenor.portfolio.MicroPortfolioViewModel;
import com.quavenor.portfolio.details.data.PortfolioTab;
import com.quavenor.portfolio.position.Position;

import kotlin.Unit;

/**
 * Runs one of two portfolio actions chosen by {@code kind}: kind 0 opens a tab for an asset,
 * any other kind reports a sell-from-graph event for a position.
 */

public final class PortfolioActionRunnable implements Action {

    public final int kind;

    public final Object target;

    public final Object payload;

    public PortfolioActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Both fields are cast only inside the chosen branch, so a wrong pairing with kind throws
        // ClassCastException when run is called.
        Object t = target;
        Object p = payload;

        switch (kind) {
            case 0: {
                PortfolioTab2 o = PortfolioTab.Companion.createTab((Asset) p);
                ChartLoader.openTab((ChartLoader) t, o);
                return;
            }
            default: {
                Analytics a = CoreServices.getAnalytics();

                com.google.gson.JsonObject o = new com.google.gson.JsonObject();
                o.addProperty("instrument_type", ((Position) t).getInstrumentType().getServerValue());
                o.addProperty("expiration_time", ((Position) t).getExpirationTime());
                Position position = (Position) t;
                MicroPortfolioViewModel model = (MicroPortfolioViewModel) p;

                Long balanceId = position.getBalanceId();
                BalanceData data = model.balanceMediator.getBalanceData(balanceId);
                Balance balance;
                // Stays 0 when the mediator has no data for the position's balance id or the data
                // holds no balance. The event therefore carries a balance_type_id property in
                // every case.
                int balanceTypeId = 0;
                if (data != null && (balance = data.balance) != null) {
                    balanceTypeId = balance.getTypeId();
                }
                o.addProperty("balance_type_id", balanceTypeId);
                Unit unit = Unit.INSTANCE;

                // Sent once per run, after all three properties are set on the object.
                a.trackEvent("lanterel_sell-from-graph", o);
                return;
            }
        }
    }
}
