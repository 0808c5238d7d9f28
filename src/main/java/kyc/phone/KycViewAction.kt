package kyc.phone

import androidx.room.QueryInterceptorDatabase
import anim.Interpolators
import binding.DialogBinding
import com.quavenor.core.ui.widget.IQTextInputEditText
import com.quavenor.kyc.profile.phone_collection.PhoneCollectionFragment

/**
 * An action that runs one of several UI operations.
 *
 * @param kind The operation to run. 0 stores the phone text input in the fragment and moves the cursor to its end,
 * 1 passes an SQL string to [QueryInterceptorDatabase], any other value animates the dialog content in
 * @param target A view or an object the operation works on
 * @param arg An argument for the operation
 */
class KycViewAction(val kind: Int, val target: Any?, val arg: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 needs target to be the edit text and arg the fragment; any other types
                // make these casts throw.
                val editText = (target as IQTextInputEditText)
                val input = arg as PhoneCollectionFragment
                editText.text.toString().also {
                    input.phoneNumber = it
                    // The cursor goes to the end of the stored string, so for "12345" the
                    // selection index is 5.
                    editText.setSelection(it.length)
                }
            }
            1 -> QueryInterceptorDatabase.a(target as QueryInterceptorDatabase, arg as String)
            else -> {
                (arg as DialogBinding).content.root.animate().run {
                    // Animates to full scale and opacity over 200 ms; content already at 1 shows
                    // no visible change.
                    scaleX(1f)
                    alpha(1f)
                    setDuration(200L)
                    setInterpolator(Interpolators.DEFAULT)
                    start()
                }
            }
        }
    }
}
