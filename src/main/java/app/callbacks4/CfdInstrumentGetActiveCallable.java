/*
 * Returns the CFD instrument for an id only when the manager has it and it reports itself
 * tradable; an unknown id and a non-tradable instrument both produce null.
 */
package app.callbacks4;

import com.quavenor.instruments.CfdInstrument;
import com.quavenor.instruments.CfdInstrumentManager;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class CfdInstrumentGetActiveCallable implements Callable {
    public final UUID instrumentId;
    public final CfdInstrumentManager manager;

    public CfdInstrumentGetActiveCallable(CfdInstrumentManager cfdInstrumentManager, UUID uuid) {
        this.manager = cfdInstrumentManager;
        this.instrumentId = uuid;
    }

    @Override
    public final Object call() {
        CfdInstrument findById = this.manager.findById(this.instrumentId);
        // isTradable is called only after the null check has passed.
        if (findById == null || !findById.isTradable()) {
            return null;
        }
        return findById;
    }
}
