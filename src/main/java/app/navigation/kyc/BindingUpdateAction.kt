/*
 * Applies one of two view updates, chosen by type, to a binding and fragment cast to concrete
 * classes. Type 0 shows a radio question's error, and any other type opens or closes a video
 * search bar, handling focus and the soft keyboard. The caller must pair type with a matching
 * binding and fragment class, or the casts throw.
 */
package app.navigation.kyc

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import app.lambda.FragmentUtils
import app.lambda.ViewUtils
import app.layout.bindings.RadioOptionBinding
import app.layout.videos.VideosSearchBinding
import app.logging.Logger2
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.kyc.document.dvs.form.DVSFormFragment
import com.quavenor.vellarex.fragment.VideosFragment

class BindingUpdateAction(
    val binding: ViewBinding,
    val fragment: IQFragment,
    val type: Int
) : (Any?) -> Any? {

    /**
     * A null value changes nothing, and the result is always Unit.
     */
    override fun invoke(source: Any?): Any? {
        when (type) {
            0 -> {
                // The value is a string resource id for the error message shown under the radio
                // option, whose title is then recolored.
                val it = source as Int?
                if (it != null) {
                    val radioBtnBinding = this.binding as RadioOptionBinding
                    val fragment = this.fragment as DVSFormFragment
                    radioBtnBinding.radioError.setVisibility(View.VISIBLE)
                    radioBtnBinding.radioError.setText(fragment.getString(it.toInt()))
                    radioBtnBinding.radioTitle.setTextColor(FragmentUtils.getColor(fragment, 2131101598))
                }
            }
            else -> {
                val it = source as Boolean?
                if (it != null) {
                    val fragment = this.fragment as VideosFragment
                    val bn = this.binding as VideosSearchBinding
                    // True opens search, so the search field and close button replace the search
                    // button and title.
                    if (it) {
                        ViewUtils.show(bn.searchLayout)
                        ViewUtils.show(bn.btnCloseSearch)
                        ViewUtils.hide(bn.btnSearch)
                        ViewUtils.hide(bn.title)
                        // Focus is requested before showSoftInput so the keyboard attaches to the
                        // search input, and the keyboard listeners are told only when an
                        // InputMethodManager exists.
                        bn.searchInput.requestFocus()
                        val context: Context? = fragment.activity
                        if (context == null) {
                            Logger2.log("Ml.u", "context is null", null)
                        } else {
                            val imm = context.getSystemService("input_method") as InputMethodManager?
                            if (imm != null) {
                                imm.showSoftInput(bn.searchInput, InputMethodManager.SHOW_IMPLICIT)
                                for (listener in KeyboardUtils.keyboardListeners) {
                                    listener.onKeyboardShown()
                                }
                            } else
                                Logger2.log("Ml.u", "InputMethodManager is null", null)
                        }
                    } else {
                        // Closing clears the query first, then restores the title bar and hides
                        // the keyboard.
                        bn.searchInput.setText(null)
                        ViewUtils.hide(bn.searchLayout)
                        ViewUtils.hide(bn.btnCloseSearch)
                        ViewUtils.show(bn.btnSearch)
                        ViewUtils.show(bn.title)
                        KeyboardUtils.hideKeyboard(fragment.activity)
                    }
                }
            }
        }
        return Unit
    }
}
