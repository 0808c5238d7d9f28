// Stand-in for the Jumio identity-check SDK (identity service SDK): it checks and sends nothing.
package com.jumio.defaultui.view;

import android.view.View;

public class FaceHelpFragment {
    public static void k0(FaceHelpFragment self, View view) {
    }
}
