/*
 * Turns a click into an action on the held fragment. clickType 0 calls submit(false) on a
 * MarginTpslDialog, and any other value calls onActionClicked on an AboutVipFragment.
 */
package app.callbacks2;

import android.view.View;

import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialog;
import com.quavenor.vip.AboutVipFragment;

public final class TpslClickListener implements View.OnClickListener {

    /**
     * Must match the fragment's class, since each branch casts target and a mismatch throws
     * ClassCastException.
     */
    public final int clickType;
    public final ui.BaseFragment target;

    public TpslClickListener(ui.BaseFragment target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ui.BaseFragment target = this.target;
        switch (clickType) {
            case 0:
                MarginTpslDialog.Companion companion = MarginTpslDialog.Companion;
                ((MarginTpslDialog) target).submit(false);
                return;
            default:
                AboutVipFragment.Companion companion2 = AboutVipFragment.Companion;
                ((AboutVipFragment) target).onActionClicked();
        }
    }
}
