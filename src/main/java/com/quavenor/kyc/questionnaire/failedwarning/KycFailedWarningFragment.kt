package com.quavenor.kyc.questionnaire.failedwarning

import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment

/** The warning screen shown when the questionnaire was failed. */
class KycFailedWarningFragment : IQFragment() {

    /** The screen's view model, made on first use and kept with the fragment. */
    val viewModel: KycFailedWarningViewModel by lazy { ViewModelProvider(this)[KycFailedWarningViewModel::class.java] }
}
