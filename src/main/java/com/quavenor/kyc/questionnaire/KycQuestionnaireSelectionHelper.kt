package com.quavenor.kyc.questionnaire

import app.kyc.questionnaire.NamedViewModel
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.kyc.selection.KycSelectionViewModel
import livedata.LiveDataHolder

/**
 * Joins the questionnaire step to the identity check: the questionnaire's and the check's models,
 * the step it started at, its navigation and its name.
 */
class KycQuestionnaireSelectionHelper(
    val questionnaireViewModel: KycQuestionnaireSelectionViewModel,
    val kycViewModel: KycSelectionViewModel,
    val initialStep: KycCustomerStep,
    val navigation: LiveDataHolder<*>,
    val namedViewModel: NamedViewModel,
)
