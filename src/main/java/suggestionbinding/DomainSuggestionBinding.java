/*
 * Wraps the domain suggestion layout, whose root view is itself the RecyclerView, so rootView and
 * domainSuggestionRV hold the same object. Both inflate methods turn the layout into a view and
 * pass its root to bind, which casts it and builds the binding; callers reach the list through
 * either field or getRoot.
 */
package suggestionbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.quavenor.R;

/**
 * View binding of domain_suggestion.xml: its root and the child views that its users read.
 */
public final class DomainSuggestionBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView domainSuggestionRV;

    public DomainSuggestionBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView domainSuggestionRV) {
        this.rootView = rootView;
        this.domainSuggestionRV = domainSuggestionRV;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DomainSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DomainSuggestionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand only when asked; with attachToParent true
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.domain_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DomainSuggestionBinding bind(@NonNull View view) {
        {
            // A root of any type other than RecyclerView throws ClassCastException here.
            RecyclerView domainSuggestionRV = (RecyclerView) view;
            return new DomainSuggestionBinding((RecyclerView) view, domainSuggestionRV);
        }
    }
}
