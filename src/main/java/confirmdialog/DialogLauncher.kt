package confirmdialog

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter

/**
 * Opens a confirmation dialog over a fragment through [router], and runs what the dialog confirms
 * when its action button is tapped.
 */
interface DialogLauncher {
    val router: IDialogRouter

    /** The user confirmed the dialog shown over [fragment]. */
    fun launch(fragment: IQFragment)
}
