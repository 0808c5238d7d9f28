// Stand-in for the Jumio identity-check SDK (identity service SDK): it checks and sends nothing.
package com.jumio.defaultui.view;

import android.view.View;
import androidx.fragment.app.Fragment;

public class FaceHelpFragment extends Fragment {
    public static void k0(FaceHelpFragment self, View view) {
    }
}
