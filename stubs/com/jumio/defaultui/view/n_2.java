// Stand-in for the Jumio identity-check SDK (identity service SDK): a shrunk callback class of
// its default UI, kept with its target and kind; it does nothing.
package com.jumio.defaultui.view;

public final class n_2 {
    public final Object a;
    public final int b;

    public n_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }
}
