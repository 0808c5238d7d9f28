/*
 * Passes a loaded failed warning to the questionnaire model. Each call pairs the warning with the
 * questionnaire item captured when this was built, so one instance serves one questionnaire.
 */
package app.kyc.questionnaire;

import com.quavenor.core.microservices.kyc.response.questionnaire.KycFailedWarning;
import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionnairesItem;
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the loaded failed warning, with the questionnaire it is for, to the model's failed-warning event. */
public final class FailedWarningSubscriber implements Function1<Object, Object> {
    public final KycQuestionnaireSelectionViewModel model;
    public final KycQuestionnairesItem item;

    public FailedWarningSubscriber(KycQuestionnaireSelectionViewModel model, KycQuestionnairesItem item) {
        this.model = model;
        this.item = item;
    }

    @Override
    public Object invoke(Object warning) {
        // Anything other than a KycFailedWarning fails this cast with ClassCastException before
        // anything is posted.
        model.getFailedWarningEvent().postValue(new Pair<>((KycFailedWarning) warning, item));
        return Unit.INSTANCE;
    }
}
