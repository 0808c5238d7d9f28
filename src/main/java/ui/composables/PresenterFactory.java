package ui.composables;

import com.quavenor.instrument.marginal.cross.confirmation.CrossMarginConfirmationParams;

/**
 * Makes the presenter of a cross margin confirmation for the given params.
 */
public interface PresenterFactory {
    CrossMarginPresenter create(CrossMarginConfirmationParams params);
}
