/*
 * Wraps options_onboarding_popup: a FrameLayout root with one title TextView. inflate inflates the
 * layout and calls bind, which needs only that single child. OptionsOnboardingTradeBinding calls
 * bind on its popup child, so the root passed in may come from a larger tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of options_onboarding_popup.xml, the tutorial's popup and its title.
 */
public final class OptionsOnboardingPopupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView title;

    /**
     * Stores the root and its title unchecked.
     */
    public OptionsOnboardingPopupBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionsOnboardingPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionsOnboardingPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached, then added only when attachToParent is true; a
        // null parent with true fails at addView.
        View root = inflater.inflate(R.layout.options_onboarding_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionsOnboardingPopupBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            // With only one lookup, a failure here always names title.
            if (title == null) {
                break found;
            }
            // Requires a FrameLayout root; any other type throws ClassCastException at this cast.
            return new OptionsOnboardingPopupBinding((FrameLayout) view, title);
        }
        // Reached only when title was absent, so id is R.id.title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
