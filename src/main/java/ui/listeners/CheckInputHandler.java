package ui.listeners;

import android.widget.CheckBox;

/**
 * The views of a check box row: its check box.
 */
public final class CheckInputHandler {
    public final CheckBox checkBox;

    public CheckInputHandler(CheckBox checkBox) {
        this.checkBox = checkBox;
    }
}
