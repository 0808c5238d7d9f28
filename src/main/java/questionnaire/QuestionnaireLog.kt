package questionnaire

/** The log of the KYC questionnaire. */
object QuestionnaireLog {
    const val TAG = "KycQuestionnaire"
}
