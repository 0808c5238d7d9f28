package app.kyc.questionnaire;

import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionnairesItem;

import java.util.Comparator;

/** Orders the user's questionnaires by their place in the list; kind only named the call site. */
public final class QuestionnaireOrderComparator implements Comparator<KycQuestionnairesItem> {
    public final int kind;

    public QuestionnaireOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(KycQuestionnairesItem a, KycQuestionnairesItem b) {
        return Integer.compare(a.getOrder(), b.getOrder());
    }
}
