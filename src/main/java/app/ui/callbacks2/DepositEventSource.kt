/*
 * Extends a Unit-typed event source so that it also exposes a Router.
 */
package app.ui.callbacks2

import app.rx.consumers.EventSource
import routing.Router

interface DepositEventSource : EventSource<Unit> {

    val router: Router

}
