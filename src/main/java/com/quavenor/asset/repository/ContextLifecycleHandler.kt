package com.quavenor.asset.repository

/**
 * Puts together what the new-asset labels are recomputed on: the lists of new assets (the
 * "show-new-asset-labels" feature's params, none while it is off), the latest tick of the clock and
 * the signed-in user's id, as a [Triple] in that order.
 */
class ContextLifecycleHandler : (Any?, Any?, Any?) -> Any? {
    override fun invoke(params: Any?, tick: Any?, userId: Any?): Any? = Triple(params, tick, userId)
}
