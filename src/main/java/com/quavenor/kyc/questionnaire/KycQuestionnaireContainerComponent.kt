package com.quavenor.kyc.questionnaire

/** The component of the questionnaire step's container screen. */
interface KycQuestionnaireContainerComponent
