/*
 * Wraps the checked_item layout, whose root view is itself a CheckedTextView. The static inflate
 * methods build the views and then hand them to bind, which wraps the root in a binding.
 */
package questionary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quavenor.R;

/**
 * View binding of checked_item.xml: its root and the child views that its users read.
 */
public final class CheckedItemBinding implements ViewBinding {
    @NonNull
    public final CheckedTextView rootView;

    @NonNull
    public final CheckedTextView checkedText;

    public CheckedItemBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView checkedText) {
        this.rootView = rootView;
        this.checkedText = checkedText;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand when asked. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.checked_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckedItemBinding bind(@NonNull View view) {
        {
            // The root view also serves as checkedText, so both fields hold the same view. If the
            // layout's root is not a CheckedTextView, this cast throws ClassCastException.
            CheckedTextView checkedText = (CheckedTextView) view;
            return new CheckedItemBinding((CheckedTextView) view, checkedText);
        }
    }
}
