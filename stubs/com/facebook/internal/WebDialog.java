// Stand-in for the Facebook SDK's web dialog (sign-in/share SDK; never shown here).
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import com.facebook.FacebookException;

public class WebDialog extends Dialog {
    public WebDialog(Context context) {
        super(context);
    }

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }
}
