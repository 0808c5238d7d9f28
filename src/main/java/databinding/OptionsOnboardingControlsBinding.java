/*
 * Wraps options_onboarding_controls: a LinearLayout root with four TextViews used as buttons,
 * backBtn, interfaceTourBtn, nextBtn and restartBtn. The inflate overloads inflate the layout and
 * call bind. bind looks the ids up in that alphabetical order, which is also the constructor's
 * parameter order. Any missing button fails the whole bind with a NullPointerException naming it.
 * OptionsOnboardingTradeBinding also calls bind on its controls child, so this layout can be bound
 * from inside a larger tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of options_onboarding_controls.xml, the buttons under the options tutorial: back, next, interface tour and restart.
 */
public final class OptionsOnboardingControlsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView backBtn;

    @NonNull
    public final TextView interfaceTourBtn;

    @NonNull
    public final TextView nextBtn;

    @NonNull
    public final TextView restartBtn;

    /**
     * All four parameters are TextViews in alphabetical order, so passing them in on-screen order
     * would compile and bind the wrong buttons.
     */
    public OptionsOnboardingControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView backBtn, @NonNull TextView interfaceTourBtn, @NonNull TextView nextBtn, @NonNull TextView restartBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.interfaceTourBtn = interfaceTourBtn;
        this.nextBtn = nextBtn;
        this.restartBtn = restartBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionsOnboardingControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the controls with no parent and no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionsOnboardingControlsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, only lends layout params here; the addView below attaches it and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.options_onboarding_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionsOnboardingControlsBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.backBtn;
            // The result is cast to TextView on assignment, so a non-TextView under backBtn throws
            // ClassCastException instead of the missing-view error.
            TextView backBtn = ViewBindings.findChildViewById(view, id);
            if (backBtn == null) {
                break found;
            }
            id = R.id.interfaceTourBtn;
            TextView interfaceTourBtn = ViewBindings.findChildViewById(view, id);
            if (interfaceTourBtn == null) {
                break found;
            }
            id = R.id.nextBtn;
            TextView nextBtn = ViewBindings.findChildViewById(view, id);
            // Example: back and tour buttons present, nextBtn absent, so id is R.id.nextBtn and
            // restartBtn is never looked up.
            if (nextBtn == null) {
                break found;
            }
            id = R.id.restartBtn;
            TextView restartBtn = ViewBindings.findChildViewById(view, id);
            if (restartBtn == null) {
                break found;
            }
            // The root must be a LinearLayout; the cast throws for any other type.
            return new OptionsOnboardingControlsBinding((LinearLayout) view, backBtn, interfaceTourBtn, nextBtn, restartBtn);
        }
        // Only a break reaches here, naming the button whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
