/*
 * Intercepts system back while the notice is shown. It is created enabled, so each back press
 * lands here and posts the source's close action to the holder's LiveData.
 */
package com.quavenor.deposit_bonus.ui.notice

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import bonusnotice.AldaFenFinishNoticeViewModel

class AldaFenFinishNoticeFragmentBackCallback(
    dispatcher: OnBackPressedDispatcher,
    private val viewModel: AldaFenFinishNoticeViewModel
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        viewModel.holder.run {
            liveData.postValue(
                source.close()
            )
        }
    }

}
