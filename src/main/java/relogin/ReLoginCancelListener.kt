package relogin

import android.app.Activity
import android.view.View

/** The cancel button of [dialog]: closes it and leaves [activity] as it is. */
class ReLoginCancelListener(private val dialog: ReLoginDialog, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
