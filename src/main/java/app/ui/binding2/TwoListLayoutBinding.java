/*
 * Binds a layout that holds two RecyclerViews and a separator view under a ConstraintLayout root.
 * bind looks up six child views by id in a fixed order and throws on the first one missing. It
 * keeps the two lists and the separator; the three TextViews it checks are only required to exist.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**@noinspection unused*/
public final class TwoListLayoutBinding implements ViewBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RecyclerView secondaryListView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Looked up without a cast, so any View class is accepted under the separator's id.
     */
    @NonNull
    public final View separator;

    /**
     * Takes views that are already resolved and does not check them; use bind to verify a layout
     * before wrapping it.
     */
    public TwoListLayoutBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull RecyclerView listView,
                                @NonNull RecyclerView secondaryListView,
                                @NonNull View separator) {
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.secondaryListView = secondaryListView;
        this.separator = separator;
    }

    @NonNull
    public static TwoListLayoutBinding bind(@NonNull View view ) {
        // id is updated before each lookup so that it names the failing view on exit. For example,
        // if the first list and the TextView after it are found but the second list is missing, id
        // is 2131431088 when the exception is thrown.
        int id = 2131428849;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, 2131428849);
        if (listView != null) {
            id = 2131431075;
            // A present view of another class under this id fails the TextView cast with
            // ClassCastException rather than reaching the missing-view exception.
            if ((TextView) ViewBindings.findChildViewById(view, 2131431075) != null) {
                id = 2131431088;
                RecyclerView secondaryListView = (RecyclerView) ViewBindings.findChildViewById(view, 2131431088);
                if (secondaryListView != null) {
                    id = 2131431242;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131431242) != null) {
                        id = 2131431253;
                        View separator = ViewBindings.findChildViewById(view, 2131431253);
                        if (separator != null) {
                            id = 2131431392;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131431392) != null) {
                                // Reached only when all six lookups succeed; the root is cast to
                                // ConstraintLayout, which throws ClassCastException for any other
                                // root class.
                                return new TwoListLayoutBinding((ConstraintLayout)view,
                                        listView,
                                        secondaryListView,
                                        separator);
                            }
                        }
                    }
                }
            }
        }
        // Only a failed check reaches here; the id still set at that point is resolved to its
        // resource name for the NullPointerException message.
        String missingResourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
