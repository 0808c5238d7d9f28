/*
 * Binds the withdraw navigator layout: a LinearLayout holding two nested banner layouts and a
 * FrameLayout for the flow's screens. inflate builds the views unattached, may add them to parent,
 * then passes the root to bind. bind looks each child up by id in a fixed order and wraps the two
 * banners in their own bindings. The first child not found stops the lookups and is named in the
 * thrown error.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of withdraw_navigator_fragment.xml: its root, the staking and WelmeTia banners and
 * the container of the flow's screens.
 */
public final class WithdrawNavigatorFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final WithdrawStakingBinding withdrawStaking;

    @NonNull
    public final WithdrawWelmeTiaBannerBinding welmeTiaBanner;

    @NonNull
    public final FrameLayout container;

    public WithdrawNavigatorFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull WithdrawStakingBinding withdrawStaking, @NonNull WithdrawWelmeTiaBannerBinding welmeTiaBanner,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.withdrawStaking = withdrawStaking;
        this.welmeTiaBanner = welmeTiaBanner;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawNavigatorFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout params apply, while false keeps the returned view the
        // layout's root. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.withdraw_navigator_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawNavigatorFragmentBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.withdrawStaking;
            View withdrawStaking = ViewBindings.findChildViewById(view, id);
            if (withdrawStaking == null) {
                break found;
            }
            // The nested bind checks the staking banner's own children, and throws its own error
            // if one is missing before the next lookup here runs.
            WithdrawStakingBinding withdrawStakingBinding = WithdrawStakingBinding.bind(withdrawStaking);
            id = R.id.welmeTiaBanner;
            View welmeTiaBanner = ViewBindings.findChildViewById(view, id);
            if (welmeTiaBanner == null) {
                break found;
            }
            WithdrawWelmeTiaBannerBinding welmeTiaBannerBinding = WithdrawWelmeTiaBannerBinding.bind(welmeTiaBanner);
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break found;
            }
            return new WithdrawNavigatorFragmentBinding((LinearLayout) view, withdrawStakingBinding, welmeTiaBannerBinding, container);
        }
        // This line is reached only through a break. For example, with the banner missing, id
        // still holds R.id.welmeTiaBanner, and getResourceName puts that id's full name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
