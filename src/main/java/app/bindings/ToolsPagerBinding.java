/*
 * Binds the tools_pager layout: a LinearLayout root holding a TabLayout, a ViewPager and a
 * searchContent view. bind resolves them in that order and throws naming the first missing id.
 * Both inflate overloads end in bind.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.quavenor.R;

/**
 * View binding of tools_pager.xml: its root and the child views that its users read.
 */
public final class ToolsPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager pager;

    /**
     * Typed as plain View, so any view class under the searchContent id binds.
     */
    @NonNull
    public final View searchContent;

    public ToolsPagerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager pager, @NonNull View searchContent) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.searchContent = searchContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolsPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolsPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root, which bind needs.
        // Attaching by hand means attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.tools_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolsPagerBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break found;
            }
            id = R.id.pager;
            // If the view with id pager is not an androidx ViewPager, this assignment fails with
            // ClassCastException rather than reaching the throw.
            ViewPager pager = ViewBindings.findChildViewById(view, id);
            if (pager == null) {
                break found;
            }
            id = R.id.searchContent;
            View searchContent = ViewBindings.findChildViewById(view, id);
            if (searchContent == null) {
                break found;
            }
            // The cast needs the layout root to be a LinearLayout.
            return new ToolsPagerBinding((LinearLayout) view, tabLayout, pager, searchContent);
        }
        // Reached only by break. With tabLayout and pager present but searchContent missing, the
        // message ends in id/searchContent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
