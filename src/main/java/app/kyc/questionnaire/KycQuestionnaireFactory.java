/*
 * Creates a KycQuestionnaireSelectionHelper from the two view models and the initial step given by
 * the caller. It adds a LiveDataHolder taken from the dependencies and a new NamedViewModel. Every
 * create call asks the holder provider again and makes its own NamedViewModel, so helpers do not
 * share that view model.
 */
package app.kyc.questionnaire;

import common.LiveDataHolderProvider;

import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep;
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionHelper;
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel;
import com.quavenor.kyc.selection.KycSelectionViewModel;

import livedata.LiveDataHolder;

public final class KycQuestionnaireFactory implements ErrorMapper {
    public final KycQuestionnaireDependencies componentProvider;

    public KycQuestionnaireFactory(KycQuestionnaireDependencies componentProvider) {
        this.componentProvider = componentProvider;
    }

    @Override
    public final KycQuestionnaireSelectionHelper create(KycQuestionnaireSelectionViewModel questionnaireViewModel, KycSelectionViewModel kycViewModel, KycCustomerStep initialStep) {
        // holderProvider must be a LiveDataHolderProvider that yields a LiveDataHolder; any other
        // type fails with ClassCastException at this line.
        LiveDataHolder lazyFactory = (LiveDataHolder) ((LiveDataHolderProvider) componentProvider.holderProvider).get();
        NamedViewModel selectionViewModel = new NamedViewModel();
        return new KycQuestionnaireSelectionHelper(questionnaireViewModel, kycViewModel, initialStep, lazyFactory, selectionViewModel);
    }
}
