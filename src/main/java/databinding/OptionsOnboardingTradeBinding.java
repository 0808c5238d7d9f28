/*
 * Wraps options_onboarding_trade_dialog: a LinearLayout root with a GLChartView and a skip
 * TextView. It also holds two ViewStubs, not yet inflated, for the investment keyboard and the
 * expiration chooser, plus three nested bindings: controls, popup and tradePanel. bind first finds
 * all seven children as plain views. Only when every lookup has succeeded does it bind the nested
 * layouts, inside the constructor call, so a missing child aborts before any nested bind runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;
import com.quavenor.widget.gl.GLChartView;

/**
 * View binding of options_onboarding_trade_dialog.xml, the options tutorial's trade screen: the chart, the places of the investment keyboard and the expiration chooser, the trade panel, the popup, the controls and the skip button.
 */
public final class OptionsOnboardingTradeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final OptionsOnboardingControlsBinding controls;

    /**
     * Held as a ViewStub; the layout it stands for is not built by this binding.
     */
    @NonNull
    public final ViewStub expirationChooserViewStub;

    @NonNull
    public final GLChartView glGraphView;

    @NonNull
    public final ViewStub investmentKeyboardViewStub;

    /**
     * Nested binding of the popup layout; its title is reached through this field.
     */
    @NonNull
    public final OptionsOnboardingPopupBinding popup;

    @NonNull
    public final TextView skipTutorialBtn;

    /**
     * Nested binding of the trade panel, giving access to the call and put buttons and the info
     * text.
     */
    @NonNull
    public final OptionsOnboardingTradePanelBinding tradePanel;

    /**
     * Eight positional parameters; the two ViewStubs share a type, so swapping them would compile
     * and mix up keyboard and chooser.
     */
    public OptionsOnboardingTradeBinding(@NonNull LinearLayout rootView, @NonNull OptionsOnboardingControlsBinding controls, @NonNull ViewStub expirationChooserViewStub, @NonNull GLChartView glGraphView, @NonNull ViewStub investmentKeyboardViewStub, @NonNull OptionsOnboardingPopupBinding popup, @NonNull TextView skipTutorialBtn, @NonNull OptionsOnboardingTradePanelBinding tradePanel) {
        this.rootView = rootView;
        this.controls = controls;
        this.expirationChooserViewStub = expirationChooserViewStub;
        this.glGraphView = glGraphView;
        this.investmentKeyboardViewStub = investmentKeyboardViewStub;
        this.popup = popup;
        this.skipTutorialBtn = skipTutorialBtn;
        this.tradePanel = tradePanel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionsOnboardingTradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the whole trade screen detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionsOnboardingTradeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false ensures bind receives this layout's root even when it is
        // then added to parent.
        View root = inflater.inflate(R.layout.options_onboarding_trade_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionsOnboardingTradeBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.controls;
            // Kept as a plain View; it becomes an OptionsOnboardingControlsBinding only in the
            // constructor call below.
            View controls = ViewBindings.findChildViewById(view, id);
            if (controls == null) {
                break found;
            }
            id = R.id.expirationChooserViewStub;
            ViewStub expirationChooserViewStub = ViewBindings.findChildViewById(view, id);
            if (expirationChooserViewStub == null) {
                break found;
            }
            id = R.id.glGraphView;
            // The found view is cast to GLChartView on assignment; another view type under this id
            // throws ClassCastException.
            GLChartView glGraphView = ViewBindings.findChildViewById(view, id);
            if (glGraphView == null) {
                break found;
            }
            id = R.id.investmentKeyboardViewStub;
            ViewStub investmentKeyboardViewStub = ViewBindings.findChildViewById(view, id);
            // Both stubs must still be in the tree; a stub already replaced by inflation is no
            // longer found under its own id, and bind fails here.
            if (investmentKeyboardViewStub == null) {
                break found;
            }
            id = R.id.popup;
            View popup = ViewBindings.findChildViewById(view, id);
            if (popup == null) {
                break found;
            }
            id = R.id.skipTutorialBtn;
            TextView skipTutorialBtn = ViewBindings.findChildViewById(view, id);
            if (skipTutorialBtn == null) {
                break found;
            }
            id = R.id.tradePanel;
            View tradePanel = ViewBindings.findChildViewById(view, id);
            if (tradePanel == null) {
                // Example: with all views present except tradePanel, id is R.id.tradePanel at this
                // break and no nested binding has run.
                break found;
            }
            // Arguments are evaluated left to right, so the nested binds run in the order
            // controls, popup, tradePanel; a failure in one stops the later ones.
            return new OptionsOnboardingTradeBinding((LinearLayout) view, OptionsOnboardingControlsBinding.bind(controls), expirationChooserViewStub, glGraphView, investmentKeyboardViewStub, OptionsOnboardingPopupBinding.bind(popup), skipTutorialBtn, OptionsOnboardingTradePanelBinding.bind(tradePanel));
        }
        // Names the first of the seven direct lookups that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
