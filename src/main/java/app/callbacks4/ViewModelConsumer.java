/*
 * Routes emitted values to a target chosen at construction by a kind code. For most kinds the
 * target is cast to a function type and invoked with the value. Kind 2 is the exception: it stores
 * the value as the quotes map of a QuoteCache, so later reads of that cache see the latest
 * emission. Kinds 1 and unlisted values expect a MappingFunction2.
 */
package app.callbacks4;

import app.quavenor.functions.MappingFunction2;

import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel;

import app.quotes.QuoteCache;

import java.util.Map;

import app.actions.ClickAction;

public final class ViewModelConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    /**
     * Declared as Object rather than Function1 because kind 2 receives a QuoteCache, which is
     * assigned to rather than invoked.
     */
    public final Object target;

    public ViewModelConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((LambdaDispatcher2) this.target).invoke(obj);
                return;
            case 1:
                ((MappingFunction2) this.target).invoke(obj);
                return;
            case 2:
                ((QuoteCache) this.target).quotes = (Map) obj;
                return;
            case 3:
                ((ClickAction) this.target).invoke(obj);
                return;
            case 4:
                ((SwitchedFunction2) this.target).invoke(obj);
                return;
            default:
                // The static Companion read initializes FxConfirmationViewModel before the mapping
                // function runs.
                FxConfirmationViewModel.Companion companion = FxConfirmationViewModel.Companion;
                MappingFunction2 mappingFunction2 = (MappingFunction2) this.target;
                mappingFunction2.invoke(obj);
                return;
        }
    }
}
