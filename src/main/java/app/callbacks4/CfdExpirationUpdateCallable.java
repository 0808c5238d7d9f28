/*
 * Switches a CFD instrument to a requested expiration type. The instrument is looked up in the
 * manager, and the type of its current expiration is derived from that expiration's period. Only
 * when the type differs does it search the instrument's expiration list for the first entry of the
 * requested type and store an updated copy back through the manager. The instance found before any
 * update is returned, or null when the id is unknown.
 */
package app.callbacks4;

import com.quavenor.core.data.model.ExpirationType;
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration;
import com.quavenor.instruments.CfdInstrument;
import com.quavenor.instruments.CfdInstrumentManager;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class CfdExpirationUpdateCallable implements Callable {
    public final ExpirationType expirationType;
    public final UUID instrumentId;
    public final CfdInstrumentManager manager;

    public CfdExpirationUpdateCallable(CfdInstrumentManager cfdInstrumentManager, UUID uuid, ExpirationType expirationType2) {
        this.manager = cfdInstrumentManager;
        this.instrumentId = uuid;
        this.expirationType = expirationType2;
    }

    @Override
    public final Object call() {
        CfdInstrumentManager cfdInstrumentManager = this.manager;
        UUID uuid = this.instrumentId;
        CfdInstrument findById = cfdInstrumentManager.findById(uuid);
        if (findById != null) {
            ExpirationType.Companion companion = ExpirationType.Companion;
            TradingExpiration tradingExpiration = findById.getExpiration();
            // A missing current expiration passes null to fromValue, so the comparison below uses
            // whatever type fromValue gives for null.
            ExpirationType fromValue = companion.fromValue(tradingExpiration != null ? Long.valueOf(tradingExpiration.getPeriod()) : null);
            ExpirationType expirationType2 = this.expirationType;
            // Equal types leave the manager untouched, so repeating a call with the same type
            // causes no further update.
            if (expirationType2 != fromValue) {
                // Position of the first expiration of the requested type, -1 if there is none
                int index = -1;
                List<TradingExpiration> list = findById.getExpirations();
                // A null list behaves like a list with no match.
                if (list != null) {
                    int i = 0;
                    for (TradingExpiration expiration : list) {
                        if (expirationType2 == ExpirationType.Companion.fromValue(expiration.getPeriod())) {
                            index = i;
                            break;
                        }
                        i++;
                    }
                }
                // When no expiration matched, index is still -1 and is passed to the copy as is.
                cfdInstrumentManager.updateInstrument(uuid, CfdInstrument.copy(findById, index, null, 0, null, 4079));
            }
        }
        // This is the instance read at the start, not the updated copy, so callers see the
        // pre-update state.
        return findById;
    }
}
