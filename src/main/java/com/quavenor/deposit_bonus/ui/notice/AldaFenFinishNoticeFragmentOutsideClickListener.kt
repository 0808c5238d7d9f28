/*
 * Treats a tap outside the notice as a close: the source's close action is posted to the same
 * navigation LiveData that the close button and back callback use.
 */
package com.quavenor.deposit_bonus.ui.notice

import android.view.View
import bonusnotice.AldaFenFinishNoticeViewModel
import app.lambda.DebouncedClickListener

class AldaFenFinishNoticeFragmentOutsideClickListener(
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
