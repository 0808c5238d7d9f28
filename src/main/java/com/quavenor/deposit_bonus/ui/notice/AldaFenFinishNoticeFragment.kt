/*
 * Shows the finish notice for a bonus as a popup and sends every way of leaving it to the notice
 * view model. The companion's navEntry packs the update time and status into fragment arguments,
 * and onViewCreated reads them back. It then builds the view model from activity-scoped
 * dependencies and wires the action button, close button, outside tap and system back to listeners
 * that post navigation actions. Result updates and navigation actions are observed for the
 * lifetime of the view.
 */
package com.quavenor.deposit_bonus.ui.notice

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.aldafen.di.AldaFenFinishNoticeViewModelFactory
import bonusnotice.AldaFenFinishNoticeViewModel
import com.quavenor.core.ui.animatePress
import com.quavenor.core.ui.animation.transitions.FragmentTransitionProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.deposit_bonus.R
import com.quavenor.deposit_bonus.data.models.AldaFenStatus
import com.quavenor.deposit_bonus.di.AldaFenComponent
import coreutils.activityScope
import coreutils.hostActivity
import coreutils.requireArgs
import coreutils.tagName
import databinding.FragmentDepositBonusFinishNoticeBinding
import transitions.PopupTransition

class AldaFenFinishNoticeFragment : IQFragment(R.layout.fragment_deposit_bonus_finish_notice) {
    companion object {
        /**
         * The argument keys written here must match the ones read in onViewCreated, and the tag
         * from tagName identifies this entry to the navigator.
         */
        fun navEntry(updateAt: Long, status: AldaFenStatus): NavigatorEntry {
            val tag = tagName(AldaFenFinishNoticeFragment::class)

            val args = Bundle().apply {
                putLong("DEPOSIT_BONUS_UPDATE_AT", updateAt)
                putSerializable("DEPOSIT_BONUS_STATUS", status)
            }

            return NavigatorEntry.from(
                AldaFenFinishNoticeFragment::class.java,
                args,
                tag
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentDepositBonusFinishNoticeBinding.bind(view)

        // Bundle.getLong yields 0 when the key is absent, so an entry built without navEntry
        // reaches the factory with an updateAt of 0.
        val updateAt = requireArgs().getLong("DEPOSIT_BONUS_UPDATE_AT")
        val args = requireArgs()
        // The typed getSerializable overload exists only from API 33 on
        val serializable: AldaFenStatus? = if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable("DEPOSIT_BONUS_STATUS", AldaFenStatus::class.java)
        } else {
            args.getSerializable("DEPOSIT_BONUS_STATUS") as AldaFenStatus
        }
        // Fails at once with a clear message if the status argument is null, so a null never
        // reaches the factory.
        val status = requireNotNull(serializable) { "Required value 'DEPOSIT_BONUS_STATUS' was null" }

        // Dependencies are looked up on the component tied to the activity scope, while the view
        // model itself is kept in this fragment's own viewModelStore.
        val vm = AldaFenComponent.get(activityScope()).noticeDependencies()
        val factory = AldaFenFinishNoticeViewModelFactory(vm, updateAt, status)
        val viewModel = ViewModelProvider(viewModelStore, factory).get(AldaFenFinishNoticeViewModel::class.java)

        // The hint row and its separator are always hidden here, and the action button always
        // shows the completed text whatever the status is.
        binding.noticeHint.visibility = View.GONE
        binding.noticeHintSeparator.visibility = View.GONE

        val actionText = getString(R.string.deposit_bonus_finish_notice_action_completed)

        binding.noticeActionBtn.text = actionText

        binding.noticeActionBtn.animatePress(0.5f, 0.95f)
        binding.noticeCloseBtn.animatePress(0.5f, 0.95f)

        binding.noticeActionBtn.setOnClickListener(AldaFenFinishNoticeFragmentActionClickListener(viewModel))
        binding.noticeCloseBtn.setOnClickListener(AldaFenFinishNoticeFragmentCloseClickListener(viewModel))
        binding.outside.setOnClickListener(AldaFenFinishNoticeFragmentOutsideClickListener(viewModel))

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed; until then, back presses go to the view model.
        val onBackPressedDispatcher = hostActivity().onBackPressedDispatcher
        onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            AldaFenFinishNoticeFragmentBackCallback(onBackPressedDispatcher, viewModel)
        )

        viewModel.result.observe(
            viewLifecycleOwner,
            Observer(FinishNoticeFragmentBinding(binding))
        )

        // Navigation actions posted by the three listeners and the back callback reach the
        // fragment through this holder's LiveData.
        observeNavigation(viewModel.holder.liveData)
    }

    override fun getPopupTransition(): PopupTransition? {
        return FragmentTransitionProvider.getPopupProvider(this)
    }
}
