/*
 * Handles three click actions chosen by type: opening the apply web page from the selected dialog,
 * cancelling a web dialog, or stepping back in the withdraw navigator. Target is held as a
 * View.OnCreateContextMenuListener, and each branch casts it to its concrete type.
 */
package ui.actions

import android.view.View
import app.lambda.FragmentUtils
import com.facebook.internal.WebDialog
import com.quavenor.core.CoreServices
import com.quavenor.ixvelin.IxveLinWebType
import com.quavenor.ixvelin.dialog.IxveLinSelectedDialog
import com.quavenor.ixvelin.web.IxveLinWebActivity
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment

class NavClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val sel = target as IxveLinSelectedDialog
                // The event is tracked first, and the dialog is dismissed only after its activity
                // has been used to open the web page.
                IxveLinSelectedDialog.trackEvent("pro-traders-eligibility_check-now")

                IxveLinWebActivity
                    .show(
                        FragmentUtils.activityOf(sel),
                        IxveLinWebType.APPLY
                    )

                sel.dismissDialog()
            }

            1 -> {
                val webDialog = target as WebDialog
                webDialog.cancel()
            }

            else -> {
                val navigatorFragment = target as WithdrawNavigatorFragment
                CoreServices.getAnalytics().logEvent("withdrawals_back")
                navigatorFragment.navigateBack()
            }
        }
    }
}
