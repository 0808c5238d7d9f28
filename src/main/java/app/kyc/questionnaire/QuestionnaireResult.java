package app.kyc.questionnaire;

import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionnaire;

import java.util.List;

/** The questionnaires the user is to fill in, and whether any of them is required. */
public final class QuestionnaireResult {
    public final List<KycQuestionnaire> questionnaires;
    public final boolean isRequired;

    public QuestionnaireResult(List<KycQuestionnaire> questionnaires, boolean isRequired) {
        this.questionnaires = questionnaires;
        this.isRequired = isRequired;
    }
}
