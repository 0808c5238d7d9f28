/*
 * Performs the same copy as CopyClickListener, but with a 1000L throttle argument. After copying,
 * it notifies the holder's panelHost through onCopied.
 */
package app.lanterel;

import android.view.View;

import app.ui.ThrottledClickListener;

public final class DelayedCopyClickListener extends ThrottledClickListener {

    public final BinaryRightPanelFragment.FragmentHolder holder;

    public DelayedCopyClickListener(BinaryRightPanelFragment.FragmentHolder holder) {

        // Passes 1000L as the throttle argument, where the other throttled listeners use the
        // no-argument constructor.
        super(1000L);

        this.holder = holder;
    }

    @Override
    public final void onThrottledClick(View v) {

        BinaryRightPanelFragment.FragmentHolder holder = this.holder;
        BinaryRightPanelFragment fragment = holder.fragment;

        fragment.copyHelper.copy(fragment.binding.panel.copyTarget);
        // Runs only after copy returns, so the host is told once the copy has been made.
        holder.panelHost.onCopied();
    }
}
