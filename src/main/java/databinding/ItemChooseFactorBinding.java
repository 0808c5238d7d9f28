/*
 * Binds a selectable list row: a FrameLayout root with a selection mark image and a title text.
 * inflate builds the row, and bind resolves both children, throwing when either is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of item_choose_factor.xml: its root and the child views that its users read.
 */
public final class ItemChooseFactorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView selectedMark;

    /**
     * Found by the asset_name_text id rather than an id matching the field name, so renaming that
     * id in the layout breaks this lookup.
     */
    @NonNull
    public final TextView textTitle;

    public ItemChooseFactorBinding(@NonNull FrameLayout rootView, @NonNull ImageView selectedMark, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.selectedMark = selectedMark;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseFactorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseFactorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. addView attaches the root when
        // asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_choose_factor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseFactorBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Order matters for the error: a row lacking both children reports selected_mark, since
        // the break happens at the first failed lookup.
        found: {
            id = R.id.selected_mark;
            ImageView selectedMark = ViewBindings.findChildViewById(view, id);
            if (selectedMark == null) {
                break found;
            }
            id = R.id.asset_name_text;
            TextView textTitle = ViewBindings.findChildViewById(view, id);
            if (textTitle == null) {
                break found;
            }
            // Throws ClassCastException if the row's root is not a FrameLayout.
            return new ItemChooseFactorBinding((FrameLayout) view, selectedMark, textTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
