package trading.ui

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.regulators.response.StatusType
import com.quavenor.core.microservices.risks.response.swap.SwapYearlyData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.ixvelin.dialog.IxveLinDialogType

/** Builds the commands that open the screens and dialogs of the what's-new flow ([WhatsNewView]). */
interface WhatsNewNavigator {
    fun status(statusType: StatusType): (IQFragment) -> Unit

    fun welcome(): (IQFragment) -> Unit

    fun tutorial(): (IQFragment) -> Unit

    fun swapChanges(instrumentType: InstrumentType, changes: List<SwapYearlyData>): (IQFragment) -> Unit

    fun moreOpportunities(): (IQFragment) -> Unit

    /** The commissions of [instrumentType]: [result] is ((instrument type, balance), commissions). */
    fun commissions(
        instrumentType: InstrumentType,
        result: Pair<Pair<InstrumentType, BalanceData>, ArrayList<*>>,
    ): (IQFragment) -> Unit

    fun ixveLinDialog(type: IxveLinDialogType): (IQFragment) -> Unit

    fun risks(): (IQFragment) -> Unit

    fun tab(tabId: Int): (IQFragment) -> Unit

    fun help(): (IQFragment) -> Unit
}
