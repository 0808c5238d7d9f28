/*
 * Lets one Function1 serve as a Consumer2. accept forwards the value to the stored target after
 * casting it to the type tied to the selector: RefreshCallback, MultiCaseHandler,
 * MultiCaseFunction or SwitchingMapper. Selector and target are both final and set together, so
 * the pairing chosen at construction holds for the object's whole life. Several cases first read a
 * view model's Companion field, which can trigger that class's static initialization but leaves
 * the forwarded value unchanged.
 */
package app.callbacks5;

import functions.Consumer2;

import app.callbacks2.MultiCaseHandler;
import app.functions6.SwitchingMapper;
import app.functions9.MultiCaseFunction;
import com.quavenor.dialog.tpsl.TpslViewModel;
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel;
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel;
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel;

import kotlin.jvm.functions.Function1;

public final class IndexedConfirmationConsumer implements Consumer2 {
    public final int selector;
    public final Function1 target;

    public IndexedConfirmationConsumer(Function1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.target;
        // Selectors 0, 4, 5 and 8 cast to RefreshCallback; 2, 3 and 7 cast to MultiCaseFunction; 1
        // casts to MultiCaseHandler; and 6 casts to SwitchingMapper.
        switch (this.selector) {
            case 0:
                ((RefreshCallback) function).invoke(value);
                return;
            case 1:
                ((MultiCaseHandler) function).invoke(value);
                return;
            case 2:
                ((MultiCaseFunction) function).invoke(value);
                return;
            case 3:
                TpslViewModel.Companion tpslCompanion = TpslViewModel.Companion;
                ((MultiCaseFunction) function).invoke(value);
                return;
            case 4:
                ((RefreshCallback) function).invoke(value);
                return;
            case 5:
                ((RefreshCallback) function).invoke(value);
                return;
            case 6:
                BinaryConfirmationViewModel.Companion binaryCompanion = BinaryConfirmationViewModel.Companion;
                ((SwitchingMapper) function).invoke(value);
                return;
            case 7:
                ForexConfirmationViewModel.Companion forexCompanion = ForexConfirmationViewModel.Companion;
                ((MultiCaseFunction) function).invoke(value);
                return;
            case 8:
                FxConfirmationViewModel.Companion fxCompanion = FxConfirmationViewModel.Companion;
                ((RefreshCallback) function).invoke(value);
                return;
            default:
                // Unlike the numbered cases, default calls the target through the Function1
                // interface with no cast. Any selector outside 0 to 8 therefore works with every
                // Function1 target without a ClassCastException.
                function.invoke(value);
                return;
        }
    }
}
