/*
 * Returns, by kind, either whether a room view model has no subscription (kind 0) or the
 * non-expirable view model obtained for an instrument fragment (any other kind).
 */
package chat.room.messages;

import com.quavenor.chat.viewmodel.RoomViewModel;
import com.quavenor.instrument.InstrumentFragment;
import com.quavenor.instrument.nonexpirable.NonExpirableViewModel;

import kotlin.jvm.functions.Function0;

public final class InstrumentSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public InstrumentSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // The boolean is boxed, since invoke returns Object.
                return ((RoomViewModel) target).subscription == null;
            default:
                return NonExpirableViewModel.Companion.get((InstrumentFragment) target);
        }
    }
}
