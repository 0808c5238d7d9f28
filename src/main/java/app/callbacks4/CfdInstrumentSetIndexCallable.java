/*
 * Changes a CFD instrument's leverage selection. When the instrument exists and the requested
 * value differs from its current leverage, a copy built from that value's position in the
 * instrument's leverages list is stored through the manager. The instance found before the update,
 * or null, is returned.
 */
package app.callbacks4;

import com.quavenor.instruments.CfdInstrument;
import com.quavenor.instruments.CfdInstrumentManager;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class CfdInstrumentSetIndexCallable implements Callable {
    public final UUID instrumentId;
    public final int index;
    public final CfdInstrumentManager manager;

    public CfdInstrumentSetIndexCallable(CfdInstrumentManager cfdInstrumentManager, UUID uuid, int i) {
        this.manager = cfdInstrumentManager;
        this.instrumentId = uuid;
        this.index = i;
    }

    @Override
    public final Object call() {
        CfdInstrumentManager cfdInstrumentManager = this.manager;
        UUID uuid = this.instrumentId;
        CfdInstrument findById = cfdInstrumentManager.findById(uuid);
        if (findById != null && this.index != findById.getLeverage()) {
            // indexOf gives -1 when the value is absent from the list, and that -1 is passed on
            // unchanged. For example, with leverages [10, 50, 100] and a request of 50, position 1
            // is passed.
            cfdInstrumentManager.updateInstrument(uuid, CfdInstrument.copy(findById, 0, null, findById.getLeverages().indexOf(Integer.valueOf(this.index)), null, 4031));
        }
        return findById;
    }
}
