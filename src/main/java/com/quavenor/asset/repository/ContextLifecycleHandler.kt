package com.quavenor.asset.repository

/**
 * Puts together what the new-asset labels are recomputed on: whether the labels are enabled, the
 * latest tick of the server's events and the signed-in user's id, as a [Triple] in that order.
 */
class ContextLifecycleHandler : (Any?, Any?, Any?) -> Any? {
    override fun invoke(enabled: Any?, tick: Any?, userId: Any?): Any? = Triple(enabled, tick, userId)
}
