package tournamentsnavigation

import androidx.annotation.StringRes
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource
import navigation.Marker

/** Builds the commands of the tournament screens that the details button opens. */
interface TournamentsRouter : Marker {
    /** Shows the message [msg] over the current screen. */
    fun messageScreen(@StringRes msg: Int): (IQFragment) -> Unit

    /**
     * Opens the no-money popup for [source]; closeOnDismiss decides whether the calling fragment
     * closes once the popup is dismissed.
     */
    fun noMoneyScreen(source: TournamentsNoMoneySource, closeOnDismiss: Boolean): (IQFragment) -> Unit
}
