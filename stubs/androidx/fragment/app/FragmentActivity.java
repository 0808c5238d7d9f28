// Stand-in for androidx.fragment:fragment's FragmentActivity (not served here).
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * An activity that holds fragments: its FragmentManager follows the activity's lifecycle, and back
 * pops the manager's back stack while it has entries.
 */
public class FragmentActivity extends ComponentActivity {
    private final FragmentManager mFragments = new FragmentManager();
    private final OnBackPressedCallback mBackStackCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            mFragments.popBackStackImmediate();
        }
    };
    private int mRequestIndex;
    private final android.util.SparseArray<Fragment> mRequests = new android.util.SparseArray<>();

    public FragmentActivity() {
        super();
        init();
    }

    public FragmentActivity(int contentLayoutId) {
        super(contentLayoutId);
        init();
    }

    private void init() {
        mFragments.attach(this, null);
        getOnBackPressedDispatcher().addCallback(mBackStackCallback);
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    void onBackStackChanged() {
        mBackStackCallback.setEnabled(mFragments.getBackStackEntryCount() > 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.dispatchState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.dispatchState(Fragment.VIEW_CREATED);
        mFragments.dispatchState(Fragment.STARTED);
        mFragments.execPendingActions();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.dispatchState(Fragment.RESUMED);
        mFragments.execPendingActions();
    }

    @Override
    protected void onPause() {
        mFragments.dispatchState(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFragments.saveState();
    }

    @Override
    protected void onStop() {
        mFragments.saveState();
        mFragments.dispatchState(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mFragments.dispatchState(Fragment.INITIALIZING);
        super.onDestroy();
    }

    /** Starts an activity for [fragment]; the result comes back to its onActivityResult. */
    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        int index = ++mRequestIndex & 0x7fff;
        mRequests.put(index, fragment);
        startActivityForResult(intent, (index << 16) + requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode >>> 16;
        Fragment fragment = index != 0 ? mRequests.get(index) : null;
        if (fragment != null) {
            mRequests.remove(index);
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
