/*
 * Serves two roles. It is an RxJava Completable source that completes or fails with the outcome of
 * a Firebase Messaging task chain. It is also a ViewPager page transformer that sets page opacity
 * from the swipe offset. Its companion adds static helpers callable from Java for lists, strings
 * and composable content.
 */
package push

import P1.e
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.FirebaseMessaging
import app.functions.ForwardingCallback
import io.card.payment.i18n.StringKey
import kotlin.math.abs
import kotlin.math.sqrt
import lambdas.TopicContinuation
import tasks.CancelCallback
import app.callbacks4.ReactiveDispatchFunction
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Subscribes this device to a push topic; also fades calendar pages while they are swiped.
 */
class PushSubscriptionEmitter : CompletableOnSubscribe, ViewPager.PageTransformer {

    /**
     * Subscribes to the push topic and reports the result to [emitter].
     */
    override fun subscribe(emitter: CompletableEmitter) {
        // The Firebase Messaging instance is obtained inside a lock on the FirebaseMessaging
        // class, so concurrent subscribers pass through this step one at a time.
        val instance = synchronized(FirebaseMessaging::class.java) {
            FirebaseMessaging.getInstance(e.c())
        }

        // onSuccessTask runs its continuation only after the earlier task succeeds and passes an
        // earlier failure on. The failure listener therefore covers both stages, while the success
        // listener fires only when both succeed.
        instance.i.onSuccessTask(TopicContinuation(2)).apply {
            addOnSuccessListener(CancelCallback(ReactiveDispatchFunction(emitter, 4), 4))
            addOnFailureListener(ForwardingCallback(emitter, 2))
        }
    }

    override fun transformPage(view: View, position: Float) {
        // Opacity is the square root of one minus the absolute offset, clamped at zero. Offset 0
        // gives 1, offset 0.75 gives sqrt(0.25) = 0.5, and any offset of magnitude 1 or more gives
        // 0, which keeps sqrt away from negative input.
        view.alpha = sqrt((1 - abs(position.toDouble())).coerceAtLeast(0.0)).toFloat()
    }

    companion object {
        /**
         * Adds value to the list as a side effect and returns the sum of first and second, which
         * does not involve value.
         */
        @JvmStatic
        fun addAndSum(value: Int, list: ArrayList<Int>, first: Int, second: Int): Int {
            list.add(value)
            return first + second
        }

        /**
         * Appends to the given builder rather than a fresh one, so the result also holds whatever
         * the builder already contained. A null first or second is appended as the text null.
         */
        @JvmStatic
        fun appendKey(key: StringKey, builder: StringBuilder, first: String?, second: String?): String {
            builder.append(key.toString())
            builder.append(first)
            builder.append(second)
            return builder.toString()
        }

        /**
         * A null second or third is appended as the text null, so concat("a", null, "b") gives
         * "anullb".
         */
        @JvmStatic
        fun concat(first: String, second: String?, third: String?): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        /** The same as [concat], under the name some callers use. */
        @JvmStatic
        fun concatThree(first: String, second: String?, third: String?): String = concat(first, second, third)

        /**
         * Runs [content] and tells whether composition tracing is active.
         */
        @JvmStatic
        fun invokeAndCheckTracing(composer: Composer, changed: Int, content: (Composer, Int) -> Any?): Boolean {
            // Tracing is checked after content has run, and content's return value is discarded.
            content.invoke(composer, changed)
            return isTraceInProgress()
        }
    }
}
