package app.gestures

import io.sentry.L_2
import io.sentry.android.core.internal.gestures.SentryGestureListener

/**
 * What the gesture [listener] hands to its [scope] (`scope.w(...)`): the scope runs it with the
 * transaction it holds. A transaction already in the scope stays there; the crash-report SDK's
 * stand-in listener starts no transaction of its own, so there is nothing to bind.
 */
class ScopeTransactionCallback(
    @JvmField val listener: SentryGestureListener,
    @JvmField val scope: L_2,
) : (Any?) -> Unit {
    override fun invoke(transaction: Any?) = Unit
}
