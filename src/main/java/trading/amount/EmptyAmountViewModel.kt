/*
 * Satisfies AmountViewModelApi and DisposableStateHost with no dependencies. Callers must not read
 * its states or call its members, since every one of them either returns null or throws.
 */
package trading.amount

import androidx.compose.runtime.State
import com.quavenor.core.rx.DisposableStateHost
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

// Holds no states and no delegate: its getters yield null and its actions fail.
internal class EmptyAmountViewModel : AmountViewModelApi, DisposableStateHost {

    override val isAmountValid: State<Boolean>
        get() = unassigned()

    override val isInputVisible: State<Boolean>
        get() = unassigned()

    override fun Disposable.autoDispose() {
        throw NullPointerException()
    }

    override fun dispose() {
        throw NullPointerException()
    }

    override fun onClick() {
        throw NullPointerException()
    }

    override val isEnabled: State<Boolean>
        get() = unassigned()

    override val value: State<String>
        get() = unassigned()

    override fun isDisposed(): Boolean {
        throw NullPointerException()
    }

    override fun <T : Any> Flowable<T>.toState(defaulValue: T, onError: (Throwable) -> Unit): State<T> {
        throw NullPointerException()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> unassigned(): T = null as T
}
