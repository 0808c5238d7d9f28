package relogin

import android.app.Dialog
import android.content.Context

/** The dialog that asks a user whose session has ended to log in again. */
class ReLoginDialog(context: Context, theme: Int) : Dialog(context, theme)
