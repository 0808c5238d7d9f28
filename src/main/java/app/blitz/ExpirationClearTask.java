/*
 * Clears the expiration data held by a BlitzExpirationViewModel when run, by posting null to the
 * view model's expirationData.
 */
package app.blitz;

import app.functions.Action;

import com.quavenor.instrument.expirations.blitz.BlitzExpirationViewModel;

public final class ExpirationClearTask implements Action {
    public final BlitzExpirationViewModel viewModel;

    public ExpirationClearTask(BlitzExpirationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Posting null, rather than leaving the old value, gives observers an empty state.
        viewModel.expirationData.postValue(null);
    }
}
