package depositbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of commission_checkbox.xml: its root and the child views that its users read.
 */
public final class CommissionCheckboxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox commissionCheck;

    @NonNull
    public final ImageView commissionInfo;

    /** The same as {@link #commissionCheck}, under the name the crypto commission form's users read. */
    @NonNull
    public final CheckBox checkbox;

    public CommissionCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox commissionCheck, @NonNull ImageView commissionInfo) {
        this.rootView = rootView;
        this.commissionCheck = commissionCheck;
        this.commissionInfo = commissionInfo;
        this.checkbox = commissionCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommissionCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommissionCheckboxBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.commission_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommissionCheckboxBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.commissionCheck;
            CheckBox commissionCheck = ViewBindings.findChildViewById(view, id);
            if (commissionCheck == null) {
                break found;
            }
            id = R.id.commissionInfo;
            ImageView commissionInfo = ViewBindings.findChildViewById(view, id);
            if (commissionInfo == null) {
                break found;
            }
            return new CommissionCheckboxBinding((LinearLayout) view, commissionCheck, commissionInfo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
