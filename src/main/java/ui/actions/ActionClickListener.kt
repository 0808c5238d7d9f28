/*
 * Serves four click actions chosen by type. It shakes a selection container, closes an image
 * preview through the chat router, or calls e on a c_2. The last action clears an edit text and
 * then calls q. Any type above 2 takes the last branch.
 */
package ui.actions

import android.view.View
import app.chat.notifications.ChatRouter
import com.braintreepayments.api.c_2
import com.google.android.material.textfield.e
import com.quavenor.chat.fragment.ImagePreviewFragment
import com.quavenor.chat.navigation.IChatRouter
import com.quavenor.core.util.AnimationUtils2
import com.quavenor.ixvelin.dialog.IxveLinSelectedDialog

class ActionClickListener(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val check = target as IxveLinSelectedDialog
                // The shake amplitude is derived from the dialog's context, and the shake is
                // applied to its selected container.
                AnimationUtils2.shakeHorizontally(
                    AnimationUtils2.getShakeAmplitude(check.requireContext()),
                    check.binding.proSelectedContainer
                )
            }
            1 -> {
                val imagePreviewFragment = target as ImagePreviewFragment
                (IChatRouter.getInstance() as ChatRouter).close(imagePreviewFragment)
            }
            2 -> {
                val transactionView = target as c_2
                transactionView.e()
            }
            else -> {
                val delegate = target as e
                val editText = delegate.i
                // When i is null nothing is cleared and q is not called.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.q()
                }
            }
        }
    }
}
