/*
 * Binds the card-side layout to typed fields: its uploaded mark, its button, its hint container,
 * the hint text and the title. Inflating builds the layout's view tree, optionally adds it to a
 * parent, and hands the root to bind. bind finds the five children by id in the order they are
 * declared and stops at the first one that is absent, throwing with that child's resource name.
 * The root is never looked up; it is cast to ConstraintLayout. Three of the children are kept as
 * plain View and the other two as TextView.
 */
package app.cardverification.databinding;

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
 * View binding of card_side.xml: its root and the child views that its users read.
 */
public final class CardSideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View verifySideUploaded;

    @NonNull
    public final View verifySideButton;

    @NonNull
    public final View verifySideHintContainer;

    @NonNull
    public final TextView verifySideHint;

    @NonNull
    public final TextView title;

    public CardSideBinding(@NonNull ConstraintLayout rootView, @NonNull View verifySideUploaded, @NonNull View verifySideButton, @NonNull View verifySideHintContainer, @NonNull TextView verifySideHint, @NonNull TextView title) {
        this.rootView = rootView;
        this.verifySideUploaded = verifySideUploaded;
        this.verifySideButton = verifySideButton;
        this.verifySideHintContainer = verifySideHintContainer;
        this.verifySideHint = verifySideHint;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root has no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSideBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout's own root, which bind
        // needs; attaching happens by hand below.
        View root = inflater.inflate(R.layout.card_side, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child; this throws if attachToParent is true but
            // parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSideBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // id always holds the child being looked up when the block is left, so the error below
        // names that child; if verifySideHint is missing, title is never searched for.
        found: {
            id = R.id.verifySideUploaded;
            View verifySideUploaded = ViewBindings.findChildViewById(view, id);
            if (verifySideUploaded == null) {
                break found;
            }
            id = R.id.verifySideButton;
            View verifySideButton = ViewBindings.findChildViewById(view, id);
            if (verifySideButton == null) {
                break found;
            }
            id = R.id.verifySideHintContainer;
            View verifySideHintContainer = ViewBindings.findChildViewById(view, id);
            if (verifySideHintContainer == null) {
                break found;
            }
            id = R.id.verifySideHint;
            TextView verifySideHint = ViewBindings.findChildViewById(view, id);
            if (verifySideHint == null) {
                break found;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            // Fails with ClassCastException unless the layout's root is a ConstraintLayout.
            return new CardSideBinding((ConstraintLayout) view, verifySideUploaded, verifySideButton, verifySideHintContainer, verifySideHint, title);
        }
        // The message carries the full package:type/entry name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
