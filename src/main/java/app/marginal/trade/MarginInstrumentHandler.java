/*
 * Callback that takes an InstrumentMapper and stores the isSelected value, fixed at construction,
 * in the helper's flag store for that instrument's type. The key passed to setFlag is the
 * InstrumentType alone, so the stored value is not tied to a single asset.
 */
package app.marginal.trade;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.instrument.marginal.MarginalTradeHelper;
import com.quavenor.instruments.InstrumentMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarginInstrumentHandler implements Function1 {
    public final MarginalTradeHelper viewModel;
    public final boolean isSelected;

    public MarginInstrumentHandler(MarginalTradeHelper viewModel, boolean flag, boolean isSelected) {
        this.viewModel = viewModel;
        this.isSelected = isSelected;
    }

    @Override
    public final Object invoke(Object obj) {
        InstrumentMapper instrument = (InstrumentMapper) obj;
        MarginalTradeHelper helper = viewModel;
        // The type is read before setFlag because it is the key; a null mapper fails here with
        // NullPointerException.
        InstrumentType type = instrument.getType();
        instrument.getAssetId();
        helper.flagStore.setFlag(type, isSelected);
        return Unit.INSTANCE;
    }
}
