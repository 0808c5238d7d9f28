package com.quavenor.hor.managers.tab

import android.util.SparseArray
import com.quavenor.instruments.InstrumentRepository

/**
 * Keeps, for each open tab of [tabHelper], whether the expiration of its instrument (read through
 * [instruments]) has no quotes left, by tab id ([expiredTabs]).
 */
class TabExpirationTracker(
    val tabHelper: TabHelper,
    val instruments: InstrumentRepository,
) {
    /** Whether each tab's expiration has passed, by tab id; replaced as a whole on each update. */
    var expiredTabs: SparseArray<Boolean> = SparseArray()
}
