/*
 * Wraps the suggestion row layout, whose root view is itself a TextView, so rootView and
 * domainText are the same object. Both inflate methods turn the layout into a view and pass it to
 * bind, which casts it and builds the binding; the row's text is set through domainText.
 */
package suggestionbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.quavenor.R;

/**
 * View binding of suggestion_item.xml: its root and the child views that its users read.
 */
public final class SuggestionItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView domainText;

    public SuggestionItemBinding(@NonNull TextView rootView, @NonNull TextView domainText) {
        this.rootView = rootView;
        this.domainText = domainText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuggestionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; a true attachToParent then adds the root to parent, which must not
        // be null.
        View root = inflater.inflate(R.layout.suggestion_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuggestionItemBinding bind(@NonNull View view) {
        {
            // A root that is not a TextView throws ClassCastException.
            TextView domainText = (TextView) view;
            return new SuggestionItemBinding((TextView) view, domainText);
        }
    }
}
