/*
 * Lists the one-shot actions the position details view model posts for its screen to handle.
 * Because the class is sealed, a when over a ScreenAction can cover every case without an else
 * branch.
 */
package com.quavenor.portfolio.details

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.dialog.confirmsell.ConfirmSellDialog
import com.quavenor.dialogs.custodial.CustodialFeeInput
import com.quavenor.portfolio.position.Position
import com.quavenor.tpsl.TpslViewModel

sealed class ScreenAction {
    class ClosePositionAction(val position: Position) : ScreenAction()
    class MessageAction(val text: String, val subtitle: String?) : ScreenAction()
    /**
     * Carries what a sell confirmation needs: the dialog type, the asset's name, an id and the
     * instrument type.
     */
    class ConfirmSellAction(val confirmType: ConfirmSellDialog.Type,
                            val assetName: String, val id: String,
                            val instrumentType: InstrumentType) : ScreenAction()

    class ShowPositionAction(val position: Position) : ScreenAction()
    class EditPositionAction(val position: Position) : ScreenAction()
    class CustodialFeeAction(val input: CustodialFeeInput) : ScreenAction()
    class OvernightPositionAction(val position: Position) : ScreenAction()
    class TpslAction(val args: TpslViewModel.Args) : ScreenAction()
}
