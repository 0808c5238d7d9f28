/*
 * On click, opens an expiration picker through the shared IDialogRouter. For blitz instruments it
 * opens the BlitzExpirationFragment entry against the fragment's dialog target. For any other
 * instrument type it opens the BinaryExpirationDialog entry against the instrument fragment. In
 * both cases a "button_pressed" event for the expiration-time button is logged afterwards.
 */
package app.lanterel;

import android.view.View;

import app.analytics.Analytics;
import app.logging.EventLogger;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.ui.navigation.IDialogRouter;
import com.quavenor.core.ui.navigation.NavigatorEntry;
import com.quavenor.fragment.rightpanel.binary.BinaryExpirationDialog;
import com.quavenor.instrument.expirations.blitz.BlitzExpirationFragment;

public final class ExpirationButtonClickListener implements View.OnClickListener {

    public final BinaryRightPanelFragment.FragmentHolder holder;

    public ExpirationButtonClickListener(BinaryRightPanelFragment.FragmentHolder holder) {

        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        BinaryRightPanelFragment.FragmentHolder current = this.holder;
        BinaryRightPanelFragment f = current.fragment;

        // The choice uses the fragment's instrumentType field as it stands at click time.
        if (f.instrumentType == InstrumentType.BLITZ_INSTRUMENT) {
            // Both branches pass null as the third argument to open.
            IDialogRouter.Companion.getInstance().open(f.getDialogTarget(), BlitzExpirationFragment.Companion.navEntry(), null);
        } else {
            IDialogRouter instance = IDialogRouter.Companion.getInstance();
            NavigatorEntry entry = BinaryExpirationDialog.Companion.navEntry();
            instance.open(f.instrumentFragment, entry, null);
        }

        EventLogger.log("button_pressed", "lanterel_expiration-time", Analytics.INSTANCE);
    }
}
