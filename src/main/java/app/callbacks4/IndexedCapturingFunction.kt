package app.callbacks4

import java.util.UUID

/**
 * A test against a captured id; [kind] picks the test. Kind 0: whether an instrument event is
 * about the instrument [id].
 */
class IndexedCapturingFunction(@JvmField val id: UUID, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> (value as InstrumentEvent).instrument.id == id
    }
}
