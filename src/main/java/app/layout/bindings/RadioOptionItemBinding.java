/*
 * Binds a single option row: its FrameLayout root, a container view and the option text. bind
 * resolves the container and then the text, and throws naming the first id it cannot find.
 */
package app.layout.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of radio_option_item.xml: its root and the child views that its users read.
 */
public final class RadioOptionItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View optionContainer;

    @NonNull
    public final TextView optionText;

    public RadioOptionItemBinding(@NonNull FrameLayout rootView, @NonNull View optionContainer, @NonNull TextView optionText) {
        this.rootView = rootView;
        this.optionContainer = optionContainer;
        this.optionText = optionText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with the parent but attachToParent false gives the root layout params from that
     * parent while returning the root itself, not the parent. A true flag then adds it and needs a
     * non-null parent.
     */
    @NonNull
    public static RadioOptionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.radio_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioOptionItemBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.optionContainer;
            // The container is typed as a plain View, so any view class carrying this id is
            // accepted.
            View optionContainer = ViewBindings.findChildViewById(view, id);
            if (optionContainer == null) {
                break found;
            }
            id = R.id.optionText;
            TextView optionText = ViewBindings.findChildViewById(view, id);
            if (optionText == null) {
                break found;
            }
            // The binding keeps view references only; it holds no listeners or state of its own.
            return new RadioOptionItemBinding((FrameLayout) view, optionContainer, optionText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
