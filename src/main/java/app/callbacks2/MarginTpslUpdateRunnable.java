/*
 * Marks a margin tpsl update as finished on the held view model. It logs "Margin tpsl updated",
 * then posts false to loading and null to error.
 */
package app.callbacks2;

import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialogViewModel;

public final class MarginTpslUpdateRunnable implements functions.Runnable {

    public final MarginTpslDialogViewModel viewModel;

    public MarginTpslUpdateRunnable(MarginTpslDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        logging.Logger2.log("Margin tpsl updated");
        MarginTpslDialogViewModel model = viewModel;
        model.loading.postValue(Boolean.FALSE);
        model.error.postValue(null);
    }
}
