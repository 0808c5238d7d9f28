/*
 * Runnable that selects an instrument through the InstrumentSelector singleton, using the view
 * model's active asset and the indicator's name. Both values are read when run executes, not at
 * construction, so a later change to the active asset is picked up.
 */
package app.zenmerio.lambdas;

import app.instrument.InstrumentSelector;

import com.quavenor.zenmerio.model.indicator.ChartIndicator;
import com.quavenor.zenmerio.tools.ToolsViewModel;

public final class InstrumentSelectRunnable implements Runnable {
    public final ToolsViewModel viewModel;
    public final ChartIndicator indicator;

    public InstrumentSelectRunnable(ToolsViewModel viewModel, ChartIndicator indicator) {
        this.viewModel = viewModel;
        this.indicator = indicator;
    }

    @Override
    public final void run() {
        InstrumentSelector.getInstance().instrumentSelect(viewModel.activeAsset, indicator.name);
    }
}
