package app.callbacks8;

import android.view.View;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.microservices.trading.response.asset.Asset;
import com.quavenor.fragment.trade.TradeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InstrumentVisibilityFunction implements Function1 {
    public final View view;
    public final boolean visibleFlag;

    public InstrumentVisibilityFunction(View view, boolean visibleFlag) {
        this.view = view;
        this.visibleFlag = visibleFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        int visibility;
        Asset asset = (Asset) obj;
        TradeFragment.Companion companion = TradeFragment.Companion;
        boolean notInvest = asset.getInstrumentType() != InstrumentType.INVEST_INSTRUMENT;
        // Shown only when the flag is set and the asset is not an invest instrument
        if (!this.visibleFlag || !notInvest) {
            // GONE, so the hidden view also takes no layout space.
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        this.view.setVisibility(visibility);
        return Unit.INSTANCE;
    }
}
