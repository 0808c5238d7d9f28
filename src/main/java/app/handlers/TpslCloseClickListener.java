/*
 * One close handler serves three screens selected by type: 0 hides the stop-loss section of a
 * TpslFragment and disables stop loss, 1 logs a close event and closes a RequestCallFragment, and
 * any other value opens asset dialogs for an AssetInfoBinder.Holder's source.
 */
package app.handlers;

import android.view.View;

import assetview.AssetInfoBinder;
import com.quavenor.core.CoreServices;
import com.quavenor.core.ui.navigation.IDialogRouter;
import com.quavenor.vip.RequestCallFragment;
import dialogs.AssetDialogs;

public final class TpslCloseClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Its class has to match type, because onClick casts it without a check.
     */
    public final Object target;

    public TpslCloseClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TpslFragment tpslFragment = (TpslFragment) this.target;
                int nextViewId = tpslFragment.binding.stopLossAnimator.getNextView().getId();
                // Acts only when the next child has this id, so a second click can't cycle the
                // animator and stop loss is switched off just once.
                if (nextViewId == 2131431056) {
                    tpslFragment.binding.stopLossAnimator.showNext();
                    tpslFragment.setStopLossEnabled(false);
                    return;
                }
                return;
            case 1:
                RequestCallFragment requestCallFragment = (RequestCallFragment) this.target;
                if (requestCallFragment.isVipManagerCall()) {
                    CoreServices.analytics().logEvent("vip-manager-call_close");
                } else {
                    CoreServices.analytics().logEvent("training-session_close");
                }
                requestCallFragment.closeScreen();
                return;
            default:
                AssetDialogs.open(IDialogRouter.Companion.getInstance(), ((AssetInfoBinder.Holder) this.target).info.source);
                return;
        }
    }
}
