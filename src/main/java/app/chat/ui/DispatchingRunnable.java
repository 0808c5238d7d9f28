/*
 * Runs one of three actions on a stored target, chosen by kind: 0 marks a RoomsAdapter initialized
 * and refreshes it, 1 calls ProcessLifecycleOwner.a, and any other value calls AFc1dSDK.d.
 */
package app.chat.ui;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.appsflyer.internal.AFc1dSDK;
import com.quavenor.chat.component.RoomsAdapter;

public final class DispatchingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The target must match the cast for its kind, or run() throws ClassCastException.
                RoomsAdapter adapter = (RoomsAdapter) target;
                // The flag is set before update, so update runs with it already true.
                adapter.initialized = true;
                adapter.update(adapter.items);
                break;
            }
            case 1: {
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
                break;
            }
            default: {
                AFc1dSDK.d((AFc1dSDK) target);
                break;
            }
        }
    }
}
