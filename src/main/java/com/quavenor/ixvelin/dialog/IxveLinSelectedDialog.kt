package com.quavenor.ixvelin.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.quavenor.core.CoreServices
import com.quavenor.core.ui.navigation.NavigatorEntry
import ui.actions.ActionClickListener
import ui.actions.NavClickListener

/**
 * The reminder shown once the professional account is chosen
 * ([IxveLinDialogType.PRO_SELECTED_REMINDER]); its check-now button opens the application page.
 */
class IxveLinSelectedDialog : DialogFragment() {

    lateinit var binding: IxveLinSelectedBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IxveLinSelectedBinding.inflate(inflater, container, false)
        // A tap beside the reminder shakes it; a tap on it is the check-now that opens the application page.
        binding.root.setOnClickListener(ActionClickListener(this, 0))
        binding.proSelectedContainer.setOnClickListener(NavClickListener(this, 0))
        return binding.root
    }

    /** Takes the reminder off the screen: its entry leaves the back stack that the popup queue opened it on. */
    fun dismissDialog() {
        parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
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
