/*
 * Applies the selected flag of an ExpiryFormatter.State to the fragment's selectable label and
 * button, and starts or stops its pulse animator to match. The fragment is reached through
 * holderRef.reference.
 */
package app.lanterel;

import app.expiry.ExpiryFormatter;

public final class SelectionRunnable implements Runnable {

    public final BinaryRightPanelFragment.FragmentRef holderRef;
    public final ExpiryFormatter.State state;

    public SelectionRunnable(BinaryRightPanelFragment.FragmentRef holderRef, ExpiryFormatter.State state) {

        this.holderRef = holderRef;
        this.state = state;
    }

    @Override
    public final void run() {

        // If the reference yields null, the whole update is skipped, so no view or animator is
        // touched.
        BinaryRightPanelFragment fragment = this.holderRef.reference.get();

        if (fragment != null) {
            // The flag is read when run executes, not when the runnable is built.
            boolean selected = this.state.selected;

            fragment.binding.selectableLabel.setSelected(selected);
            fragment.binding.selectableButton.setSelected(selected);

            if (selected) {
                fragment.pulseAnimator.start();
            } else {
                fragment.pulseAnimator.stop();
            }
        }
    }
}
