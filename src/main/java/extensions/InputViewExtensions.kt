package extensions

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass

/** Makes the view gone. */
fun View.hide() {
    visibility = View.GONE
}

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Shows the view when [visible], makes it gone otherwise. */
fun View.toggleVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Whether the view is visible; setting false makes it gone. */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = toggleVisibility(value)

/** Readies the field for typing: the cursor goes after the text already there. */
fun EditText.prepareInput() {
    setSelection(text?.length ?: 0)
}

/** Links this input layout to the edit text with [editTextId], which it labels. */
fun View.linkEditText(editTextId: Int) {
    labelFor = editTextId
}

/** A lazy value for one thread only (views, fragments), made without locking. */
fun <T> lazyNonThreadSafetyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

/** The activity that hosts this fragment; throws when it is not attached. */
fun Fragment.requireHostActivity(): FragmentActivity = requireActivity()

/** A log tag for the class: its simple name. */
fun KClass<*>.logTag(): String = java.simpleName

/** Hides the soft keyboard that [view]'s window shows. */
fun hideKeyboard(view: View) = com.quavenor.core.util.KeyboardUtils.hide(view)
