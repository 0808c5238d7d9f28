/*
 * Handles a cancel button for three screens chosen by type: 0 closes a TpslFragment, 1 closes a
 * ProfilePageFragment, and any other value logs a cancel event and closes a RequestCallFragment.
 */
package app.handlers;

import android.view.View;

import com.quavenor.core.CoreServices;
import com.quavenor.core.ui.fragment.IQFragment;
import com.quavenor.profile.ProfilePageFragment;
import com.quavenor.vip.RequestCallFragment;

public final class TpslCancelClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Must be the fragment class that matches type, since onClick casts it without checking.
     */
    public final IQFragment target;

    public TpslCancelClickListener(IQFragment iQFragment, int type) {
        this.type = type;
        this.target = iQFragment;
    }

    @Override
    public final void onClick(View view) {
        IQFragment iQFragment = this.target;
        switch (this.type) {
            case 0:
                int tpslScreenId = TpslFragment.SCREEN_ID;
                ((TpslFragment) iQFragment).close();
                return;
            case 1:
                int profileScreenId = ProfilePageFragment.SCREEN_ID;
                ((ProfilePageFragment) iQFragment).close();
                return;
            default:
                RequestCallFragment requestCallFragment = (RequestCallFragment) iQFragment;
                // The event name depends on whether the request is a VIP manager call or a
                // training session, so analytics can tell the two cancellations apart.
                if (requestCallFragment.isVipManagerCall()) {
                    CoreServices.analytics().logEvent("vip-manager-call_cancel");
                } else {
                    CoreServices.analytics().logEvent("training-session_cancel");
                }
                requestCallFragment.closeScreen();
                return;
        }
    }
}
