/*
 * Wraps the inflated payout methods layout, whose root is a FrameLayout with no child looked up.
 * inflate builds the view and hands it to bind, which only checks and casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quavenor.R;

/** View binding of withdraw_methods_fragment.xml: the root of the payout methods screen. */
public final class WithdrawMethodsFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public WithdrawMethodsFragmentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that inflate returns the layout's own root rather
        // than parent. Attaching is then done by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.withdraw_methods_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawMethodsFragmentBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new WithdrawMethodsFragmentBinding((FrameLayout) view);
    }
}
