/*
 * Holds two RecyclerViews as a ViewBinding, and primaryList is the root view that getRoot returns.
 * secondaryList is reachable only through its field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final RecyclerView secondaryList;

    public ListBinding(@NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList) {
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Only the primary list is returned as the root, so a caller that attaches just the root
        // view gets only primaryList.
        return this.primaryList;
    }
}
