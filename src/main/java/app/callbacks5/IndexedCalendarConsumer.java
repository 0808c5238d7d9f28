/*
 * Adapts one Function1 to the Consumer2 interface. An integer fixed at construction picks the
 * concrete function type that the stored target is cast to, and that target's invoke then receives
 * the accepted value. Each accept call casts and forwards once and returns nothing. The selector
 * and target passed to the constructor must therefore match: a target that is not of the type its
 * selector expects throws ClassCastException on the first accept.
 */
package app.callbacks5;

import functions.Consumer2;

import app.callbacks4.ActionFunction;
import app.functions3.MappingFunction2;
import app.functions3.ResultActionFunction;
import app.quavenor.functions.ActionDispatcher;
import com.quavenor.forexcalendar.ForexCalendarViewModel;

import kotlin.jvm.functions.Function1;

public final class IndexedCalendarConsumer implements Consumer2 {
    /**
     * Chooses the switch branch. Values 0 to 7 have their own cases, and any other value,
     * negatives included, falls through to default.
     */
    public final int selector;
    public final Function1 target;

    public IndexedCalendarConsumer(Function1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Function1 function = this.target;
        switch (this.selector) {
            case 0:
                ((ActionFunction) function).invoke(value);
                return;
            case 1:
                ((MarginTpslState) function).invoke(value);
                return;
            case 2:
                ((ResultActionFunction) function).invoke(value);
                return;
            case 3:
                ((ActionDispatcher) function).invoke(value);
                return;
            case 4:
                // Reading the Companion field triggers ForexCalendarViewModel's static
                // initialization, if it has not already run, before the value is forwarded.
                ForexCalendarViewModel.Companion companion = ForexCalendarViewModel.Companion;
                ((MappingFunction2) function).invoke(value);
                return;
            case 5:
                ((MappingFunction2) function).invoke(value);
                return;
            case 6:
                ((MarginTpslState) function).invoke(value);
                return;
            case 7:
                ((QualifierConstants) function).invoke(value);
                return;
            // Selectors outside 0 to 7 treat the target as MarginTpslState, the same as cases 1
            // and 6.
            default:
                ((MarginTpslState) function).invoke(value);
                return;
        }
    }
}
