package com.quavenor.fragment.trade

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Trade-room event state that outlives single callbacks: the trade fragment held weakly, the toast
 * currently shown for an event, and whether the security screen was already opened once.
 */
class EventHandler(fragment: TradeFragment?) {
    /** The trade fragment, seen as a plain fragment. */
    @JvmField
    val fragmentRef: WeakReference<Fragment> = WeakReference(fragment)

    /** The same fragment, typed. */
    @JvmField
    val fragmentReference: WeakReference<TradeFragment> = WeakReference(fragment)

    /** The toast item of the event being shown, or null when none is. */
    @JvmField
    var currentToast: Any? = null

    /** True once the security screen was opened from an event; it opens at most once. */
    @JvmField
    var securityScreenShown: Boolean = false
}
