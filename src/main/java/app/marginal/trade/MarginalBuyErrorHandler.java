/*
 * Error callback for a buy from the marginal view model. It logs the throwable under
 * MarginalViewModel's tag and then shows it through TradeErrorNotifier with the retry flag given
 * at construction. It handles the error as BuyErrorHandler does, except for the log tag.
 */
package app.marginal.trade;

import logging.Logger2;

import app.instrument.bind.TradeErrorNotifier;

import com.quavenor.instrument.marginal.MarginalViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarginalBuyErrorHandler implements Function1 {
    public final boolean shouldRetry;

    public MarginalBuyErrorHandler(boolean shouldRetry) {
        this.shouldRetry = shouldRetry;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        Logger2.logError(MarginalViewModel.TAG, "Error buy", it);
        TradeErrorNotifier.showTradeError(it, this.shouldRetry);
        return Unit.INSTANCE;
    }
}
