/*
 * Binds the conditions layout by calling the base class's bind and re-wrapping the root and
 * RecyclerView it returns in this subclass. inflate builds the view from R.layout.conditions and
 * goes through the same bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * The asset conditions layout. list is the view that the base binding holds as recyclerView.
 */
public final class ConditionsBinding extends conditionsui.ConditionsBinding {
    @NonNull
    public final RecyclerView list;

    public ConditionsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        super(rootView, recyclerView);
        // list and the inherited recyclerView are the same object, so either name reaches one
        // list.
        this.list = recyclerView;
    }

    @NonNull
    public static ConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConditionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConditionsBinding bind(@NonNull View view) {
        // Child lookup and its failures are left to the base bind; this method only copies what
        // that returns.
        conditionsui.ConditionsBinding base = conditionsui.ConditionsBinding.bind(view);
        return new ConditionsBinding(base.getRoot(), base.recyclerView);
    }
}
