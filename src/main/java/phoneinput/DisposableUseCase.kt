package phoneinput

import com.quavenor.core.rx.DisposableHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The subscriptions of a use case: each one handed over is kept until [dispose], which ends them
 * all.
 */
class DisposableUseCase : DisposableHolder, Disposable {

    private val disposables = CompositeDisposable()

    override fun Disposable.autoDispose() {
        disposables.add(this)
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}
