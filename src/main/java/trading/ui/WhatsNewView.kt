/*
 * Defines the navigation actions a what's-new flow can request, one method per screen or dialog.
 */
package trading.ui

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.regulators.response.StatusType
import com.quavenor.core.microservices.risks.response.swap.SwapYearlyData
import com.quavenor.ixvelin.dialog.IxveLinDialogType

interface WhatsNewView {

    fun showStatus(statusType: StatusType)

    fun showWelcome()

    fun showDialog(dialogType: String)

    fun showTutorial()

    fun showSwapChanges(instrumentType: InstrumentType, changes: List<SwapYearlyData>)

    fun showMoreOpportunities()

    /**
     * commissions is typed as a list of any element type and is passed on without checks.
     */
    fun showCommissions(instrumentType: InstrumentType, commissions: ArrayList<*>)

    fun showIxveLinDialog(type: IxveLinDialogType)

    fun showRisks()

    fun showTab(tabId: Int)

    fun showHelp()
}
