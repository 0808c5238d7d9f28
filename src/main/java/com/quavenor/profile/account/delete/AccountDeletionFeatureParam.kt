package com.quavenor.profile.account.delete

/**
 * The parameters of the account deletion feature: the keys of the questionnaire's answers (each
 * names its text, "front.account_deletion.questionnaire.answer" + key) and its options. Both empty
 * when the feature gives none.
 */
data class AccountDeletionFeatureParam(
    val answerKeys: List<String> = emptyList(),
    val options: List<String> = emptyList(),
)
