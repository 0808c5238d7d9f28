package com.quavenor.deposit_bonus.ui.details

import androidx.lifecycle.MutableLiveData
import app.shared.CancellationInfoMapper
import com.quavenor.deposit_bonus.ui.cancel.CancelAldaFenViewModel
import viewmodel.BaseViewModel

/** The view model of the deposit bonus details ([AldaFenDetailsDialog]); its log lines go under [TAG]. */
class AldaFenDetailsViewModel : BaseViewModel() {

    /** What cancelling the bonus would mean, as the cancel dialog shows it. */
    val cancellationState = CancellationState()

    /** The cancellation info shown ([data]) and how it is made from the server's ([mapper]). */
    class CancellationState {
        val data = MutableLiveData<CancelAldaFenViewModel.UiState>()

        val mapper = CancellationInfoMapper()
    }

    companion object {
        const val TAG = "AldaFenDetailsViewModel"
    }
}
