package com.quavenor.core.util

import com.quavenor.core.data.model.InstrumentType

/** What the screens need to know about instrument types. */
object InstrumentTypes {
    /** Whether deal times of [type] are shown to the millisecond: blitz options last seconds. */
    @JvmStatic
    fun supportsMillis(type: InstrumentType): Boolean = type == InstrumentType.BLITZ_INSTRUMENT
}
