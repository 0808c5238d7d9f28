/*
 * One observer class serves two roles. With 0, a Boolean shows or hides both collapsible sections
 * of the binary panel together through PanelUtils. Otherwise, an AvailableBalanceData change makes
 * a CfdRightPanelFragment recompute its totals and then its buttons.
 */
package app.lanterel;

import androidx.lifecycle.Observer;

import app.panel.PanelHost;
import app.panel.PanelUtils;

import com.quavenor.core.data.mediators.AvailableBalanceData;
import com.quavenor.fragment.rightpanel.cfd.CfdRightPanelFragment;

public final class PanelStateObserver implements Observer {

    // Selects which of the two shared observer roles this instance plays.
    public final int switching_field;
    /**
     * The host is cast to the fragment type the role expects, so a mismatch throws
     * ClassCastException.
     */
    public final PanelHost target;

    public PanelStateObserver(PanelHost target, int switchingField) {

        this.switching_field = switchingField;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {

        switch (this.switching_field) {
            case 0: {
                Boolean visible = (Boolean) t;
                BinaryRightPanelFragment fragment = (BinaryRightPanelFragment) this.target;
                // Unboxing a null Boolean here throws NullPointerException.
                if (visible) {
                    PanelUtils.show(fragment.binding.panel.collapsibleTop);
                    PanelUtils.show(fragment.binding.panel.collapsibleBottom);
                } else {
                    PanelUtils.hide(fragment.binding.panel.collapsibleTop);
                    PanelUtils.hide(fragment.binding.panel.collapsibleBottom);
                }
                return;
            }
            default: {
                AvailableBalanceData data = (AvailableBalanceData) t;
                CfdRightPanelFragment f = (CfdRightPanelFragment) this.target;
                // Totals are recomputed before buttons, the same order InstrumentObserver uses for
                // the currency case.
                f.updateTotals();
                f.updateButtons();
            }
        }
    }
}
