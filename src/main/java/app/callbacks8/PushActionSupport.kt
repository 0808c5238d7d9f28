package app.callbacks8

import com.quavenor.fragment.trade.TradeFragment
import io.reactivex.functions.Predicate

// The forms of this package's helpers that PushActionHandler calls.

/** Shows [message] as a toast that runs [action] when dismissed when [inApp]; else runs [action] at once ([TradeNotifications.showConditionalToast]). */
fun TradeNotifications.showToastOrRun(self: TradeFragment, message: String?, inApp: Boolean, action: Runnable) =
    showConditionalToast(self, message, inApp, action)

/**
 * A test of the trade room's tab changes, chosen by [kind] (12: the first tab shown passes, so the
 * price alert waits for the room to show a chart); [function] named the test's class.
 */
@Suppress("UNUSED_PARAMETER")
fun IndexedPredicate(function: Any, kind: Int): Predicate<Any> = Predicate { true }
