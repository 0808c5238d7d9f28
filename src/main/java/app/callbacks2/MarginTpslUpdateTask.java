/*
 * Runs one of two jobs chosen by kind. Kind 0 pushes a price from a
 * ChartPanelViewModel.PriceUpdate into the dialog view model's price input. Any other kind hands
 * value, cast to ImmutableCollection, to q on target.
 */
package app.callbacks2;

import app.portfolio.schedule.ChartPanelViewModel;

import com.google.common.collect.ImmutableCollection;
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel;

public final class MarginTpslUpdateTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object value;

    public MarginTpslUpdateTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Nothing happens if the reference yields no view model.
                MarginTpslDialogViewModel model = ((MarginTpslDialogEvents) target).viewModelRef.get();
                if (model != null) {
                    ChartPanelViewModel.PriceUpdate state = (ChartPanelViewModel.PriceUpdate) value;
                    // Updates already marked consumed, or carrying a null price, are skipped.
                    // Otherwise the boxed Double is unboxed before updatePrice.
                    if (!state.consumed) {
                        Double price = state.price;
                        if (price != null) {
                            double doubleValue = price;
                            model.priceInput.updatePrice(doubleValue);
                        }
                    }
                }
                return;
            default:
                ((com.google.common.util.concurrent.i.a_2) target).q((ImmutableCollection) value);
        }
    }
}
