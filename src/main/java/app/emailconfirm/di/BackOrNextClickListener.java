/*
 * Click listener whose variant chooses the behaviour. Variant 0 treats the fragment as an
 * EmailConfirmFragment and presses back on its activity. Any other value treats it as a
 * TpslFragment and moves its view flipper on to the leverage layout. The fragment must be of the
 * class that its variant casts to.
 */
package app.emailconfirm.di;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.quavenor.R;
import com.quavenor.core.ui.fragment.IQFragment;
import com.quavenor.emailconfirmation.confirm.EmailConfirmFragment;

import app.handlers.TpslFragment;

import tpslmath.TpslMath;

public final class BackOrNextClickListener implements View.OnClickListener {
    public final int variant;
    public final IQFragment fragment;

    public BackOrNextClickListener(IQFragment iQFragment, int variant) {
        this.variant = variant;
        this.fragment = iQFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IQFragment iQFragment = this.fragment;
        switch (this.variant) {
            case 0:
                EmailConfirmFragment.Companion companion = EmailConfirmFragment.companion;
                EmailConfirmFragment emailConfirmFragment = (EmailConfirmFragment) iQFragment;
                ComponentActivity activity = emailConfirmFragment.getActivity();
                // getActivity returns null while the fragment is detached; the click then does
                // nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    break;
                }
                break;
            default:
                TpslFragment tpslFragment = (TpslFragment) iQFragment;
                // Steps forward only when the next view is the leverage layout. From any other
                // page the click has no effect.
                if (tpslFragment.binding.viewFlipper.getNextView().getId() == R.id.leverageLayout) {
                    // The checkbox is ticked only when all of these hold: auto check is enabled,
                    // the model has limits, the box is still unchecked, and TpslMath.compare of
                    // the instrument against margin with 0.01 returns a negative value.
                    if (tpslFragment.autoCheckEnabled && tpslFragment.tpslModel.hasLimits()
                            && !tpslFragment.binding.checkBox.isChecked()
                            && TpslMath.compare(tpslFragment.tpslModel.getInstrument(tpslFragment.instrumentKey), tpslFragment.tpslModel.margin, 0.01d) < 0) {
                        tpslFragment.binding.checkBox.setChecked(true);
                    }
                    // updateUi runs last, after edit mode is set and the page has changed.
                    tpslFragment.setEditMode(true);
                    tpslFragment.binding.viewFlipper.showNext();
                    tpslFragment.updateUi();
                    break;
                }
                break;
        }
    }
}
