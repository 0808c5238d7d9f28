/*
 * Kind 0 returns Unit, and any other kind constructs a fresh SupportRoomViewModel on each invoke,
 * so a caller needing one shared instance must keep it.
 */
package ui.lambdas2;

import com.quavenor.chat.viewmodel.SupportRoomViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupportRoomViewModelFactory implements Function0 {
    public final int kind;

    public SupportRoomViewModelFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new SupportRoomViewModel();
        }
    }
}
