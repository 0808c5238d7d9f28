/*
 * Shows a popup education hint whose text and close button come from the view model's state and
 * whose close click unwinds the trailing selection. The view model is created in this fragment's
 * own store. The panel use case it receives is taken from the hosting owner's store, so both
 * screens see the same panel open flag. Navigation lambdas that the view model posts, including
 * the pop after closing, are handed to the fragment through the commands LiveData.
 */
package com.quavenor.dialog.trailingoption.version2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.ViewAnimations
import com.quavenor.core.ui.animation.transitions.FragmentTransitionProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.dialog.trailingoption.di.TrailingOptionComponent
import com.quavenor.instruments.dir.TrailingSelectionState
import app.lambda.DebouncedClickListener
import app.lambda.FragmentUtils
import databinding.HintBinding
import db.TrailingOptionDependencies
import db.TrailingViewModelFactory
import fb.EducationRightPanelUseCase

class TrailingNewEducationHint : IQFragment(2131624454) {
    companion object {
        fun navEntry(): NavigatorEntry {
            return NavigatorEntry.create<TrailingNewEducationHint>()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding : HintBinding = HintBinding.bind(view)

        val dependencies = TrailingOptionComponent.get(FragmentUtils.context(this)) as TrailingOptionDependencies
        val factory = dependencies.viewModelFactory()
        // The right panel use case lives in the hosting owner's store so it is shared with the host screen
        val rightPanelUseCase = ViewModelProvider(FragmentUtils.viewModelStoreOwner(this).viewModelStore, factory)
            .get(EducationRightPanelUseCase::class.java)
        // A TrailingViewModelFactory wraps the shared factory so the host's use case instance goes
        // into this view model instead of a new one.
        val viewModel: TrailingNewEducationViewModel =
            ViewModelProvider(viewModelStore, TrailingViewModelFactory(factory, rightPanelUseCase))
                .get(TrailingNewEducationViewModel::class.java)

        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state.text != 0) {
                binding.hintText.setText(state.text)
            }
            binding.hintCloseBtn.isVisible = state.isCloseVisible
        }
        ViewAnimations.pulse(binding.hintCloseBtn, 0.5f, 0.95f)
        binding.hintCloseBtn.setOnClickListener(CloseClickListener(viewModel))

        // The close listener's pop-back-stack lambda comes back through these same commands, so
        // this call is what actually closes the hint.
        observeCommands(viewModel.navigationUseCase.commands)
    }

    override fun createTransitions() = FragmentTransitionProvider.getPopupProvider(this)

    class CloseClickListener(private val model: TrailingNewEducationViewModel) : DebouncedClickListener(0) {
        // The panel flag is cleared first. applySelectionState then posts the pop lambda after the
        // NONE write either completes or fails, so the hint closes even when the selection cannot
        // be reset.
        override fun onDebouncedClick(v: View) {
            model.educationRightPanelUseCase.isOpen.postValue(false)
            // The outer lambda ignores the transaction and returns a command that pops this
            // fragment off the parent fragment manager.
            model.applySelectionState(TrailingSelectionState.NONE) {
                { fragment -> fragment.parentFragmentManager.popBackStack() }
            }
        }
    }
}
