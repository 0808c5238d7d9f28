/*
 * RxJava Consumer that routes each accepted value to one of several callback types, chosen by an
 * integer kind fixed at construction. Most kinds cast the stored target to a specific function
 * class and invoke it with the value. Kind 4 instead treats the value as an Instrument: it builds
 * and registers a tab for it and inserts that tab at the front of the target list. Kinds outside 0
 * to 8 use the default branch.
 */
package app.callbacks9;

import app.callbacks5.PortfolioRxHandler;
import app.callbacks5.TertiaryLambdaSwitch;

import app.fragment.factory.ValidationPredicate;
import app.functions3.ResultActionFunction;
import app.functions9.StateActionDispatcher;
import app.functions9.UiActionDispatcher;

import app.instruments.InstrumentSelector;

import com.quavenor.hor.managers.tab.TabHelper;
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel;
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel;
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel;
import com.quavenor.instruments.Instrument;

import java.util.ArrayList;

public final class ConsumerDispatcher implements io.reactivex.functions.Consumer {
    // Selects which kind of target the accepted value is handed to
    public final int kind;
    /**
     * Its runtime type must match the class that the chosen kind's branch casts to, or accept
     * throws ClassCastException.
     */
    public final Object target;

    public ConsumerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ResultActionFunction) target).invoke(object);
                return;
            case 1:
                ((UiActionDispatcher) target).invoke(object);
                return;
            case 2:
                ((StateActionDispatcher) target).invoke(object);
                return;
            case 3:
                ((TertiaryLambdaSwitch) target).invoke(object);
                return;
            case 4:
                // The tab is built from the instrument's type and id. It is registered with the
                // InstrumentSelector singleton under the tab's key, then configured and prepared
                // before it is added to the list.
                Instrument instrument = (Instrument) object;
                TabHelper.Tab tab = new TabHelper.Tab(instrument.getInstrumentType(), instrument.getId());
                InstrumentSelector.getInstance().addTab(tab.getKey(), TabHelper.Tab.getParams(tab));
                TabHelper.Tab.configure(tab, true, instrument.getInstrumentType());
                TabHelper.Tab.prepare(tab);
                ((ArrayList) target).add(0, tab);
                return;
            case 5:
                ((PortfolioRxHandler) target).invoke(object);
                return;
            case 6:
                ((ValidationPredicate) target).invoke(object);
                return;
            case 7:
                BinaryConfirmationViewModel.Companion binaryCompanion = BinaryConfirmationViewModel.Companion;
                ((ValidationPredicate) target).invoke(object);
                return;
            case 8:
                DigitalConfirmationViewModel.Companion digitalCompanion = DigitalConfirmationViewModel.Companion;
                ((StateActionDispatcher) target).invoke(object);
                return;
            // Any kind other than 0 to 8, including negative values, lands here and calls a
            // ValidationPredicate, just like kinds 6 and 7.
            default:
                ForexConfirmationViewModel.Companion forexCompanion = ForexConfirmationViewModel.Companion;
                ((ValidationPredicate) target).invoke(object);
                return;
        }
    }
}
