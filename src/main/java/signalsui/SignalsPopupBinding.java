package signalsui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of signals_popup.xml: its root and the child views that its users read. Its fields keep
 * the first commit's names; the second and fourth are the gap and sharp-jump filter buttons that
 * SignalFilterClickListener tells apart by id.
 */
public final class SignalsPopupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View firstItem;

    @NonNull
    public final View secondItem;

    @NonNull
    public final View fourthItem;

    public SignalsPopupBinding(@NonNull LinearLayout rootView, @NonNull View firstItem, @NonNull View secondItem, @NonNull View fourthItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.fourthItem = fourthItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignalsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignalsPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.signals_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignalsPopupBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.firstItem;
            View firstItem = ViewBindings.findChildViewById(view, id);
            if (firstItem == null) {
                break found;
            }
            id = R.id.gapPriceFilterButton;
            View secondItem = ViewBindings.findChildViewById(view, id);
            if (secondItem == null) {
                break found;
            }
            id = R.id.sharpJumpFilterButton;
            View fourthItem = ViewBindings.findChildViewById(view, id);
            if (fourthItem == null) {
                break found;
            }
            return new SignalsPopupBinding((LinearLayout) view, firstItem, secondItem, fourthItem);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
