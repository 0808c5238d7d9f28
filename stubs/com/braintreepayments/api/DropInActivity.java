// Stand-in for the Braintree Drop-in payments SDK (payments service SDK): nothing is ever paid.
// The payment sheet; the app only reads and drives its state, and it is never started here.
package com.braintreepayments.api;

import android.app.Activity;
import androidx.lifecycle.MutableLiveData;

public class DropInActivity extends Activity {
    /** Request code of the add-card screen. */
    public static int g = 1;

    /** The Drop-in client. */
    public Q0_2 c = new Q0_2();
    /** The screen's state. */
    public final State a_5 = new State();

    /** Ends the sheet with the given result. */
    public void t(DropInResult result) {
        finish();
    }

    /** Ends the sheet with the given error. */
    public void w(Exception error) {
        finish();
    }

    public static final class State {
        /** Vaulted payment methods. */
        public final MutableLiveData<Object> p = new MutableLiveData<>();
        /** Available payment methods. */
        public final MutableLiveData<Object> q = new MutableLiveData<>();
        /** Supported card types. */
        public final MutableLiveData<Object> r = new MutableLiveData<>();
        /** Card form errors. */
        public final MutableLiveData<Object> s = new MutableLiveData<>();
        /** A cancel by the user. */
        public final MutableLiveData<Object> t = new MutableLiveData<>();
    }
}
