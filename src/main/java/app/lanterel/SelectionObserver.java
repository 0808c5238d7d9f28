/*
 * Copies a Boolean selection state onto both the call and put buttons. It starts the fragment's
 * highlighter when the state is selected and stops it otherwise.
 */
package app.lanterel;

import androidx.lifecycle.Observer;

public final class SelectionObserver implements Observer {

    public final BinaryRightPanelFragment fragment;

    public SelectionObserver(BinaryRightPanelFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {

        // Calling booleanValue on a null Boolean throws NullPointerException.
        boolean selected = ((Boolean) t).booleanValue();
        BinaryRightPanelFragment f = this.fragment;

        f.binding.callButton.setSelected(selected);
        f.binding.putButton.setSelected(selected);

        if (selected) {
            f.highlighter.start();
        } else {
            f.highlighter.stop();
        }
    }
}
