/*
 * Mutable holder for one float scale, starting at 0, that callers can share and update.
 */
package app.util;

public final class ScaleHolder {
    public float scale;
}
