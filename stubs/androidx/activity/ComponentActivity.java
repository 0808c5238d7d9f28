// Stand-in for androidx.activity:activity's ComponentActivity (not served here). Java like the
// library's own, so that Kotlin callers see its getters as properties.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * An Activity with a lifecycle, a ViewModelStore kept across configuration changes, a back
 * dispatcher and activity results.
 */
public class ComponentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner,
        OnBackPressedDispatcherOwner {
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    private ViewModelStore mViewModelStore;
    private final int mContentLayoutId;
    private final OnBackPressedDispatcher mOnBackPressedDispatcher =
            new OnBackPressedDispatcher(() -> ComponentActivity.super.onBackPressed());
    private final SparseArray<Object[]> mPendingResults = new SparseArray<>();
    private int mNextRequestCode = 0x10000;

    public ComponentActivity() {
        mContentLayoutId = 0;
    }

    public ComponentActivity(int contentLayoutId) {
        mContentLayoutId = contentLayoutId;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (getApplication() == null) {
            throw new IllegalStateException("Your activity is not yet attached to the Application instance.");
        }
        if (mViewModelStore == null) {
            Object last = getLastNonConfigurationInstance();
            mViewModelStore = last instanceof ViewModelStore ? (ViewModelStore) last : new ViewModelStore();
        }
        return mViewModelStore;
    }

    /** Keeps the ViewModelStore for the activity that replaces this one on a configuration change. */
    @Override
    public final Object onRetainNonConfigurationInstance() {
        return mViewModelStore != null ? mViewModelStore : getLastNonConfigurationInstance();
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return mOnBackPressedDispatcher;
    }

    @Override
    @Deprecated
    public void onBackPressed() {
        mOnBackPressedDispatcher.onBackPressed();
    }

    /** Rebuilds the options menu. */
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }

    /** The menu host's invalidate step: rebuilds [activity]'s options menu. */
    public static void n(ComponentActivity activity) {
        activity.invalidateMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModelStore(); // takes over the store kept across a configuration change while it is there
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        if (mContentLayoutId != 0) setContentView(mContentLayoutId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        if (mViewModelStore != null && !isChangingConfigurations()) mViewModelStore.clear();
        super.onDestroy();
    }

    /** Starts [contract]'s activity for [input]; its parsed result goes to [callback]. */
    public <I, O> void launchForResult(ActivityResultContract<I, O> contract, I input, ActivityResultCallback<O> callback) {
        int requestCode = mNextRequestCode++;
        mPendingResults.put(requestCode, new Object[]{contract, callback});
        startActivityForResult(contract.createIntent(this, input), requestCode);
    }

    /**
     * This stub lets an activity register at any point in its lifecycle. The library throws
     * IllegalStateException when an activity registers once it is STARTED.
     */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                launchForResult(contract, input, callback);
            }

            // Does nothing here, so the launcher still launches and still gets results afterwards.
            // In the library, unregistering drops the callback.
            @Override
            public void unregister() {
            }

            @Override
            public ActivityResultContract<I, ?> getContract() {
                return contract;
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the callback at once, whatever the lifecycle state. The library keeps
        // a result that arrives while the activity is stopped until the activity starts again.
        Object[] pending = mPendingResults.get(requestCode);
        if (pending != null) {
            mPendingResults.remove(requestCode);
            ActivityResultContract<Object, Object> contract = (ActivityResultContract<Object, Object>) pending[0];
            ((ActivityResultCallback<Object>) pending[1]).onActivityResult(contract.parseResult(resultCode, data));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
