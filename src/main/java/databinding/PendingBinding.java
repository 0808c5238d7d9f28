/*
 * Holds typed references to the FrameLayout root of the pending layout and its seven named
 * children, so callers reach them without their own lookups. Both inflate overloads expand
 * R.layout.pending and hand the new root to bind, which finds each child by id and builds the
 * binding only once all seven are present. bind can also wrap a root inflated elsewhere. The
 * references are set once in the constructor, and getRoot returns the view that bind was given.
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
import com.quavenor.core.ui.widget.edittext.strategy.StrategyEditText;
import com.quavenor.widget.numpad.NumPad;

/**
 * View binding of pending.xml, the pending price keyboard: its title, the price field with its
 * plus and minus buttons, the number pad and the cancel button with its title.
 */
public final class PendingBinding implements ViewBinding {
    /**
     * The very view passed to bind, cast to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView buttonTitle;

    @NonNull
    public final View cancelButtom;

    @NonNull
    public final View minusButton;

    @NonNull
    public final NumPad padAmount;

    @NonNull
    public final View plusButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final StrategyEditText value;

    /**
     * Stores the views as given without checking them; bind is the path that guarantees none is
     * null.
     */
    public PendingBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonTitle, @NonNull View cancelButtom,
            @NonNull View minusButton, @NonNull NumPad padAmount, @NonNull View plusButton, @NonNull TextView title,
            @NonNull StrategyEditText value) {
        this.rootView = rootView;
        this.buttonTitle = buttonTitle;
        this.cancelButtom = cancelButtom;
        this.minusButton = minusButton;
        this.padAmount = padAmount;
        this.plusButton = plusButton;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PendingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater makes no LayoutParams for the root, so whoever adds it to
        // a parent later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PendingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so parent only shapes the root's LayoutParams
        // and attaching is done by hand below; when attachToParent is true, parent must not be
        // null or addView throws.
        View root = inflater.inflate(R.layout.pending, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PendingBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // A break leaves id on the first missing child in this order; e.g. if title and value are
        // both absent, the error names title and value is never searched.
        found: {
            id = R.id.buttonTitle;
            TextView buttonTitle = ViewBindings.findChildViewById(view, id);
            if (buttonTitle == null) {
                break found;
            }
            id = R.id.cancelButtom;
            View cancelButtom = ViewBindings.findChildViewById(view, id);
            if (cancelButtom == null) {
                break found;
            }
            id = R.id.minusButton;
            View minusButton = ViewBindings.findChildViewById(view, id);
            if (minusButton == null) {
                break found;
            }
            id = R.id.padAmount;
            NumPad padAmount = ViewBindings.findChildViewById(view, id);
            if (padAmount == null) {
                break found;
            }
            id = R.id.plusButton;
            View plusButton = ViewBindings.findChildViewById(view, id);
            if (plusButton == null) {
                break found;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            id = R.id.value;
            StrategyEditText value = ViewBindings.findChildViewById(view, id);
            if (value == null) {
                break found;
            }
            // Reached only when all seven lookups found a view; the cast throws ClassCastException
            // if the root is not a FrameLayout.
            return new PendingBinding((FrameLayout) view, buttonTitle, cancelButtom, minusButton, padAmount, plusButton,
                    title, value);
        }
        // Only a break reaches here; getResourceName turns the id into its full resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
