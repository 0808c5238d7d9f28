/*
 * Binds the trailing layout to typed fields. inflate builds the view tree and passes its root to
 * bind, which requires seventeen children by id in a fixed order. bind then either builds the
 * binding through the full constructor or throws, naming the first id it could not find. A second
 * constructor takes only the root and profitInfo and finds the other sixteen children under the
 * root with View.findViewById before delegating to the full one, so both paths store the same set
 * of fields.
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
 * View binding of trailing.xml: its root and the child views that its users read.
 */
public final class TrailingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The one child besides the root that the short constructor takes as a parameter rather than
     * finding itself.
     */
    @NonNull
    public final View profitInfo;

    @NonNull
    public final View content;

    @NonNull
    public final View rootContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View minus;

    @NonNull
    public final View plus;

    @NonNull
    public final TextView amount;

    @NonNull
    public final View direction;

    @NonNull
    public final View actionButton;

    @NonNull
    public final View progress;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView primaryValue;

    @NonNull
    public final TextView secondaryValue;

    @NonNull
    public final TextView leftActionTitle;

    @NonNull
    public final TextView rightActionTitle;

    @NonNull
    public final View popupContainer;

    /** Finds the panel's other views under [rootView]. */
    public TrailingBinding(@NonNull ConstraintLayout rootView, @NonNull View profitInfo) {
        // The arguments are evaluated left to right before delegation, matching the full
        // constructor's parameter order one for one; View.findViewById also checks rootView
        // itself, not only its descendants.
        this(rootView, profitInfo, rootView.findViewById(R.id.content), rootView.findViewById(R.id.rootContainer), rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.subtitleText), rootView.findViewById(R.id.minus), rootView.findViewById(R.id.plus), rootView.findViewById(R.id.amount), rootView.findViewById(R.id.direction), rootView.findViewById(R.id.actionButton), rootView.findViewById(R.id.progress), rootView.findViewById(R.id.header), rootView.findViewById(R.id.primaryValue), rootView.findViewById(R.id.secondaryValue), rootView.findViewById(R.id.leftActionTitle), rootView.findViewById(R.id.rightActionTitle), rootView.findViewById(R.id.popupContainer));
    }

    /**
     * Stores references exactly as given; this constructor does no lookups or checks of its own.
     */
    public TrailingBinding(@NonNull ConstraintLayout rootView, @NonNull View profitInfo, @NonNull View content, @NonNull View rootContainer, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View minus, @NonNull View plus, @NonNull TextView amount, @NonNull View direction, @NonNull View actionButton, @NonNull View progress, @NonNull TextView header, @NonNull TextView primaryValue, @NonNull TextView secondaryValue, @NonNull TextView leftActionTitle, @NonNull TextView rightActionTitle, @NonNull View popupContainer) {
        this.rootView = rootView;
        this.profitInfo = profitInfo;
        this.content = content;
        this.rootContainer = rootContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.minus = minus;
        this.plus = plus;
        this.amount = amount;
        this.direction = direction;
        this.actionButton = actionButton;
        this.progress = progress;
        this.header = header;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.leftActionTitle = leftActionTitle;
        this.rightActionTitle = rightActionTitle;
        this.popupContainer = popupContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout type, so callers get the root without a cast.
        return rootView;
    }

    @NonNull
    public static TrailingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root stays detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrailingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies layout params. The
        // attaching happens in addView below, and bind always receives the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.trailing, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrailingBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Lookups run in field order and the block is left at the first miss, so with several
        // children absent only the earliest one, such as profitInfo before content, is named.
        found: {
            id = R.id.profitInfo;
            View profitInfo = ViewBindings.findChildViewById(view, id);
            if (profitInfo == null) {
                break found;
            }
            id = R.id.content;
            View content = ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break found;
            }
            id = R.id.rootContainer;
            View rootContainer = ViewBindings.findChildViewById(view, id);
            if (rootContainer == null) {
                break found;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break found;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break found;
            }
            id = R.id.minus;
            View minus = ViewBindings.findChildViewById(view, id);
            if (minus == null) {
                break found;
            }
            id = R.id.plus;
            View plus = ViewBindings.findChildViewById(view, id);
            if (plus == null) {
                break found;
            }
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(view, id);
            if (amount == null) {
                break found;
            }
            id = R.id.direction;
            View direction = ViewBindings.findChildViewById(view, id);
            if (direction == null) {
                break found;
            }
            id = R.id.actionButton;
            View actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break found;
            }
            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break found;
            }
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break found;
            }
            id = R.id.primaryValue;
            TextView primaryValue = ViewBindings.findChildViewById(view, id);
            if (primaryValue == null) {
                break found;
            }
            id = R.id.secondaryValue;
            TextView secondaryValue = ViewBindings.findChildViewById(view, id);
            if (secondaryValue == null) {
                break found;
            }
            id = R.id.leftActionTitle;
            TextView leftActionTitle = ViewBindings.findChildViewById(view, id);
            if (leftActionTitle == null) {
                break found;
            }
            id = R.id.rightActionTitle;
            TextView rightActionTitle = ViewBindings.findChildViewById(view, id);
            if (rightActionTitle == null) {
                break found;
            }
            id = R.id.popupContainer;
            View popupContainer = ViewBindings.findChildViewById(view, id);
            if (popupContainer == null) {
                break found;
            }
            // Reached only when all seventeen lookups succeed; the bound view must itself be a
            // ConstraintLayout or the cast throws a ClassCastException.
            return new TrailingBinding((ConstraintLayout) view, profitInfo, content, rootContainer, titleText, subtitleText, minus, plus, amount, direction, actionButton, progress, header, primaryValue, secondaryValue, leftActionTitle, rightActionTitle, popupContainer);
        }
        // id is always a real R.id value here, since each break follows its assignment. For
        // example, with everything up to amount present and direction absent, id is R.id.direction
        // and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
