package ui.listeners;

/**
 * What a check box row reports its clicks to (see CheckClickListener).
 */
public interface ClickTarget {
}
