/*
 * Completion callback that runs once a questionnaire save finishes; it logs a success message
 * under the questionnaire view model's tag and changes no state.
 */
package app.kyc.questionnaire;

import logging.Logger2;

import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel;

import reactive.CompletionAction;

public final class QuestionnaireSavedAction implements CompletionAction {
    @Override
    public final void run() {
        Logger2.logMessage(KycQuestionnaireSelectionViewModel.TAG, "Questionnaire successfully saved", null);
    }
}
