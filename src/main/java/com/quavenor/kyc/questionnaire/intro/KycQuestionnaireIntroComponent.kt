package com.quavenor.kyc.questionnaire.intro

/** The component of the questionnaire's intro screen. */
interface KycQuestionnaireIntroComponent
