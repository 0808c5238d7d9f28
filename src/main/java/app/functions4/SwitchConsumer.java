/*
 * Forwards each accepted value to the held Function1 target, cast to the type that kind selects:
 * MappingFunction for 3, SwitchFunction for 5, and ActionFunction for 0, 1, 2, 4 and every other
 * kind. A target of the wrong class throws ClassCastException.
 */
package app.functions4;

import app.functions2.MappingFunction;
import app.navigation2.SwitchFunction;

import com.quavenor.asset.markup.MarkupManager;
import com.quavenor.chat.viewmodel.SupportRoomViewModel;
import com.quavenor.vellarex.data.VellaRexViewModel;

import kotlin.jvm.functions.Function1;

public final class SwitchConsumer implements functions.Consumer2 {

    public final int kind;
    /**
     * Shared by every branch. Only its cast changes with kind, never the value passed to it.
     */
    public final Function1 target;

    public SwitchConsumer(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        Function1 target = this.target;
        switch (kind) {
            case 0:
                MarkupManager.Companion companion = MarkupManager.Companion.INSTANCE;
                ((ActionFunction) target).invoke(o);
                return;
            case 1:
                ((ActionFunction) target).invoke(o);
                return;
            case 2:
                VellaRexViewModel.Companion companion2 = VellaRexViewModel.Companion;
                ((ActionFunction) target).invoke(o);
                return;
            case 3:
                ((MappingFunction) target).invoke(o);
                return;
            case 4:
                SupportRoomViewModel.Companion companion3 = SupportRoomViewModel.Companion;
                ((ActionFunction) target).invoke(o);
                return;
            case 5:
                ((SwitchFunction) target).invoke(o);
                return;
            // Any kind outside 0 to 5, negatives included, lands here and is treated as an
            // ActionFunction.
            default:
                ((ActionFunction) target).invoke(o);
        }
    }
}
