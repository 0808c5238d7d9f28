/*
 * One click handler serves two screens, and the int type picks both the behaviour and the cast
 * applied to target: type 0 hides the take-profit section of a TpslFragment, and any other type
 * opens an expiration dialog for the asset held by an AssetInfoBinder.Holder.
 */
package app.handlers;

import android.view.View;

import assetinfo.AssetInfoContext;
import assetview.AssetInfoBinder;
import com.quavenor.core.microservices.trading.response.asset.Asset;
import com.quavenor.core.ui.navigation.IDialogRouter;
import com.quavenor.fragment.FxExpirationFragment;
import eventlog.EventLogger;
import tracking.Analytics;

public final class TpslActionClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Its runtime class must match type, otherwise the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public TpslActionClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TpslFragment tpslFragment = (TpslFragment) this.target;
                int nextViewId = tpslFragment.binding.takeProfitAnimator.getNextView().getId();
                // The animator steps only when its next child has this fixed id, so a repeated
                // click cannot cycle back, and the delete event is logged only on that step.
                if (nextViewId == 2131431176) {
                    tpslFragment.binding.takeProfitAnimator.showNext();
                    EventLogger.log("button_pressed", "tpsl-limits_delete-profit-limits", Analytics.instance);
                    return;
                }
                return;
            default:
                AssetInfoBinder.Holder holder = (AssetInfoBinder.Holder) this.target;
                AssetInfoContext info = holder.info;
                Asset asset = info.asset;
                IDialogRouter router = IDialogRouter.Companion.getInstance();
                router.show(info.source, FxExpirationFragment.Companion.navEntry(asset.getAssetId(), asset.getInstrumentType()), null);
                return;
        }
    }
}
