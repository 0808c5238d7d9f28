/*
 * Exposes one stored target through RxJava Function and Predicate, a task completion listener, and
 * SDK, rating bar and numpad listener interfaces. apply and test call the target as a function.
 * onComplete and onRemoteConfigUpdateFinished instead cast it to specific objects. Every method
 * casts the target first, so only the methods matching the target's real type can be called
 * without a ClassCastException.
 */
package app.functions3

import com.appsflyer.internal.AFa1zSDK
import com.appsflyer.internal.AFf1qSDK
import com.appsflyer.internal.AFf1sSDK
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.quavenor.core.microservices.binaryoptions.response.AssetSettingResult
import com.quavenor.core.ui.widget.nps.NpsRatingBar
import com.quavenor.core.util.Optional
import com.quavenor.instruments.Instrument
import com.quavenor.widget.numpad.NumPad
import kotlin.Pair
import kotlin.jvm.functions.Function1

class CallbackAdapter(private val target: Any, private val kind: Int) : io.reactivex.functions.Function<Any, Any?>, io.reactivex.functions.Predicate<Any>, AFf1sSDK,
    OnCompleteListener<Any>, NpsRatingBar.Listener, NumPad.Listener {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? {
        // Kinds 0 and 15 need a TextFunction target and yield a String. Other listed kinds cast
        // the result to the type their consumer expects, so a wrong type fails here. An unlisted
        // kind, including 1, takes the Map cast.
        return when (kind) {
            0 -> (target as TextFunction)(t) as String
            2 -> (target as Function1<Any, Any?>)(t) as Instrument
            3 -> (target as Function1<Any, Any?>)(t)
            4 -> (target as Function1<Any, Any?>)(t)
            7 -> (target as Function1<Any, Any?>)(t)
            8 -> (target as Function1<Any, Any?>)(t) as Function1<*, *>
            9 -> (target as Function1<Any, Any?>)(t)
            11 -> (target as Function1<Any, Any?>)(t)
            13 -> (target as Function1<Any, Any?>)(t) as Pair<*, *>
            14 -> (target as Function1<Any, Any?>)(t) as Optional<*>
            15 -> (target as TextFunction)(t) as String
            16 -> (target as Function1<Any, Any?>)(t)
            18 -> (target as Function1<Any, Any?>)(t) as AssetSettingResult.AssetSetting
            else -> (target as Function1<Any, Any?>)(t) as Map<*, *>
        }
    }

    /**
     * Completes the target's pending result with null and ignores the task passed in, whatever its
     * outcome.
     */
    override fun onComplete(task: Task<Any>) {
        (target as com.google.firebase.messaging.U_2.a_2).b.trySetResult(null)
    }

    override fun onRemoteConfigUpdateFinished(sdkInstance: AFf1qSDK) {
        target as AFa1zSDK
        // Forwards the update to AFa1zSDK.a with the target as the first argument.
        AFa1zSDK.a(target,sdkInstance)

    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean {
        // Each branch calls the target and casts its result to Boolean, so a null or non-Boolean
        // result throws.
        return when (kind) {
            1 -> (target as Function1<Any, Any?>)(t) as Boolean
            else -> {
                (target as Function1<Any, Any?>)(t) as Boolean
            }
        }
    }
}
