/*
 * Opens the margin expiration chooser bottom sheet for the fragment and ignores its Boolean
 * argument.
 */
package confirmation.marginforex.ui

import navigation.DetailsTarget
import com.quavenor.core.CoreServices
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment
import com.quavenor.instrument.confirmation.marginforex.expiration.MarginExpirationChooserBottomSheet
import kotlin.jvm.functions.Function1

class ExpirationChooserOpener(
    private val fragment: MarginForexConfirmationFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(enabled: Boolean?) {
        val entry = MarginExpirationChooserBottomSheet.navEntry()
        CoreServices.navigator()
        // Navigating only when the entry is not already open stops repeated invocations from
        // opening the same bottom sheet twice.
        if (!DetailsTarget.isOpened(fragment, entry)) {
            DetailsTarget.navigate(fragment, entry)
        }
    }
}
