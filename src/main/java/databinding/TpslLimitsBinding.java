/*
 * Binds the tpsl_limits layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which requires thirteen children by id in a fixed order and throws naming the first one
 * absent. The constructor takes twelve of those children and makes takeProfitSwitcher and
 * stopLossSwitcher the very same objects as the two animators. It finds animationView on its own,
 * under the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.quavenor.R;

/**
 * View binding of tpsl_limits.xml: the profit tab, the take profit and stop loss switchers (each
 * between its "no limit" view and its input) and the add-on and option switches.
 */
public final class TpslLimitsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView profitTab;

    @NonNull
    public final TextView stopLossButton;

    /**
     * Also reachable as takeProfitSwitcher; both fields always refer to one object, so a displayed
     * child set through either name shows through the other, and the same holds for the stop loss
     * pair.
     */
    @NonNull
    public final ViewSwitcher takeProfitAnimator;

    @NonNull
    public final ViewSwitcher stopLossAnimator;

    @NonNull
    public final Switch garviVikSwitch;

    @NonNull
    public final Switch optionSwitch;

    /** The limit field that the keyboard's keys are typed into. */
    @NonNull
    public final EditText editText;

    /** The pages of the limits: the limits themselves, then the leverage page. */
    @NonNull
    public final ViewSwitcher viewFlipper;

    /** The leverage page's box. */
    @NonNull
    public final CheckBox checkBox;

    /** The save button, its label and the progress shown in its place while the limits are saved. */
    @NonNull
    public final View saveButton;

    @NonNull
    public final TextView saveText;

    @NonNull
    public final ProgressBar saveProgress;

    /** The same switchers as {@link #takeProfitAnimator} and {@link #stopLossAnimator}, under the names the save reads. */
    @NonNull
    public final ViewSwitcher takeProfitSwitcher;

    @NonNull
    public final ViewSwitcher stopLossSwitcher;

    /** The animation shown over the limits; it is stopped when the limits close. */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * animationView is not a parameter: whichever path builds this binding, that field is set from
     * the tree under rootView.
     */
    public TpslLimitsBinding(@NonNull LinearLayout rootView, @NonNull TextView profitTab, @NonNull TextView stopLossButton, @NonNull ViewSwitcher takeProfitAnimator, @NonNull ViewSwitcher stopLossAnimator, @NonNull Switch garviVikSwitch, @NonNull Switch optionSwitch, @NonNull EditText editText, @NonNull ViewSwitcher viewFlipper, @NonNull CheckBox checkBox, @NonNull View saveButton, @NonNull TextView saveText, @NonNull ProgressBar saveProgress) {
        this.rootView = rootView;
        this.profitTab = profitTab;
        this.stopLossButton = stopLossButton;
        this.takeProfitAnimator = takeProfitAnimator;
        this.stopLossAnimator = stopLossAnimator;
        this.garviVikSwitch = garviVikSwitch;
        this.optionSwitch = optionSwitch;
        this.editText = editText;
        this.viewFlipper = viewFlipper;
        this.checkBox = checkBox;
        this.saveButton = saveButton;
        this.saveText = saveText;
        this.saveProgress = saveProgress;
        // Aliases, not copies: the switcher fields get the same references as the animator
        // parameters.
        this.takeProfitSwitcher = takeProfitAnimator;
        this.stopLossSwitcher = stopLossAnimator;
        // View.findViewById also matches rootView itself and searches every depth below it, so the
        // view stored here is the first match of that id in the whole tree.
        this.animationView = rootView.findViewById(R.id.animationView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TpslLimitsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies layout params;
        // addView below does the attaching and the inflated root is what gets bound.
        View root = inflater.inflate(R.layout.tpsl_limits, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TpslLimitsBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // On the first child not found the block is left, so only the earliest missing id in this
        // order is reported, and id always holds a real R.id value at the throw.
        found: {
            id = R.id.profitTab;
            TextView profitTab = ViewBindings.findChildViewById(view, id);
            if (profitTab == null) {
                break found;
            }
            id = R.id.stopLossButton;
            TextView stopLossButton = ViewBindings.findChildViewById(view, id);
            if (stopLossButton == null) {
                break found;
            }
            id = R.id.takeProfitAnimator;
            ViewSwitcher takeProfitAnimator = ViewBindings.findChildViewById(view, id);
            if (takeProfitAnimator == null) {
                break found;
            }
            id = R.id.stopLossAnimator;
            ViewSwitcher stopLossAnimator = ViewBindings.findChildViewById(view, id);
            if (stopLossAnimator == null) {
                break found;
            }
            id = R.id.garviVikSwitch;
            Switch garviVikSwitch = ViewBindings.findChildViewById(view, id);
            if (garviVikSwitch == null) {
                break found;
            }
            id = R.id.optionSwitch;
            Switch optionSwitch = ViewBindings.findChildViewById(view, id);
            if (optionSwitch == null) {
                break found;
            }
            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(view, id);
            if (editText == null) {
                break found;
            }
            id = R.id.viewFlipper;
            ViewSwitcher viewFlipper = ViewBindings.findChildViewById(view, id);
            if (viewFlipper == null) {
                break found;
            }
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(view, id);
            if (checkBox == null) {
                break found;
            }
            id = R.id.saveButton;
            View saveButton = ViewBindings.findChildViewById(view, id);
            if (saveButton == null) {
                break found;
            }
            id = R.id.saveText;
            TextView saveText = ViewBindings.findChildViewById(view, id);
            if (saveText == null) {
                break found;
            }
            id = R.id.saveProgress;
            ProgressBar saveProgress = ViewBindings.findChildViewById(view, id);
            if (saveProgress == null) {
                break found;
            }
            // This lookup checks that the animation view is present; its result is not handed to
            // the constructor, which finds the view again from the root.
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
            if (animationView == null) {
                break found;
            }
            // The cast needs the bound view to be a LinearLayout; the two switcher aliases and
            // animationView are filled inside the constructor.
            return new TpslLimitsBinding((LinearLayout) view, profitTab, stopLossButton, takeProfitAnimator, stopLossAnimator, garviVikSwitch, optionSwitch, editText, viewFlipper, checkBox, saveButton, saveText, saveProgress);
        }
        // For example, with every view up to optionSwitch present and editText absent, id is
        // R.id.editText and its resource name ends the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
