/*
 * Completion action whose effect depends on type. For type 0 the target is a MarginalTradeHelper,
 * and a finished buy notifies its buy tracker, logs the success and plays the buy sound, in that
 * order. Any other type treats the target as a DeletionViewModel and posts false to its processing
 * LiveData.
 */
package app.marginal.trade;

import logging.Logger2;

import accountdeletion.DeletionViewModel;

import com.quavenor.core.rx.DisposableStateHost;
import com.quavenor.instrument.marginal.MarginalTradeHelper;
import com.quavenor.sound.Sound;

import reactive.CompletionAction;

import sound.player.SoundManager;

public final class BuySuccessAction implements CompletionAction {
    public final int type;
    public final DisposableStateHost target;

    public BuySuccessAction(DisposableStateHost target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        DisposableStateHost throwableConsumer = target;
        switch (this.type) {
            case 0:
                ((MarginalTradeHelper) throwableConsumer).buyTracker.onBuySuccess();
                Logger2.logEvent(MarginalLogTag.TAG, "Success buy");
                SoundManager.INSTANCE.play(Sound.DO_BUY);
                return;
            default:
                ((DeletionViewModel) (Object) throwableConsumer).getProcessing().postValue(Boolean.FALSE);
                return;
        }
    }
}
