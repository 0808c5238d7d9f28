/*
 * Binds the indicators_search layout in two steps: the base binding first resolves the root, the
 * search field and the list, then this class looks up the cancel button itself. The same EditText
 * and RecyclerView are then reachable under two names each: searchInput and searchField, toolsList
 * and list.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * The indicators search layout as the tools screen reads it. searchField and list are the views that the base binding, which the search listeners take, holds as searchInput and toolsList.
 */
public final class IndicatorsSearchBinding extends databinding.IndicatorsSearchBinding {
    @NonNull
    public final EditText searchField;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final View btnCancel;

    public IndicatorsSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput, @NonNull RecyclerView toolsList, @NonNull View btnCancel) {
        super(rootView, searchInput, toolsList);
        this.searchField = searchInput;
        this.list = toolsList;
        this.btnCancel = btnCancel;
    }

    @NonNull
    public static IndicatorsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorsSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.indicators_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorsSearchBinding bind(@NonNull View view) {
        // Any failure of the base bind comes out of this call, before btnCancel is looked up.
        databinding.IndicatorsSearchBinding base = databinding.IndicatorsSearchBinding.bind(view);
        int id = 0;
        found: {
            id = R.id.btnCancel;
            View btnCancel = ViewBindings.findChildViewById(view, id);
            if (btnCancel == null) {
                break found;
            }
            // The root comes from the base binding rather than from a cast of view, so its type is
            // whatever the base produced.
            return new IndicatorsSearchBinding(base.getRoot(), base.searchInput, base.toolsList, btnCancel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
