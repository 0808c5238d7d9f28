package com.quavenor.core

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows the string [id] in a short toast. */
fun showToast(id: Int) = CoreServices.showToast(id)

/** Shows [text] over this fragment's screen in a short toast. */
fun androidx.fragment.app.Fragment.showMessage(text: LazyString) = CoreServices.showMessage(this, text)

/** Shows the app's short messages. */
object Toasts {
    /** Shows the text [textId] over [fragment]'s screen for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG); nothing when it is detached. */
    @JvmStatic
    fun show(fragment: Fragment, textId: Int, duration: Int) {
        val context = fragment.context ?: return
        Toast.makeText(context, textId, duration).show()
    }
}
