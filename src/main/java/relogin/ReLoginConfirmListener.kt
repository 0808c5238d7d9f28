package relogin

import android.app.Activity
import android.view.View
import auth.AuthManager

/**
 * The log-in-again button of [dialog]: closes it and ends the ended session for good, so the app
 * goes back to logging in. [activity] is the screen the dialog is shown over.
 */
class ReLoginConfirmListener(private val dialog: ReLoginDialog, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        AuthManager.logout().onErrorComplete().subscribe()
    }
}
