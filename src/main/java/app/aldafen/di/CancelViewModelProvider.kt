package app.aldafen.di

import com.quavenor.deposit_bonus.data.models.AldaFenCancellationInfo
import com.quavenor.deposit_bonus.ui.cancel.CancelAldaFenViewModel

/** Builds the cancel dialog's view model for one cancellation [info]. */
interface CancelViewModelProvider {
    fun createViewModel(info: AldaFenCancellationInfo): CancelAldaFenViewModel
}
