package ui.listeners;

import instruments.InstrumentTypeList;
import io.reactivex.Flowable;

/**
 * The instrument filter of the trading history: its items follow the instrument types the user
 * trades, as {@link #instrumentsProvider} gives them.
 */
public final class InstrumentItems {
    public final InstrumentsProvider instrumentsProvider;

    public InstrumentItems(InstrumentsProvider instrumentsProvider) {
        this.instrumentsProvider = instrumentsProvider;
    }

    /** Gives the instrument types the user trades. */
    public interface InstrumentsProvider {
        /** The instrument types, again on each change. */
        Flowable<InstrumentTypeList> getInstrumentsState();
    }
}
