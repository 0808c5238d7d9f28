/*
 * Closes the given ClosedDealsDialog when the view it is set on is clicked, through the debounced
 * base listener.
 */
package app.portfolio.deals

import android.view.View
import com.quavenor.dialog.deals.ClosedDealsDialog
import app.lambda.DebouncedClickListener

class CloseDialogClickListener(private val dialog: ClosedDealsDialog) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        dialog.close()
    }

}
