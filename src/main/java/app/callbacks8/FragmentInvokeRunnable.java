/*
 * Runs an action on the trade fragment later, but only if the handler's fragmentRef still yields a
 * fragment that is added. Actions that run after the fragment has gone are dropped.
 */
package app.callbacks8;

import androidx.fragment.app.Fragment;

import com.quavenor.fragment.trade.EventHandler;
import com.quavenor.fragment.trade.TradeFragment;

import kotlin.jvm.functions.Function1;

public final class FragmentInvokeRunnable implements Runnable {
    public final EventHandler eventHandler;
    public final Function1 action;

    public FragmentInvokeRunnable(EventHandler eventHandler, Function1 action) {
        this.eventHandler = eventHandler;
        this.action = action;
    }

    @Override
    public final void run() {
        Fragment fragment = (TradeFragment) this.eventHandler.fragmentRef.get();
        // A null fragment or one that is not added skips the action silently.
        if (fragment != null && fragment.isAdded()) {
            this.action.invoke(fragment);
        }
    }
}
