// Stand-in for the Jumio identity-check SDK (identity service SDK): it checks and sends nothing.
package com.jumio.defaultui.view;

import android.view.View;
import androidx.fragment.app.Fragment;

public class DigitalIdentityFragment extends Fragment {
    public static void k0(DigitalIdentityFragment self, View view) {
    }

    public static void l0(DigitalIdentityFragment self, View view) {
    }
}
