// Stand-in for androidx.appcompat:appcompat's AppCompatActivity (not served here): a FragmentActivity
// with the platform's own action bar and theme.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** A FragmentActivity. */
public class AppCompatActivity extends FragmentActivity {
    public AppCompatActivity() {
        super();
    }

    public AppCompatActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
