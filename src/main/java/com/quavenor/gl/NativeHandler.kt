package com.quavenor.gl

import com.quavenor.core.data.model.InstrumentType

/** The messages that the native chart sends back to the trade room. */
class NativeHandler {

    /** The chart refused to scale further; [limit] is the widest span it shows, in ms. */
    class ScaleLimit(val limit: Long)

    /** The chart asked to list the closed deals of [assetId] traded as [instrumentType]. */
    class ClosedDealsRequest(val instrumentType: InstrumentType, val assetId: Int)
}
