package app.callbacks4

import com.quavenor.instruments.Instrument

/**
 * Pairs one instrument with a mutable list of entries that starts empty.
 */
public class InstrumentHolder<T : Instrument> public constructor(
    instrument: T
) {
    @JvmField
    public val instrument: T = instrument

    @JvmField
    public val entries: ArrayList<Any?> = ArrayList()
}
