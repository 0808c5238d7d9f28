/*
 * One observer class serves two roles, chosen by switching_field. With 0 it takes a Boolean and
 * styles the binary panel's notice: true sets a notice icon and one text color, false clears the
 * icon with 0 and uses another color. Any other value takes a Currency for a CfdRightPanelFragment
 * and refreshes its totals, price text and buttons.
 */
package app.lanterel;

import androidx.lifecycle.Observer;

import app.util.TextFormatUtils;
import app.panel.PanelHost;
import app.lambda.FragmentUtils;
import app.lambda.ViewTextUtils;

import com.quavenor.core.microservices.configuration.response.Currency;
import com.quavenor.fragment.rightpanel.cfd.CfdRightPanelFragment;
import com.quavenor.instrument.InstrumentFragment;

public final class InstrumentObserver implements Observer {

    public final int switching_field;
    public final PanelHost target;

    public InstrumentObserver(PanelHost target, int switchingField) {

        this.switching_field = switchingField;
        this.target = target;
    }

    @Override
    public final void onChanged(Object t) {

        switch (this.switching_field) {
            case 0: {
                Boolean value = (Boolean) t;
                BinaryRightPanelFragment fragment = (BinaryRightPanelFragment) this.target;
                // Unboxing a null Boolean here throws NullPointerException.
                boolean booleanValue = value;
                InstrumentFragment instrumentFragment = fragment.instrumentFragment;
                if (booleanValue) {
                    ViewTextUtils.setDrawable(fragment.binding.panel.noticeIcon, 2131231837);
                    fragment.binding.panel.noticeLabel.setTextColor(FragmentUtils.getColor(instrumentFragment, 2131101622));
                } else {
                    ViewTextUtils.setDrawable(fragment.binding.panel.noticeIcon, 0);
                    fragment.binding.panel.noticeLabel.setTextColor(FragmentUtils.getColor(instrumentFragment, 2131101610));
                }
                return;
            }
            default: {
                // The price text below is formatted with the fragment's own currency field.
                Currency currency = (Currency) t;

                CfdRightPanelFragment f = (CfdRightPanelFragment) this.target;
                // Totals are updated before the price text is set, and buttons after it.
                f.updateTotals();
                f.binding.totals.priceText.setText(TextFormatUtils.formatWithSign(f.price, f.currency));
                f.updateButtons();
            }
        }
    }
}
