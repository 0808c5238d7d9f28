/*
 * Marks the disposable-state host that the place-order model delegates its subscription lifetime
 * to.
 */
package placeorder

import com.quavenor.core.rx.DisposableStateHost

interface PlaceOrderDisposable : DisposableStateHost
