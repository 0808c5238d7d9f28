/*
 * Exposes DisposableStateHost by delegating every member to the wrapped
 * DefaultDisposableStateHost.
 */
package phone.confirmation

import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.DisposableStateHost

class DisposableUseCaseDelegate(
    private val disposableUseCase: DefaultDisposableStateHost
) : DisposableStateHost by disposableUseCase
