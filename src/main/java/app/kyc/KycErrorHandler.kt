package app.kyc

import android.widget.Toast
import app.logging.Logger2
import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.ui.fragment.IQFragment

/** Reports the errors of the identity check's screens; [router] shows them to the user. */
class KycErrorHandler(val router: Router = Router()) {

    /** Shows an error on a screen of the identity check. */
    class Router {
        /**
         * Logs [error] and tells the user on [fragment] that the step failed (a short toast); with
         * [closeScreen] the screen is closed after.
         */
        fun showError(fragment: IQFragment, closeScreen: Boolean, error: Throwable?) {
            Logger2.error(TAG, "Error on the identity check's screen", error)
            CoreServices.showToast(fragment, R.string.common_error, Toast.LENGTH_SHORT)
            if (closeScreen) {
                fragment.close()
            }
        }
    }

    companion object {
        const val TAG = "KycErrorHandler"
    }
}
