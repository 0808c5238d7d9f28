package common

import com.quavenor.core.rx.DisposableStateHost
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The subscriptions of a presenter or use case: each one handed over is kept until [dispose],
 * which ends them all.
 */
class DisposableUseCase : DisposableStateHost {

    private val disposables = CompositeDisposable()

    override fun Disposable.autoDispose() {
        disposables.add(this)
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}
