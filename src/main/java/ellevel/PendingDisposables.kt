package ellevel

import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.DisposableStateHost

/** Holds the subscriptions of the pending order panel's state until the panel goes away. */
interface PendingDisposables : DisposableStateHost

/** The panel's subscriptions, ended when it is disposed. */
class PanelDisposables : PendingDisposables, DisposableStateHost by DefaultDisposableStateHost()
