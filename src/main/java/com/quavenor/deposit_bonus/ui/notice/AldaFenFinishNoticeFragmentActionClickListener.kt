/*
 * Handles a tap on the notice's action button by asking the view model's navigation source to
 * confirm, then posting that action to the holder's LiveData for the fragment to act on.
 */
package com.quavenor.deposit_bonus.ui.notice

import android.view.View
import bonusnotice.AldaFenFinishNoticeViewModel
import app.lambda.DebouncedClickListener

class AldaFenFinishNoticeFragmentActionClickListener(
    private val viewModel: AldaFenFinishNoticeViewModel
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        viewModel.holder.run {
            liveData.postValue(
                source.confirm()
            )
        }
    }

}
