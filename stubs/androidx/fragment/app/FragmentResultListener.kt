// Stand-in for androidx.fragment:fragment's FragmentResultListener and fragment-ktx's FragmentKt (not served here).
package androidx.fragment.app

import android.os.Bundle

/** Takes a result set for its request key. */
fun interface FragmentResultListener {
    fun onFragmentResult(requestKey: String, result: Bundle)
}

/** Fragment result helpers, static for Java callers. */
object FragmentKt {
    /** Sets [result] for [requestKey] on [fragment]'s parent FragmentManager. */
    @JvmStatic
    fun setFragmentResult(fragment: Fragment, requestKey: String, result: Bundle) =
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)

    /** Sets [listener] for [requestKey] on [fragment]'s parent FragmentManager, while [fragment] lives. */
    @JvmStatic
    fun setFragmentResultListener(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) =
        fragment.parentFragmentManager.setFragmentResultListener(requestKey, fragment) { key, bundle -> a(listener, key, bundle) }

    /** The listener body of [setFragmentResultListener]: runs [listener] with the key and result. */
    @JvmStatic
    fun a(listener: Function2<String, Bundle, Unit>, requestKey: String, result: Bundle) {
        listener(requestKey, result)
    }

    /** The same, for callers that hold the listener as the JVM function type. */
    @JvmStatic
    @JvmName("aJvm")
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun a(listener: kotlin.jvm.functions.Function2<String, Bundle, Unit>, requestKey: String, result: Bundle) {
        listener.invoke(requestKey, result)
    }
}

/** Sets [result] for [requestKey] on this fragment's parent FragmentManager. */
fun Fragment.setFragmentResult(requestKey: String, result: Bundle) = FragmentKt.setFragmentResult(this, requestKey, result)
