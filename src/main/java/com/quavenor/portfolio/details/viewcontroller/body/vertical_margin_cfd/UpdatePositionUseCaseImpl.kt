package com.quavenor.portfolio.details.viewcontroller.body.vertical_margin_cfd

import androidx.lifecycle.MutableLiveData
import com.quavenor.portfolio.details.SavingResult

/** Saves the changes made to an open margin position; [savingResult] tells how the last save ended. */
class UpdatePositionUseCaseImpl {

    val savingResult = MutableLiveData<SavingResult>()

    companion object {
        const val TAG = "UpdatePositionUseCaseImpl"
    }
}
