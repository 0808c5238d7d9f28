// Stand-in for the Jumio identity-check SDK (identity service SDK): it checks and sends nothing.
package com.jumio.core.extraction.nfc.view;

import android.animation.ValueAnimator;
import java.util.ArrayList;

public class NfcHelpAnimation {
    public static void a(ArrayList<?> views, ValueAnimator animator) {
    }
}
