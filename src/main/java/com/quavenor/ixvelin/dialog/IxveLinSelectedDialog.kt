package com.quavenor.ixvelin.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quavenor.core.CoreServices
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The reminder shown once the professional account is chosen
 * ([IxveLinDialogType.PRO_SELECTED_REMINDER]); its check-now button opens the application page.
 */
class IxveLinSelectedDialog : DialogFragment() {

    lateinit var binding: IxveLinSelectedBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IxveLinSelectedBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** Takes the reminder off the screen. */
    fun dismissDialog() {
        dismiss()
    }

    companion object {
        const val TAG = "IxveLinSelectedDialog"

        /** The entry that shows the dialog under [TAG]. */
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(IxveLinSelectedDialog::class.java, null, TAG)

        /** Logs the user's step in the reminder under [name] to the app's analytics. */
        @JvmStatic
        fun trackEvent(name: String) {
            CoreServices.analytics().trackEvent(name)
        }
    }
}
