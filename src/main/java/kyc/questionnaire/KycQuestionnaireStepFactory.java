/*
 * Builds step view models. The step, status and two selection models come from the caller. On each
 * create call, a LiveDataHolder is fetched from the injected dependency's client, and all five
 * values go to the view model constructor.
 */
package kyc.questionnaire;

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep;
import com.quavenor.kyc.questionnaire.GovernanceViewStatus;
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel;
import com.quavenor.kyc.selection.KycSelectionViewModel;
import livedata.LiveDataHolder;

public final class KycQuestionnaireStepFactory implements StepViewModelFactory {

    public final StepDependency provider;

    public KycQuestionnaireStepFactory(StepDependency provider) {
        this.provider = provider;
    }

    @Override
    public final KycQuestionnaireStepViewModel create(KycCustomerStep step, GovernanceViewStatus status, KycSelectionViewModel selectionModel, KycQuestionnaireSelectionViewModel questionnaireSelectionModel) {
        // get runs on every create call, and its result must be a LiveDataHolder or the cast
        // throws.
        LiveDataHolder liveDataHolder = (LiveDataHolder) provider.client.get();
        return new KycQuestionnaireStepViewModel(step, status, liveDataHolder, selectionModel, questionnaireSelectionModel);
    }
}
