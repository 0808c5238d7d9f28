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

/** The arguments of this fragment; fails when it has none. */
fun Fragment.args(): Bundle = requireArguments()

/** The tag of the navigator entry of the fragment class: its name. */
fun kotlin.reflect.KClass<*>.entryTag(): String = java.name

/** Inflates [layout] for this parent, not attached to it. */
fun android.view.ViewGroup.inflateView(layout: Int): android.view.View =
    android.view.LayoutInflater.from(context).inflate(layout, this, false)
