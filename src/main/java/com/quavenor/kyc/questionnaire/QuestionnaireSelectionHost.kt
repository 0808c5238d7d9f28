package com.quavenor.kyc.questionnaire

/** A screen of the questionnaire selection: it holds the selection's [viewModel]. */
interface QuestionnaireSelectionHost {
    val viewModel: KycQuestionnaireSelectionViewModel
}
