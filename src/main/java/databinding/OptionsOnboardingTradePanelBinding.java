/*
 * Wraps options_onboarding_trade_panel: a ConstraintLayout root with three TextViews, buttonCall,
 * buttonPut and infoText. inflate inflates the layout and calls bind. bind finds the three ids in
 * that order and builds the binding only when all exist, otherwise throwing a NullPointerException
 * that names the missing one. OptionsOnboardingTradeBinding reaches this bind through its
 * tradePanel child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of options_onboarding_trade_panel.xml, the tutorial's trade panel: the call and put buttons and the text above them.
 */
public final class OptionsOnboardingTradePanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonCall;

    @NonNull
    public final TextView buttonPut;

    @NonNull
    public final TextView infoText;

    /**
     * Call, put and info are all TextViews, so parameter order alone keeps each field on its own
     * view.
     */
    public OptionsOnboardingTradePanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonCall, @NonNull TextView buttonPut, @NonNull TextView infoText) {
        this.rootView = rootView;
        this.buttonCall = buttonCall;
        this.buttonPut = buttonPut;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionsOnboardingTradePanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the panel with no parent and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionsOnboardingTradePanelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params during inflation; attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.options_onboarding_trade_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionsOnboardingTradePanelBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.buttonCall;
            // The view is cast to TextView on assignment, so a different type under buttonCall
            // throws ClassCastException.
            TextView buttonCall = ViewBindings.findChildViewById(view, id);
            if (buttonCall == null) {
                break found;
            }
            id = R.id.buttonPut;
            TextView buttonPut = ViewBindings.findChildViewById(view, id);
            if (buttonPut == null) {
                // Example: buttonCall found, buttonPut missing, so id is R.id.buttonPut and
                // infoText is never looked up.
                break found;
            }
            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(view, id);
            if (infoText == null) {
                break found;
            }
            // Reached with all three views found; the root must be a ConstraintLayout.
            return new OptionsOnboardingTradePanelBinding((ConstraintLayout) view, buttonCall, buttonPut, infoText);
        }
        // The message names the full resource name of the lookup that broke out of the block.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
