/*
 * Binds a progress overlay layout, a FrameLayout root holding a loading progress bar and a message
 * text view, to typed fields. bind casts the given view to the root, then looks up the progress
 * bar and then the message view. If either is absent, it throws a NullPointerException whose
 * message names the resource of the first missing one.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavenor.R;

public final class ProgressOverlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final TextView messageView;

    public ProgressOverlayBinding(@NonNull FrameLayout rootView,
                                  @NonNull FrameLayout contentFrame,
                                  @NonNull ContentLoadingProgressBar progressBar,
                                  @NonNull TextView messageView) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressOverlayBinding bind(@NonNull View view) {
        // The root itself serves as the content frame, so rootView and contentFrame end up as the
        // same object.
        FrameLayout contentFrame = (FrameLayout) view;
        // Set before each lookup so that a failure names the view just searched for. For example,
        // if the bar is found but the message view is not, id already points at the message view.
        int id = R.id.progressBar;
        ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
        if (progressBar != null) {
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(view, R.id.messageView);
            if (messageView != null) {
                return new ProgressOverlayBinding(contentFrame, contentFrame, progressBar, messageView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }

}
