/*
 * Copies the option switch's checked value into the fragment's state; when options aren't allowed
 * and the switch is turned off, it also disables and dims the switch so it cannot be turned back
 * on.
 */
package app.handlers;

import android.widget.CompoundButton;

public final class TpslCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final TpslFragment fragment;

    public TpslCheckedChangeListener(TpslFragment tpslFragment) {
        this.fragment = tpslFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TpslFragment tpslFragment = this.fragment;
        if (!tpslFragment.optionAllowed && !z) {
            tpslFragment.binding.optionSwitch.setEnabled(false);
            tpslFragment.binding.optionSwitch.setAlpha(0.5f);
        }
        tpslFragment.state.optionEnabled = z;
    }
}
