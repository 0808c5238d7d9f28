/*
 * One observer class serves two hosts, picked by switching_field. With 0 the value is a
 * TurboBinaryAsset whose commission is stored on a BinaryRightPanelFragment and then shown. Any
 * other value is an Integer quantity for a CfdRightPanelFragment. The target must be the fragment
 * type that matches, or the cast throws ClassCastException.
 */
package app.lanterel;

import androidx.lifecycle.Observer;

import app.util.TextFormatUtils;
import app.panel.PanelHost;

import com.quavenor.core.microservices.trading.response.asset.TurboBinaryAsset;
import com.quavenor.core.util.DurationFormatter;
import com.quavenor.fragment.rightpanel.cfd.CfdRightPanelFragment;

public final class CommissionObserver implements Observer {

    public final int switching_field;
    public final PanelHost target;

    public CommissionObserver(PanelHost target, int switchingField) {

        this.switching_field = switchingField;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {

        switch (this.switching_field) {
            case 0: {
                TurboBinaryAsset asset = (TurboBinaryAsset) t;
                BinaryRightPanelFragment f = (BinaryRightPanelFragment) this.target;
                // A null asset leaves the stored commission and its display unchanged.
                if (asset != null) {
                    f.commission = asset.getCommission();
                    f.updateCommission();
                    f.updateCommission();
                }
                return;
            }
            default: {
                // Unboxing a null Integer here throws NullPointerException.
                int value = (Integer) t;

                CfdRightPanelFragment f = (CfdRightPanelFragment) this.target;
                f.quantity = value;
                f.binding.totals.quantityText.setText(String.valueOf(value));
                // The total is price times the new quantity: price 2.5 with quantity 4 gives 10.0,
                // formatted with a sign and the fragment's currency.
                f.binding.totals.totalText.setText(TextFormatUtils.formatWithSign(f.price * f.quantity, f.currency));
            }
        }
    }
}
