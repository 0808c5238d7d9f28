package com.quavenor.deposit_bonus.ui.notice

import com.quavenor.deposit_bonus.data.models.AldaFenStatus
import databinding.FragmentDepositBonusFinishNoticeBinding

/**
 * The observer of the notice's result (wrapped in an Observer): the action button is selected
 * when the bonus was paid out, so its style tells a paid bonus from one that ended unpaid.
 */
class FinishNoticeFragmentBinding(
    private val binding: FragmentDepositBonusFinishNoticeBinding
) : (AldaFenStatus) -> Unit {

    override fun invoke(value: AldaFenStatus) {
        binding.noticeActionBtn.isSelected = value == AldaFenStatus.PAID
    }
}
