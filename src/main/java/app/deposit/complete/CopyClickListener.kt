/*
 * Click handler for the payment completion fragment that copies the given text to the clipboard
 * and then shows a confirmation toast.
 */
package app.deposit.complete

import android.view.View
import app.lambda.DebouncedClickListener
import app.lambda.FragmentUtils
import com.quavenor.core.CoreServices
import com.quavenor.core.util.ClipboardHelper
import com.quavenor.deposit.complete.CompletePaymentDarkFragment

/**
 * Copies [text] to the clipboard and confirms it with a toast.
 */
class CopyClickListener(
    val fragment: CompletePaymentDarkFragment,
    val text: String
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        val fragment = this.fragment
        // The clip label is resolved through the fragment's resources, so the fragment must still
        // be attached when the click arrives.
        ClipboardHelper.copy(fragment.getString(2132083523), text)
        CoreServices.showToast(FragmentUtils.contextOf(fragment), 2132083676, 0)
    }
}
