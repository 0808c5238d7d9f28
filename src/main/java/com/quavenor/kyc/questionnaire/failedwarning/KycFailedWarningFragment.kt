package com.quavenor.kyc.questionnaire.failedwarning

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.layout.bindings.KycBinding
import app.ui.bindings2.ActionTextData
import app.ui.bindings2.WarningCountryLambda
import com.quavenor.core.microservices.kyc.response.questionnaire.KycFailedWarning
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.R

/**
 * The warning screen shown when a required questionnaire was failed: the server's warning text
 * ([KycBinding.kycWarningText], drawn by [WarningCountryLambda] kind 0).
 */
class KycFailedWarningFragment : IQFragment(R.layout.kyc) {

    /** The screen's view model, made on first use and kept with the fragment. */
    val viewModel: KycFailedWarningViewModel by lazy { ViewModelProvider(this)[KycFailedWarningViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = KycBinding.bind(view)
        if (viewModel.warningText.value == null) {
            // A support address that the warning names becomes a link in its text (KycFailedWarningLinkHandler).
            viewModel.warningText.value = ActionTextData(requireArguments().getString(ARG_TEXT).orEmpty(), requireArguments().getString(ARG_EMAIL))
        }
        viewModel.warningText.observe(viewLifecycleOwner) { WarningCountryLambda(0, this, binding).invoke(it) }
        // The button to retake the questionnaire, busy while its reset runs ([KycFailedWarningViewModel.progress]),
        // drawn by the first-commit ScreenStateLambda kind 0.
        val label = getString(R.string.kyc_failed_warning_button)
        androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(viewModel.progress.map { app.ui.bindings2.ButtonState(true, !it, it, label) })
            .observe(viewLifecycleOwner) { app.ui.bindings2.ScreenStateLambda(binding, 0).invoke(it) }
    }

    companion object {
        const val ARG_TEXT = "ARG_TEXT"
        const val ARG_EMAIL = "ARG_EMAIL"

        val TAG: String = KycFailedWarningFragment::class.java.name

        /** The screen of the failed questionnaire's [warning]. */
        @JvmStatic
        fun navEntry(warning: KycFailedWarning): NavigatorEntry = NavigatorEntry.from(
            KycFailedWarningFragment::class.java,
            Bundle().apply { putString(ARG_TEXT, warning.text); putString(ARG_EMAIL, warning.email) },
            TAG
        )
    }
}
