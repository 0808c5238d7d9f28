package kyc.questionnaire;

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep;
import com.quavenor.kyc.questionnaire.GovernanceViewStatus;
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel;
import com.quavenor.kyc.selection.KycSelectionViewModel;

import livedata.LiveDataHolder;
import viewmodel.BaseViewModel;

/**
 * The model of one questionnaire step: the step, whether its governance question is shown, its
 * navigation, and the identity check's and the questionnaire's shared models.
 */
public final class KycQuestionnaireStepViewModel extends BaseViewModel {
    public final KycCustomerStep step;
    public final GovernanceViewStatus status;
    public final LiveDataHolder navigation;
    public final KycSelectionViewModel selectionViewModel;
    public final KycQuestionnaireSelectionViewModel questionnaireViewModel;

    public KycQuestionnaireStepViewModel(KycCustomerStep step, GovernanceViewStatus status, LiveDataHolder navigation, KycSelectionViewModel selectionViewModel, KycQuestionnaireSelectionViewModel questionnaireViewModel) {
        this.step = step;
        this.status = status;
        this.navigation = navigation;
        this.selectionViewModel = selectionViewModel;
        this.questionnaireViewModel = questionnaireViewModel;
    }
}
