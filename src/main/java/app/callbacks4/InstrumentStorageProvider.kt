/*
 * Serves one of two values depending on which constructor built it: an InstrumentMapper wrapping a
 * factory read from the source, or a margin instrument storage created from a margin storage
 * provider. The kind set by the constructor picks the branch on every get.
 */
package app.callbacks4

import app.instruments.functions.MarginInstrumentStorageProvider
import app.modules.PrototypeScopeKeeper
import app.preconditions.Preconditions2
import app.providers.Provider
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.instruments.MarginInstrument
import com.quavenor.instruments.margin.MarginInstrumentStorage
import com.quavenor.instruments.storage.InstrumentStorage

public class InstrumentStorageProvider private constructor(public val kind: Int, public val source: Provider<*>?) : Provider<Any?> {
    /**
     * Kind 0 expects the source to yield an InstrumentManagerFactory, and a null source fails at
     * get with a NullPointerException.
     */
    public constructor(source: Provider<*>?) : this(0, source)

    // The module instance is part of the signature only
    public constructor(module: PrototypeScopeKeeper?, source: MarginInstrumentStorageProvider?) : this(1, source)

    override fun get(): Any? {
        when (this.kind) {
            0 -> {
                val factory = this.source!!.get() as InstrumentManagerFactory
                return InstrumentMapper(factory)
            }
            else -> {
                // Kind 1 casts the source back to MarginInstrumentStorageProvider and calls create
                // on what it yields each time get runs.
                val factory = (this.source as MarginInstrumentStorageProvider).get() as MarginInstrumentStorage
                val storage: InstrumentStorage<MarginInstrument> = factory.create()
                Preconditions2.checkNotNull(storage)
                return storage
            }
        }
    }
}
