package app.viewmodel.callbacks;

import app.logging.Logger2;

import com.quavenor.asset_info.main.InfoAssetMainViewModel;

/** Logs errors under the asset info view model's tag. */
public final class ErrorLogConsumer implements io.reactivex.functions.Consumer {
    @Override
    public final void accept(Object t) {
        // The event must be a Throwable; anything else throws ClassCastException.
        Logger2.error(InfoAssetMainViewModel.TAG, "Error occurred", (Throwable) t);
    }
}
