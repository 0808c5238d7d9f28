/*
 * On a throttled click, copies the binary panel's copyTarget view through the fragment's
 * copyHelper, using ThrottledClickListener's no-argument throttle.
 */
package app.lanterel;

import android.view.View;

import app.ui.ThrottledClickListener;

public final class CopyClickListener extends ThrottledClickListener {

    public final BinaryRightPanelFragment.FragmentHolder holder;

    public CopyClickListener(BinaryRightPanelFragment.FragmentHolder holder) {

        super();

        this.holder = holder;
    }

    @Override
    public final void onThrottledClick(View v) {

        // The fragment is read from the holder at click time, not at construction.
        BinaryRightPanelFragment f = this.holder.fragment;

        f.copyHelper.copy(f.binding.panel.copyTarget);
    }
}
