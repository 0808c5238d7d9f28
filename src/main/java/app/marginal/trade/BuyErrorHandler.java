/*
 * Error callback for a buy request. It logs the throwable under MarginalLogTag.TAG, then passes it
 * to TradeErrorNotifier together with the retry flag fixed at construction, and returns Unit.
 */
package app.marginal.trade;

import logging.Logger2;

import app.instrument.bind.TradeErrorNotifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BuyErrorHandler implements Function1 {
    public final boolean shouldRetry;

    public BuyErrorHandler(boolean shouldRetry) {
        this.shouldRetry = shouldRetry;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        Logger2.logError(MarginalLogTag.TAG, "Error buy", it);
        TradeErrorNotifier.showTradeError(it, this.shouldRetry);
        return Unit.INSTANCE;
    }
}
