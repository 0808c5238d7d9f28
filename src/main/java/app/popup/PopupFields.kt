package app.popup

import android.os.Bundle
import app.callbacks2.SwitchFunction
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit_bonus.data.models.AldaFenStatus
import com.quavenor.deposit_bonus.ui.notice.AldaFenFinishNoticeFragment
import com.quavenor.popups_api.AlertMarketOpenPopup
import com.quavenor.popups_api.InterfaceOnboardingTradePopup
import com.quavenor.popups_api.KycChoicePopup
import com.quavenor.popups_api.TournamentsIsOverPopup
import com.quavenor.popups_api.TournamentsIsOverWinPopup
import coreutils.tagName

// The popups' values under the names PopupNavigationAction reads them by.

/** Where the interface onboarding was started from: the popup's source. */
val InterfaceOnboardingTradePopup.place
    get() = source

/** Whether the tutorials hint shows when the onboarding is skipped. */
val InterfaceOnboardingTradePopup.showTutorial: Boolean
    get() = showTutorialsHintOnSkip

/** The name of the asset whose market opened. */
val AlertMarketOpenPopup.asset: String
    get() = assetName

/** The balance the choice is for: the popup carries none, so 0. */
val KycChoicePopup.balanceId: Long
    get() = 0L

/**
 * The entry of the bonus finish notice for the bonus [bonusName] in [status]; the notice's update
 * time is not known here, so it is left out (the notice reads 0).
 */
fun AldaFenFinishNoticeFragment.Companion.navEntry(bonusName: String, status: AldaFenStatus): NavigatorEntry =
    NavigatorEntry.from(
        AldaFenFinishNoticeFragment::class.java,
        Bundle().apply {
            putString("DEPOSIT_BONUS_NAME", bonusName)
            putSerializable("DEPOSIT_BONUS_STATUS", status)
        },
        tagName(AldaFenFinishNoticeFragment::class)
    )

/**
 * An entry named [name] whose fragment [factory] builds from the context (a [SwitchFunction] whose
 * case gives a fragment, such as case 5's trading-restricted dialog).
 */
fun NavigatorEntry(name: String, factory: SwitchFunction): NavigatorEntry =
    NavigatorEntry(name, { context: android.content.Context -> factory.invoke(context) as androidx.fragment.app.Fragment })

/** The user's place in the tournament: the popup carries none, so 0. */
val TournamentsIsOverPopup.place: Int
    get() = 0

/** The user's place in the tournament won: the popup carries none, so 0. */
val TournamentsIsOverWinPopup.place: Int
    get() = 0
