package com.quavenor.core.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.CopyOnWriteArraySet

/** Shows and hides the soft keyboard, and tells [listeners] when this is done. */
object KeyboardUtils {

    /** Hears when the app shows or hides the keyboard. */
    fun interface Callback {
        fun onVisibilityChanged(visible: Boolean)
    }

    /** Hears when the app shows the keyboard. */
    fun interface KeyboardListener {
        fun onKeyboardShown()
    }

    @JvmField
    val listeners: MutableSet<Callback> = CopyOnWriteArraySet()

    @JvmField
    val keyboardListeners: MutableSet<KeyboardListener> = CopyOnWriteArraySet()

    /** Whether the app has the keyboard shown now. */
    @JvmField
    var keyboardVisible: Boolean = false

    val isKeyboardVisible: Boolean
        get() = keyboardVisible

    private fun notify(visible: Boolean) {
        keyboardVisible = visible
        for (listener in listeners) listener.onVisibilityChanged(visible)
        if (visible) for (listener in keyboardListeners) listener.onKeyboardShown()
    }

    private fun imm(context: Context) = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

    /**
     * Hides the keyboard from the activity's focused view, if any. The app's activities are
     * FragmentActivities: for them the app's keyboard helper [app.util.KeyboardUtils] (this class's
     * shrunk form, tag "Ml.u") does it.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val host = activity ?: return
        if (host is FragmentActivity) {
            app.util.KeyboardUtils.hideKeyboard(host)
            notify(false)
            return
        }
        val view = host.currentFocus ?: host.window?.decorView ?: return
        hideKeyboardFrom(host, view)
    }

    @JvmStatic
    fun hide(activity: Activity?) = hideKeyboard(activity)

    @JvmStatic
    fun hide(view: View) = hideKeyboardFrom(view.context, view)

    /** Hides the keyboard of [view]; in a FragmentActivity through [app.util.KeyboardUtils.hideKeyboardForView], which tells its callbacks. */
    @JvmStatic
    fun hideKeyboardFrom(context: Context, view: View) {
        if (context is FragmentActivity) app.util.KeyboardUtils.hideKeyboardForView(context, view)
        else imm(context)?.hideSoftInputFromWindow(view.windowToken, 0)
        notify(false)
    }

    /** The view the keyboard was last shown for ([showKeyboard]); kept weakly. */
    private var lastKeyboardView: java.lang.ref.WeakReference<View>? = null

    /** Hides the keyboard last shown by [showKeyboard], when its view still exists. */
    @JvmStatic
    fun hideKeyboard() {
        val view = lastKeyboardView?.get() ?: return
        hideKeyboardFrom(view.context, view)
    }

    /** Focuses the view and shows the keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: View) = showKeyboard(view.context, view)

    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        lastKeyboardView = java.lang.ref.WeakReference(view)
        view.requestFocus()
        imm(context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        notify(true)
    }
}
