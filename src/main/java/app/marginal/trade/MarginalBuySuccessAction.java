/*
 * Completion action that only logs a successful buy event under MarginalViewModel's tag.
 */
package app.marginal.trade;

import logging.Logger2;

import com.quavenor.instrument.marginal.MarginalViewModel;

import reactive.CompletionAction;

public final class MarginalBuySuccessAction implements CompletionAction {
    @Override
    public final void run() {
        Logger2.logEvent(MarginalViewModel.TAG, "Success buy");
    }
}
