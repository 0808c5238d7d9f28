package ui.listeners;

/**
 * Told of a click on a check box row: the row's target and the value that the click reports.
 */
public interface ClickCallback {
    void invoke(ClickTarget target, Boolean checked);
}
