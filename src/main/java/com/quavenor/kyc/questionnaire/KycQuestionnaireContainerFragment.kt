package com.quavenor.kyc.questionnaire

import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import navigation.Navigator

/**
 * The questionnaire step of the identity verification: a container whose screens (such as the
 * product governance one) are opened one over another by its [navigator].
 */
class KycQuestionnaireContainerFragment : IQFragment(R.layout.kyc_questionnaire_container) {

    private val navigator: Navigator by lazy(LazyThreadSafetyMode.NONE) {
        Navigator(childFragmentManager, R.id.questionnaireContainer) { requireContext() }
    }

    /** Opens the questionnaire's screens in this container. */
    fun navigator(): Navigator = navigator
}
