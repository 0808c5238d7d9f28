/*
 * Returns the invest instrument for an id only when the manager has it and its tradable flag is
 * set; an unknown id and a non-tradable instrument both give null.
 */
package app.callbacks4;

import com.quavenor.instruments.InvestInstrument;
import com.quavenor.instruments.InvestInstrumentManager;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class InvestInstrumentGetTradableCallable implements Callable {
    public final UUID instrumentId;
    public final InvestInstrumentManager manager;

    public InvestInstrumentGetTradableCallable(InvestInstrumentManager investInstrumentManager, UUID uuid) {
        this.manager = investInstrumentManager;
        this.instrumentId = uuid;
    }

    @Override
    public final Object call() {
        InvestInstrument findById = this.manager.findById(this.instrumentId);
        // The tradable field is read only once the null check has passed.
        if (findById == null || !findById.tradable) {
            return null;
        }
        return findById;
    }
}
