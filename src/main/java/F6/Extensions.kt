package F6

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.quavenor.core.util.KeyboardUtils

/** The application context of the fragment's host; throws when it is not attached. */
val Fragment.appContext: Context
    get() = requireContext().applicationContext

fun Fragment.appContext(): Context = appContext

/** Hides the soft keyboard shown for this view. */
fun View.hideKeyboard() {
    KeyboardUtils.hide(this)
}

/** The number typed in this text, with a comma taken as the decimal point; 0 when there is none. */
fun String.toDoubleValue(): Double =
    trim().replace(',', '.').toDoubleOrNull() ?: 0.0
