/*
 * Refreshes the favorite flag of the first row in the view model's items list each time it is
 * invoked with a set of favorite ids. The first element is copied with the new flag, whether it is
 * an AssetRow or a QuoteRow. The list with that element replaced is then set back on the same
 * LiveData.
 */
package app.viewmodel.callbacks;

import androidx.lifecycle.MutableLiveData;

import app.assetinfo.AssetRow;
import app.assetinfo.QuoteRow;
import app.lambda.DecimalConstants;

import com.quavenor.asset_info.main.InfoAssetMainViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Updates the first asset/quote row in the view model's LiveData with whether the set holds the id. */
public final class AssetInfoStateUpdater implements Function1 {
    public final InfoAssetMainViewModel viewModel;
    public final int instrumentId;

    public AssetInfoStateUpdater(InfoAssetMainViewModel viewModel, int instrumentId) {
        this.viewModel = viewModel;
        this.instrumentId = instrumentId;
    }

    @Override
    public final Object invoke(Object favList) {
        // instrumentId is boxed to Integer for contains, so the set must hold Integer ids for a
        // match.
        boolean isFavorite = ((Set) favList).contains(instrumentId);
        MutableLiveData state = viewModel.items;
        List currentState = (List) state.getValue();
        // A list that has never been set is skipped, but an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        if (currentState != null) {
            Object asset = currentState.get(0);
            AssetRow assetRow = (asset instanceof AssetRow) ? (AssetRow) asset : null;
            if (assetRow != null) {
                AssetRow updated = AssetRow.copy(assetRow, null, null, isFavorite, null, 239);
                // MutableLiveData.setValue must run on the main thread, so this function has to be
                // invoked there.
                state.setValue(DecimalConstants.replaceAt(updated, 0, currentState));
            }

            // Reads element 0 again from the list captured before the first setValue, not from the
            // value just set.
            Object quote = currentState.get(0);
            QuoteRow quoteRow = (quote instanceof QuoteRow) ? (QuoteRow) quote : null;
            if (quoteRow != null) {
                QuoteRow updated = QuoteRow.copy(quoteRow, null, null, null, isFavorite, null, 479);
                state.setValue(DecimalConstants.replaceAt(updated, 0, currentState));
            }
        }
        return Unit.INSTANCE;
    }
}
