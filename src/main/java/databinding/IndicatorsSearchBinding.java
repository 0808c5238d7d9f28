/*
 * Gives typed access to a search layout: a text input and a RecyclerView under a LinearLayout
 * root. Either inflate builds the view tree and hands it to bind. bind looks up each child by id
 * and stops at the first one missing. Callers that already hold an inflated view can call bind
 * directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of indicators_search.xml: its root and the child views that its users read.
 */
public class IndicatorsSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final RecyclerView toolsList;

    public IndicatorsSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput, @NonNull RecyclerView toolsList) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.toolsList = toolsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndicatorsSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the parent for layout params only, so attaching is done here
        // by addView. Passing true for attachToParent with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.indicators_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorsSearchBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Lookups run in order inside the labelled block, and any break skips the return and
        // reaches the throw. id then holds the id that failed: for example, toolsList when the
        // input is present but the list is not.
        found: {
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(view, id);
            if (searchInput == null) {
                break found;
            }
            id = R.id.toolsList;
            RecyclerView toolsList = ViewBindings.findChildViewById(view, id);
            if (toolsList == null) {
                break found;
            }
            return new IndicatorsSearchBinding((LinearLayout) view, searchInput, toolsList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
