/*
 * Exposes one [DefaultDisposableStateHost] under several interfaces, forwarding
 * DisposableStateHost members to it.
 */
package placeorder

import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.DisposableStateHost
import trading.AmountListener
import trading.AmountSource
import trading.InputValidator

class DisposableWrapper(
    val delegate: DefaultDisposableStateHost
) : DisposableStateHost by delegate,
    PlaceOrderDisposable,
    AmountListener,
    AmountSource,
    InputValidator {
    /**
     * Disposal state is read from the delegate's disposables container.
     */
    override fun isDisposed(): Boolean = delegate.disposables.isDisposed
}
