package kyc.questionnaire;

import androidx.lifecycle.ViewModelProvider;

/**
 * Makes the questionnaire screens' models that need no arguments, through their own constructors.
 */
public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
}
