/*
 * accept forwards each value to the held Function1 target after casting it to the type its kind
 * selects: SwitchingFunction for 0, DispatchFunction for 1 and 2, and LambdaFunction for 3. A
 * target of the wrong class throws ClassCastException.
 */
package app.callbacks2;

import app.compose.LambdaFunction;

import com.quavenor.chat.viewmodel.RoomViewModel;
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel;

import kotlin.jvm.functions.Function1;

public final class MarginTpslFactory implements functions.Consumer2 {

    public final int kind;
    public final Function1 target;

    public MarginTpslFactory(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object t) {
        Function1 target = this.target;
        switch (kind) {
            case 0:
                ((SwitchingFunction) target).invoke(t);
                return;
            case 1:
                ((DispatchFunction) target).invoke(t);
                return;
            case 2:
                RoomViewModel.Companion companion = RoomViewModel.Companion;
                ((DispatchFunction) target).invoke(t);
                return;
            case 3:
                ForexConfirmationViewModel.Companion companion2 = ForexConfirmationViewModel.Companion;
                ((LambdaFunction) target).invoke(t);
                return;
            // Any kind outside 0 to 3 invokes through plain Function1 without a cast.
            default:
                target.invoke(t);
        }
    }
}
