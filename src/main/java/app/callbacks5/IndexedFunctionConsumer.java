/*
 * Wraps a Function1 as a Consumer2 whose accept passes the value straight to the target. The
 * target is cast, according to a selector fixed in the constructor, to QualifierConstants,
 * InstrumentActionFunction, MultiCaseAction, ResultHandler2 or ExpirationListLambda. Nothing is
 * returned or stored per call, so each accept is independent of earlier ones.
 */
package app.callbacks5;

import functions.Consumer2;

import app.callbacks3.ResultHandler2;
import app.callbacks9.MultiCaseAction;
import app.instruments.functions.InstrumentActionFunction;
import com.quavenor.forexcalendar.ForexCalendarViewModel;
import com.quavenor.instrument.confirmation.forex.LeverageSelectionViewModel;
import expirations.ExpirationListLambda;

import kotlin.jvm.functions.Function1;

public final class IndexedFunctionConsumer implements Consumer2 {
    public final int selector;
    public final Function1 target;

    public IndexedFunctionConsumer(Function1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.target;
        // Selectors 0 and 3, and any value outside 0 to 6, use QualifierConstants; 4 and 6 use
        // ResultHandler2; 1, 2 and 5 each have a type of their own.
        switch (this.selector) {
            case 0:
                ((QualifierConstants) function).invoke(value);
                return;
            case 1:
                ((InstrumentActionFunction) function).invoke(value);
                return;
            case 2:
                ForexCalendarViewModel.Companion calendarCompanion = ForexCalendarViewModel.Companion;
                ((MultiCaseAction) function).invoke(value);
                return;
            case 3:
                ((QualifierConstants) function).invoke(value);
                return;
            case 4:
                ((ResultHandler2) function).invoke(value);
                return;
            case 5:
                ((ExpirationListLambda) function).invoke(value);
                return;
            case 6:
                ((ResultHandler2) function).invoke(value);
                return;
            default:
                // Reading LeverageSelectionViewModel's Companion field can start that class's
                // static initialization. The QualifierConstants call that follows is the same as
                // in cases 0 and 3.
                LeverageSelectionViewModel.Companion leverageCompanion = LeverageSelectionViewModel.Companion;
                ((QualifierConstants) function).invoke(value);
                return;
        }
    }
}
