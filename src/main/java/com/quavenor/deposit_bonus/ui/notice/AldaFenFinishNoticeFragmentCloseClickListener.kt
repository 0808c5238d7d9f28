/*
 * Turns a tap on the close button into the source's close action, posted to the navigation
 * LiveData; back presses and outside taps post the same action.
 */
package com.quavenor.deposit_bonus.ui.notice

import android.view.View
import bonusnotice.AldaFenFinishNoticeViewModel
import app.lambda.DebouncedClickListener

class AldaFenFinishNoticeFragmentCloseClickListener(
    private val viewModel: AldaFenFinishNoticeViewModel
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        viewModel.holder.run {
            liveData.postValue(
                source.close()
            )
        }
    }

}
