package app.kyc.questionnaire;

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep;
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionHelper;
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel;
import com.quavenor.kyc.selection.KycSelectionViewModel;

/**
 * Makes the helper that joins the questionnaire step to the identity check it runs in.
 */
public interface ErrorMapper {
    KycQuestionnaireSelectionHelper create(KycQuestionnaireSelectionViewModel questionnaireViewModel, KycSelectionViewModel kycViewModel, KycCustomerStep initialStep);
}
