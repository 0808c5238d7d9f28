package app.lambda

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Takes the view out of the layout. */
fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Takes the view out of the layout. */
fun View.gone() {
    visibility = View.GONE
}

/** Hides the view but keeps its space. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shows the view when [visible], else takes it out of the layout. */
fun View.setVisibilityAuto(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows [text], or takes the view out of the layout when there is none. */
fun TextView.setTextAuto(text: CharSequence?) {
    this.text = text
    setVisibilityAuto(!text.isNullOrEmpty())
}

/** Hides a progress or status view, taking it out of the layout. */
fun View.lavaHide() {
    visibility = View.GONE
}

/** Inflates [layout] with this group's context, sized for [root] and not attached to it. */
@JvmOverloads
fun ViewGroup.inflate(@LayoutRes layout: Int, root: ViewGroup? = this): View =
    LayoutInflater.from(context).inflate(layout, root, false)

/** The inflater of [parent]'s context. */
fun inflater(parent: View): LayoutInflater = LayoutInflater.from(parent.context)

fun Boolean?.orFalse(): Boolean = this ?: false

/** True only when [value] is true. */
@JvmName("orFalseOf")
fun orFalse(value: Any?): Boolean = value == true

/** A copy of [list] with [item] in place of the one at [index]. */
fun <T> replaceAt(item: T, index: Int, list: List<T>): List<T> = list.toMutableList().also { it[index] = item }

fun Fragment.hostContext(): Context = requireContext()

fun Fragment.hostActivity(): FragmentActivity = requireActivity()

/** The manager that holds this fragment. */
fun Fragment.fm(): FragmentManager = parentFragmentManager
