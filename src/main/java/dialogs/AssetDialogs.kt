package dialogs

import androidx.fragment.app.Fragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.instrument.confirmation.marginforex.expiration.MarginExpirationChooserBottomSheet

/** The dialogs that an asset's information block opens over the screen that shows it. */
object AssetDialogs {

    /** Opens, over [source], the sheet in which the margin deal's expiration is chosen. */
    @JvmStatic
    fun open(router: IDialogRouter, source: Fragment) {
        router.show(source, MarginExpirationChooserBottomSheet.navEntry(), null)
    }
}
