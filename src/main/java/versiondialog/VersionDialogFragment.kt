package versiondialog

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** The dialog that offers a newer build of the app; a forced update can't be dismissed. */
class VersionDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = arguments?.getBoolean(ARG_FORCE_UPDATE) != true
    }

    companion object {
        const val ARG_MESSAGE = "ARG_MESSAGE"
        const val ARG_FORCE_UPDATE = "ARG_FORCE_UPDATE"

        /** The dialog with the text [messageRes]; [forceUpdate] makes it not dismissable. */
        @JvmStatic
        fun newInstance(messageRes: Int, forceUpdate: Boolean): VersionDialogFragment =
            VersionDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_MESSAGE, messageRes)
                    putBoolean(ARG_FORCE_UPDATE, forceUpdate)
                }
            }
    }
}
