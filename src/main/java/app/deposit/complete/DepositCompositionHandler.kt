/*
 * Function object whose kind either applies a loaded Lottie composition to the payment completion
 * fragment or turns a SparseArray and a string key into a deferred Maybe. In the animation path,
 * an added fragment has its loadingTask cleared and the CompletableSubject passed as extra
 * completed, whether or not a composition arrived.
 */
package app.deposit.complete

import android.util.SparseArray
import app.sparse.SparseArrayCallable
import app.sparse.SparseArrayRepository
import com.airbnb.lottie.LottieComposition
import com.quavenor.deposit.complete.CompletePaymentDarkFragment
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import io.reactivex.subjects.CompletableSubject

/**
 * Kind 0 starts the loaded animation of a [CompletePaymentDarkFragment] and completes the
 * waiting subject; any other kind wraps a [SparseArray] into a deferred [MaybeFromCallable].
 */
class DepositCompositionHandler(val kind: Int, val target: Any?, val extra: Any?) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        val extra = this.extra
        val target = this.target
        when (kind) {
            0 -> {
                val composition = o as LottieComposition?
                val fragment = target as CompletePaymentDarkFragment
                // When the fragment is not added, nothing runs: loadingTask stays set and the
                // subject never completes.
                if (fragment.isAdded) {
                    if (composition != null) {
                        fragment.binding.animationView.setComposition(composition)
                        // Play followed at once by pause holds the animation, and
                        // DeferredTaskRunnable kind 0 resumes it after 150 ms.
                        fragment.binding.animationView.playAnimation()
                        fragment.binding.animationView.pauseAnimation()
                        val delayedTask = DeferredTaskRunnable(fragment, 0)
                        fragment.binding.animationView.postDelayed(delayedTask, 150L)
                    }
                    // Clearing the task before completing the subject means subscribers see no
                    // pending load when they react.
                    fragment.loadingTask = null
                    (extra as CompletableSubject).onComplete()
                }
                return Unit
            }
            else -> {
                val array = o as SparseArray<*>
                // The repository is only required to be present here.
                target as SparseArrayRepository
                // MaybeFromCallable defers running the callable until each subscription.
                val callable = SparseArrayCallable(extra as String, array)
                return MaybeFromCallable(callable)
            }
        }
    }
}
