package app.kyc.lambdas

import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl
import io.reactivex.disposables.Disposable

/** Hands [disposable] to the model, which disposes of it with its other subscriptions. */
fun CrossMarginQuantityModelImpl.autoDispose(disposable: Disposable) {
    with(this) { disposable.autoDispose() }
}
