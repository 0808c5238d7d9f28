/*
 * On a throttled click, shows the tooltip from the clicked view if the fragment has a tooltip
 * anchor. It then marks the panel hidden and asks the holder's panelHost to refresh.
 */
package app.lanterel;

import android.view.View;

import app.ui.ThrottledClickListener;

public final class HidePanelClickListener extends ThrottledClickListener {

    public final BinaryRightPanelFragment.FragmentHolder holder;

    public HidePanelClickListener(BinaryRightPanelFragment.FragmentHolder holder) {

        super();

        this.holder = holder;
    }

    @Override
    public final void onThrottledClick(View v) {

        BinaryRightPanelFragment.FragmentHolder holder = this.holder;
        BinaryRightPanelFragment fragment = holder.fragment;

        if (fragment.getTooltipAnchor() != null) {
            fragment.showTooltip(v);
        }

        // The flag is set before refresh, so the host sees panelVisible as false when refresh
        // runs.
        fragment.panelVisible = false;
        holder.panelHost.refresh();
    }
}
