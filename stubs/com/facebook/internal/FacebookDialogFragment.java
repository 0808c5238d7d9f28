// Stand-in for the Facebook SDK's dialog fragment (sign-in/share SDK; never shown here).
package com.facebook.internal;

import android.os.Bundle;
import com.facebook.FacebookException;

@SuppressWarnings("deprecation")
public class FacebookDialogFragment extends android.app.DialogFragment {
    /** Ends the dialog with the given values or error. */
    public void k0(Bundle values, FacebookException error) {
        android.app.Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(error == null ? android.app.Activity.RESULT_OK : android.app.Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
