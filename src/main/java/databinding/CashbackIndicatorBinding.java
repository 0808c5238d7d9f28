/*
 * Wraps an inflated cashback_indicator layout: a ConstraintLayout root, a progress indicator,
 * three TextViews, an ImageView and two Lottie animation views, all required by bind. Three
 * further views are not checked by bind; the constructor looks them up itself from the root. Both
 * inflate overloads pass the inflated root to bind, which throws naming the first required child
 * it can't find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quavenor.R;

/**
 * View binding of cashback_indicator.xml: its root and the child views that its users read.
 */
public final class CashbackIndicatorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearProgressIndicator indicator;

    @NonNull
    public final TextView cashback;

    @NonNull
    public final TextView progress;

    @NonNull
    public final TextView timeLeft;

    @NonNull
    public final ImageView timeOutIcon;

    @NonNull
    public final LottieAnimationView successAnim;

    @NonNull
    public final LottieAnimationView progressUpAnim;

    /** The indicator's background (R.id.background). */
    @NonNull
    public final View background;

    /** The background shown once the cashback is collected (R.id.backgroundSuccess). */
    @NonNull
    public final View backgroundSuccess;

    /** The label of the collected cashback (R.id.collectedProgress). */
    @NonNull
    public final TextView collectedProgress;

    /**
     * The first eight fields are assigned from the arguments, and the last three are found by the
     * constructor, so a caller of this constructor gets them from whatever root it passes.
     */
    public CashbackIndicatorBinding(@NonNull ConstraintLayout rootView, @NonNull LinearProgressIndicator indicator, @NonNull TextView cashback, @NonNull TextView progress, @NonNull TextView timeLeft, @NonNull ImageView timeOutIcon, @NonNull LottieAnimationView successAnim, @NonNull LottieAnimationView progressUpAnim) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.cashback = cashback;
        this.progress = progress;
        this.timeLeft = timeLeft;
        this.timeOutIcon = timeOutIcon;
        this.successAnim = successAnim;
        this.progressUpAnim = progressUpAnim;
        // These three lookups happen here, not in bind, so a layout without them still binds; each
        // field then holds whatever findChildViewById returned for that id.
        this.background = ViewBindings.findChildViewById(rootView, R.id.background);
        this.backgroundSuccess = ViewBindings.findChildViewById(rootView, R.id.backgroundSuccess);
        this.collectedProgress = ViewBindings.findChildViewById(rootView, R.id.collectedProgress);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CashbackIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root stays unattached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashbackIndicatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so that inflate returns the inflated root rather than the
        // parent; when attachToParent is true, the root is added afterwards, which needs parent to
        // be non-null.
        View root = inflater.inflate(R.layout.cashback_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashbackIndicatorBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            // Only the seven views passed to the constructor are checked here, in this order, with
            // id tracking the current one. If indicator, cashback and progress are found but
            // timeLeft is missing, the break leaves id at R.id.timeLeft and the message names it;
            // background, backgroundSuccess and collectedProgress never cause this error.
            id = R.id.indicator;
            LinearProgressIndicator indicator = ViewBindings.findChildViewById(view, id);
            if (indicator == null) {
                break found;
            }
            id = R.id.cashback;
            TextView cashback = ViewBindings.findChildViewById(view, id);
            if (cashback == null) {
                break found;
            }
            id = R.id.progress;
            TextView progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break found;
            }
            id = R.id.timeLeft;
            TextView timeLeft = ViewBindings.findChildViewById(view, id);
            if (timeLeft == null) {
                break found;
            }
            id = R.id.timeOutIcon;
            ImageView timeOutIcon = ViewBindings.findChildViewById(view, id);
            if (timeOutIcon == null) {
                break found;
            }
            id = R.id.successAnim;
            LottieAnimationView successAnim = ViewBindings.findChildViewById(view, id);
            if (successAnim == null) {
                break found;
            }
            id = R.id.progressUpAnim;
            LottieAnimationView progressUpAnim = ViewBindings.findChildViewById(view, id);
            if (progressUpAnim == null) {
                break found;
            }
            // Reached only when all seven required lookups succeeded; the cast throws
            // ClassCastException if the bound view is not a ConstraintLayout.
            return new CashbackIndicatorBinding((ConstraintLayout) view, indicator, cashback, progress, timeLeft, timeOutIcon, successAnim, progressUpAnim);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
