/*
 * Reacts to a pair of asset and trading expiration. It stores the expiration time on the fragment,
 * fills the expiration label and value in the binding, and then calls updateExpirationLabel. Blitz
 * assets show the expiration's duration formatted by BlitzDurationFormatter. Other assets show the
 * expiry time formatted by ExpiryFormatter, and their selectable button is enabled.
 */
package app.lanterel;

import app.blitz.BlitzDurationFormatter;
import app.di.PhoneNavigatorModule;
import app.expiry.ExpiryFormatter;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.quavenor.core.data.model.InstrumentType;
import com.quavenor.core.microservices.trading.response.asset.Asset;
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration;

public final class ExpirationObserver implements Observer {

    public final BinaryRightPanelFragment fragment;

    public ExpirationObserver(BinaryRightPanelFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {

        Pair pair = (Pair) t;

        BinaryRightPanelFragment f = this.fragment;
        Asset asset = (Asset) pair.first;
        TradingExpiration expiration = (TradingExpiration) pair.second;

        // If either half of the pair is null, the whole update is skipped, including the stored
        // time and updateExpirationLabel.
        if (asset != null && expiration != null) {

            // The time is stored before the binding check, so it is kept even when binding is
            // null.
            f.expiration = expiration.getTime();

            // When binding is null, only the view updates are skipped; updateExpirationLabel below
            // still runs.
            if (f.binding != null) {

                InstrumentType type = asset.getInstrumentType();
                InstrumentType type2 = InstrumentType.BLITZ_INSTRUMENT;
                Fragment instrumentFragment = f.instrumentFragment;

                if (type == type2) {

                    // The blitz branch shows the expiration's duration, not its time.
                    long time = expiration.getDuration();
                    f.binding.expirationLabel.setText(instrumentFragment.getString(2132083717));

                    String formatted = BlitzDurationFormatter.formatDuration(new PhoneNavigatorModule(instrumentFragment.getContext()), time);

                    f.binding.expirationValue.setText(formatted);
                } else {

                    // Only this branch enables the button; the blitz branch leaves its enabled
                    // state as it was.
                    f.binding.selectableButton.setEnabled(true);
                    f.binding.expirationLabel.setText(instrumentFragment.getString(2132086041));

                    f.binding.expirationValue.setText(ExpiryFormatter
                            .instance()
                            .format(asset, expiration.getTime()));
                }
            }

            f.updateExpirationLabel();
        }
    }
}
