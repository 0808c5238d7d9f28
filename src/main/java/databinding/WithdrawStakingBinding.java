/*
 * Binds the staking banner layout: a LinearLayout root holding an image and a text view. bind
 * finds the image first, then the text, and builds the binding only when both exist. inflate goes
 * through the same bind, so a standalone inflate and the nested use from the navigator binding
 * check the same children.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of withdraw_staking.xml: its root, the banner's picture and its text.
 */
public final class WithdrawStakingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView withdrawStakingImage;

    @NonNull
    public final TextView withdrawStakingText;

    public WithdrawStakingBinding(@NonNull LinearLayout rootView, @NonNull ImageView withdrawStakingImage,
            @NonNull TextView withdrawStakingText) {
        this.rootView = rootView;
        this.withdrawStakingImage = withdrawStakingImage;
        this.withdrawStakingText = withdrawStakingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawStakingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is this layout's root. With
        // attachToParent true, the caller must pass a non-null parent.
        View root = inflater.inflate(R.layout.withdraw_staking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawStakingBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.withdrawStakingImage;
            ImageView withdrawStakingImage = ViewBindings.findChildViewById(view, id);
            if (withdrawStakingImage == null) {
                break found;
            }
            id = R.id.withdrawStakingText;
            TextView withdrawStakingText = ViewBindings.findChildViewById(view, id);
            if (withdrawStakingText == null) {
                break found;
            }
            // The root is cast to LinearLayout, so a top view of another type fails here with a
            // ClassCastException instead of the missing-view error.
            return new WithdrawStakingBinding((LinearLayout) view, withdrawStakingImage, withdrawStakingText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
