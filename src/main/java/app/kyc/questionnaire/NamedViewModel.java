package app.kyc.questionnaire;

import androidx.lifecycle.ViewModel;

/**
 * The questionnaire step's own model, made for each helper; name is what its screens are logged
 * under.
 */
public final class NamedViewModel extends ViewModel {
    public final String name = "KycQuestionnaire";
}
