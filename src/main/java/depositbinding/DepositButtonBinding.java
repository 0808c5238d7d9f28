package depositbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of deposit_button.xml: its root and the child views that its users read.
 */
public final class DepositButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View depositBottomButton;

    @NonNull
    public final ProgressBar depositBottomButtonProgress;

    @NonNull
    public final TextView depositBottomButtonText;

    @NonNull
    public final ImageView depositButtonExternalIcon;

    public DepositButtonBinding(@NonNull FrameLayout rootView, @NonNull View depositBottomButton, @NonNull ProgressBar depositBottomButtonProgress, @NonNull TextView depositBottomButtonText, @NonNull ImageView depositButtonExternalIcon) {
        this.rootView = rootView;
        this.depositBottomButton = depositBottomButton;
        this.depositBottomButtonProgress = depositBottomButtonProgress;
        this.depositBottomButtonText = depositBottomButtonText;
        this.depositButtonExternalIcon = depositButtonExternalIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.deposit_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositButtonBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.depositBottomButton;
            View depositBottomButton = ViewBindings.findChildViewById(view, id);
            if (depositBottomButton == null) {
                break found;
            }
            id = R.id.depositBottomButtonProgress;
            ProgressBar depositBottomButtonProgress = ViewBindings.findChildViewById(view, id);
            if (depositBottomButtonProgress == null) {
                break found;
            }
            id = R.id.depositBottomButtonText;
            TextView depositBottomButtonText = ViewBindings.findChildViewById(view, id);
            if (depositBottomButtonText == null) {
                break found;
            }
            id = R.id.depositButtonExternalIcon;
            ImageView depositButtonExternalIcon = ViewBindings.findChildViewById(view, id);
            if (depositButtonExternalIcon == null) {
                break found;
            }
            return new DepositButtonBinding((FrameLayout) view, depositBottomButton, depositBottomButtonProgress,
                    depositBottomButtonText, depositButtonExternalIcon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
