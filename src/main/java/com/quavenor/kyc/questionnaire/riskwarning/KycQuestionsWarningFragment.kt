/*
 * Shows the risk warning and wires its view model's streams to the layout through the binding
 * helpers. The view model gets the shared questionnaire selection model and a fresh navigator.
 * Scrolling feeds whether the text reached its end, and taps on the button's frame send the
 * confirmation. The selection's success event closes the screen through the navigator, whose
 * commands the fragment runs on itself.
 */
package com.quavenor.kyc.questionnaire.riskwarning

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.kyc.databinding.KycQuestionsWarningBinding
import app.kyc.riskwarning.ConfirmButtonStateBinder
import app.kyc.riskwarning.ErrorMessageShower
import app.kyc.riskwarning.RecommendationTextConsumer
import app.kyc.riskwarning.SignatureVisibilityConsumer
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.R
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel

/**
 * Shows the risk warning of the questionnaire's answers; the user reads it to its end, signs it
 * when asked and confirms it.
 */
class KycQuestionsWarningFragment : IQFragment(R.layout.kyc_questions_warning) {

    companion object {
        val TAG: String = KycQuestionsWarningFragment::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(KycQuestionsWarningFragment::class.java, null, TAG)
    }

    /**
     * Not synchronized, so it must be read from one thread only. The factory is used only when the
     * fragment's store holds no KycQuestionWarningViewModel yet, so a kept model keeps its first
     * navigator and selection.
     */
    val viewModel: KycQuestionWarningViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val selection = KycQuestionnaireSelectionViewModel.get(this)
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                KycQuestionWarningViewModel(selection, KycQuestionWarningNavigator()) as T
        }).get(KycQuestionWarningViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = KycQuestionsWarningBinding.bind(view)
        val owner = viewLifecycleOwner
        // Every observer uses the view lifecycle owner, so a recreated view subscribes again and
        // the old one stops receiving.
        viewModel.recommendationText.observe(owner) { RecommendationTextConsumer(binding, this).invoke(it) }
        viewModel.signatureVisible.observe(owner) { SignatureVisibilityConsumer(binding, this).invoke(it) }
        viewModel.confirmState.observe(owner) { ConfirmButtonStateBinder(binding).invoke(it) }
        viewModel.errors.observe(owner) { if (it != null) ErrorMessageShower(this).invoke(it) }
        // Each posted command gets this fragment, so it can go back in the KYC navigator or close
        // this screen.
        viewModel.navigator.commands.observe(owner) { it?.invoke(this) }
        // The confirmed warning's success ([app.kyc.riskwarning.SuccessShownOnceRunnable]) closes it: the step goes on.
        viewModel.selectionViewModel.showSuccessEvent.observe(owner) { viewModel.navigator.finish(true) }
        // Direction 1 means downward: when no further downward scroll is possible, the end was
        // reached. Scrolling back up sends false again.
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            viewModel.scrolledToEnd.onNext(!binding.scrollView.canScrollVertically(1))
        }
        binding.progressOverlay.contentFrame.setOnClickListener { viewModel.confirm() }
    }

    /** Takes the signature as typed now. */
    fun validateSignature(binding: KycQuestionsWarningBinding) {
        // A null text becomes an empty string, so the signature stream never receives null.
        val text = binding.kycQuestionSignatureEdit.text?.toString().orEmpty()
        viewModel.signature.onNext(text)
        binding.signatureLayout.error = null
    }
}
