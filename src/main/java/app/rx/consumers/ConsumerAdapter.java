/*
 * Turns a captured object into a Consumer2, with caseIndex choosing how each value is handled. For
 * most indices the captured object is a callback that gets the value unchanged. Index 0 expects
 * Function1; 1, 4, 8, 10 and any value above 11 expect EventHandler; 2, 3 and 6 expect
 * ResultListener; 5 expects ValueReceiver; 7 expects ValueObserver; and 11 expects MappingLambda.
 * Index 9 works as an error handler for a LauncherActivity.
 */
package app.rx.consumers;

import app.ui.callbacks2.MappingLambda;

import handlers.EventHandler;
import listeners.ResultListener;
import logging.Logger2;
import observers.ValueObserver;
import reactive.Consumer2;
import receivers.ValueReceiver;

import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel;
import com.quavenor.launcher.LauncherActivity;
import com.quavenor.portfolio.fragment.MicroPortfolioFragment;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Consumer2 {
    public final Object captured;
    /**
     * Any index outside 0 to 11 takes the default branch and treats the captured object as an
     * EventHandler.
     */
    public final int caseIndex;

    public ConsumerAdapter(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final void accept(Object value) {
        Object capture = this.captured;
        switch (caseIndex) {
            case 0:
                ((Function1) capture).invoke(value);
                return;
            case 1:
                ((EventHandler) capture).invoke(value);
                return;
            case 2:
                ((ResultListener) capture).invoke(value);
                return;
            case 3:
                ((ResultListener) capture).invoke(value);
                return;
            case 4:
                ((EventHandler) capture).invoke(value);
                return;
            case 5:
                ((ValueReceiver) capture).invoke(value);
                return;
            case 6:
                ((ResultListener) capture).invoke(value);
                return;
            case 7:
                ((ValueObserver) capture).invoke(value);
                return;
            case 8:
                MicroPortfolioFragment.Companion companion = MicroPortfolioFragment.Companion;
                ((EventHandler) capture).invoke(value);
                return;
            case 9:
                // In this branch the value must be a Throwable, or the cast fails with
                // ClassCastException.
                Throwable throwable = (Throwable) value;
                int i = LauncherActivity.$r8$clinit;
                LauncherActivity launcherActivity = (LauncherActivity) capture;

                // Calling getClass makes a null activity fail with NullPointerException before
                // anything is logged or reported.
                launcherActivity.getClass();
                Logger2.d("com.quavenor.launcher.LauncherActivity", "Unable to get config", throwable);
                // String concatenation turns a missing message into the text null, so a Throwable
                // without a message is reported as "api-config-error null".
                launcherActivity.reportError("api-config-error " + throwable.getMessage());
                launcherActivity.onConfigError();
                return;
            case 10:
                ((EventHandler) capture).invoke(value);
                return;
            case 11:
                ForexConfirmationViewModel.Companion companion2 = ForexConfirmationViewModel.Companion;
                ((MappingLambda) capture).invoke(value);
                return;
            default:
                ((EventHandler) capture).invoke(value);
        }
    }
}
