package uiext

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

/** The arguments of [fragment]; fails when it has none. */
fun fragmentArgs(fragment: Fragment): Bundle = fragment.requireArguments()

/** The context of [fragment]; fails when it is not attached. */
fun fragmentContext(fragment: Fragment): Context = fragment.requireContext()

/** A property made on first read by [source], then kept. */
fun <T> lazyValue(source: () -> T): Lazy<T> = lazy(source)
