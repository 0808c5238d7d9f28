// Stand-in for the Jumio identity-check SDK (identity service SDK): it checks and sends nothing.
package com.jumio.defaultui.view;

import android.view.View;

public class DigitalIdentityFragment {
    public static void k0(DigitalIdentityFragment self, View view) {
    }

    public static void l0(DigitalIdentityFragment self, View view) {
    }
}
