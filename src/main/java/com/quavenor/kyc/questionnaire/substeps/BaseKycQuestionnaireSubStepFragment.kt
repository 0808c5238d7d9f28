package com.quavenor.kyc.questionnaire.substeps

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The base of the questionnaire's sub-step screens. Their arguments carry the question type
 * ([ARG_QUESTION_TYPE]) and whether the expired panel shows ([ARG_SHOW_EXPIRED_PANEL]).
 */
abstract class BaseKycQuestionnaireSubStepFragment : IQFragment() {
    companion object {
        const val ARG_QUESTION_TYPE = "ARG_QUESTION_TYPE"
        const val ARG_SHOW_EXPIRED_PANEL = "ARG_SHOW_EXPIRED_PANEL"
    }
}
