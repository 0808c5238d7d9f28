package trading.amount

import com.quavenor.core.rx.DefaultDisposableStateHost
import com.quavenor.core.rx.DisposableStateHost

/** The subscriptions of the amount input's model; all end when it is disposed. */
class AmountInputDisposableUseCase : DisposableStateHost by DefaultDisposableStateHost()

/** The subscriptions of the instrument amount's model; all end when it is disposed. */
class InstrumentAmountDisposableUseCase : DisposableStateHost by DefaultDisposableStateHost()

/** The subscriptions of the amount field's model; all end when it is disposed. */
class AmountDisposableUseCase : DisposableStateHost by DefaultDisposableStateHost()
