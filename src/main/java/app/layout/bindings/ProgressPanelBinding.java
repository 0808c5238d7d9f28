/*
 * Ties a panel layout to typed fields; its FrameLayout root holds a loading progress bar and a
 * message text view. bind needs both children and searches for the bar first and the message view
 * second. It returns a binding only when both exist, and otherwise throws a NullPointerException
 * naming the missing view's resource.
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

public final class ProgressPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final TextView messageView;

    public ProgressPanelBinding(@NonNull FrameLayout rootView,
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
    public static ProgressPanelBinding bind(@NonNull View view) {
        // Casting the root means bind must be handed the FrameLayout at the top of the layout; the
        // same object fills both rootView and contentFrame.
        FrameLayout contentFrame = (FrameLayout) view;
        // Updated to each ID just before its lookup, so the error message always names the lookup
        // that failed, such as the message view when only it is missing.
        int id = R.id.progressBar;
        ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
        if (progressBar != null) {
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(view, R.id.messageView);
            if (messageView != null) {
                return new ProgressPanelBinding(contentFrame, contentFrame, progressBar, messageView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id))
        );
    }

}
