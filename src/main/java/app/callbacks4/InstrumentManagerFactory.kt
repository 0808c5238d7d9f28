/*
 * Declares a lookup that returns the instrument manager for a given instrument type.
 */
package app.callbacks4

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.instruments.InstrumentManager

public interface InstrumentManagerFactory {
    public abstract fun get(instrumentType: InstrumentType): InstrumentManager
}
