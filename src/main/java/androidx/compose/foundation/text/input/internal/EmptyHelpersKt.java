/*
 * Holds a single static method that takes no arguments and does nothing.
 */
package androidx.compose.foundation.text.input.internal;

public final class EmptyHelpersKt {
    public static final void noOp() {
    }
}
