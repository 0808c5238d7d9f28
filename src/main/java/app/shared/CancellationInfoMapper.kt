package app.shared

import com.quavenor.deposit_bonus.data.models.AldaFenCancellationInfo
import com.quavenor.deposit_bonus.ui.cancel.CancelAldaFenViewModel

/** Turns what cancelling the deposit bonus means into what the cancel dialog shows. */
class CancellationInfoMapper {
    fun map(info: AldaFenCancellationInfo): CancelAldaFenViewModel.UiState =
        CancelAldaFenViewModel.UiState(info.bonusName)
}
