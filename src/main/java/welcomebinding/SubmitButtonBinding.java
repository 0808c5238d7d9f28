/*
 * Binds the submit button layout: a FrameLayout root holding a TextView button and a
 * ContentLoadingProgressBar. Both inflate overloads inflate R.layout.submit_button and hand the
 * root to bind, which finds each child by id. Callers then read the public fields or getRoot.
 */
package welcomebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of submit_button.xml: its root and the child views that its users read.
 */
public final class SubmitButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView button;

    @NonNull
    public final ContentLoadingProgressBar progress;

    public SubmitButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView button, @NonNull ContentLoadingProgressBar progress) {
        this.rootView = rootView;
        this.button = button;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubmitButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubmitButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching is done by hand below so the
        // root can be returned either way.
        View root = inflater.inflate(R.layout.submit_button, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubmitButtonBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // A failed lookup breaks out to the throw below, with id still holding the id that was
        // missed. For example, if R.id.progress is absent, the message names the progress id.
        found: {
            id = R.id.button;
            TextView button = ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break found;
            }
            id = R.id.progress;
            ContentLoadingProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress == null) {
                break found;
            }
            // The cast requires the bound view to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new SubmitButtonBinding((FrameLayout) view, button, progress);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
