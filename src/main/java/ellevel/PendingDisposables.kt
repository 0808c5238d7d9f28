package ellevel

import com.quavenor.core.rx.DisposableStateHost

/** Holds the subscriptions of the pending order panel's state until the panel goes away. */
interface PendingDisposables : DisposableStateHost
