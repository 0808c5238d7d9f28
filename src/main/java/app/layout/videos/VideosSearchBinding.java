/*
 * Binds the search header layout: its root, the search container, the close and search buttons,
 * the title and the text input. bind looks up the five children in that order and returns a
 * binding only when all of them are found, so callers can use every field without null checks.
 */
package app.layout.videos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of videos_search.xml: its root and the child views that its users read.
 */
public final class VideosSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View searchLayout;

    @NonNull
    public final View btnCloseSearch;

    @NonNull
    public final View btnSearch;

    @NonNull
    public final TextView title;

    @NonNull
    public final EditText searchInput;

    public VideosSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View searchLayout, @NonNull View btnCloseSearch, @NonNull View btnSearch, @NonNull TextView title, @NonNull EditText searchInput) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
        this.btnCloseSearch = btnCloseSearch;
        this.btnSearch = btnSearch;
        this.title = title;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Works like the three-argument form with a null parent and no attaching; the root comes back
     * unattached.
     */
    @NonNull
    public static VideosSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideosSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the new root while the parent's layout params
        // still apply. A true flag then calls addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.videos_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideosSearchBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Breaking out of this block skips the return and reaches the throw, so bind never builds
        // a binding with a missing view.
        found: {
            id = R.id.searchLayout;
            View searchLayout = ViewBindings.findChildViewById(view, id);
            if (searchLayout == null) {
                break found;
            }
            id = R.id.btnCloseSearch;
            View btnCloseSearch = ViewBindings.findChildViewById(view, id);
            if (btnCloseSearch == null) {
                break found;
            }
            id = R.id.btnSearch;
            View btnSearch = ViewBindings.findChildViewById(view, id);
            if (btnSearch == null) {
                break found;
            }
            // title and searchInput are typed as TextView and EditText, so a view of another class
            // with the same id fails the assignment with ClassCastException.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(view, id);
            if (searchInput == null) {
                break found;
            }
            return new VideosSearchBinding((ConstraintLayout) view, searchLayout, btnCloseSearch, btnSearch, title, searchInput);
        }
        // When only searchLayout and btnCloseSearch are present, id holds btnSearch, and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
