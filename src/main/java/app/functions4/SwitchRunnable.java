/*
 * Runs one of three actions chosen by kind. Kind 0 logs target as a String message under
 * MarkupManager's TAG. Kind 1 calls onRequestCompleted on a KycQuestionnaireSelectionViewModel.
 * Any other kind posts false to a KycChoiceViewModel's progress.
 */
package app.functions4;

import com.quavenor.asset.markup.MarkupManager;
import com.quavenor.dialogs.kycchoice.KycChoiceViewModel;
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel;

public final class SwitchRunnable implements functions.Runnable {

    public final int kind;
    /**
     * Its class must match kind, or run throws ClassCastException at the cast.
     */
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                logging.Logger2.logMessage(MarkupManager.Companion.TAG, (String) target, null);
                return;
            case 1:
                ((KycQuestionnaireSelectionViewModel) target).onRequestCompleted();
                return;
            default:
                ((KycChoiceViewModel) target).progress.postValue(Boolean.FALSE);
        }
    }
}
