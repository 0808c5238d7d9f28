/*
 * An Rx Action that passes the fragment's current deal amount and the precision from its deal
 * settings to the view model's priceUpdater.
 */
package app.lanterel;

public final class PriceUpdateTask implements io.reactivex.functions.Action {

    public final BinaryRightPanelFragment fragment;

    public PriceUpdateTask(BinaryRightPanelFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void run() {

        BinaryRightPanelFragment f = this.fragment;
        // Both values are read when run executes, not when the task is created.
        double amount = f.dealAmount;
        int i = f.getDealSettings().settings.getPrecision();
        f.viewModel.priceUpdater.update(amount, i);
    }
}
