package kyc.questionnaire;

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep;
import com.quavenor.kyc.questionnaire.GovernanceViewStatus;
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel;
import com.quavenor.kyc.selection.KycSelectionViewModel;

/**
 * Makes the model of one questionnaire step of the identity check.
 */
public interface StepViewModelFactory {
    KycQuestionnaireStepViewModel create(KycCustomerStep step, GovernanceViewStatus status, KycSelectionViewModel selectionModel, KycQuestionnaireSelectionViewModel questionnaireSelectionModel);
}
