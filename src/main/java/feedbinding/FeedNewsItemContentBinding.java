package feedbinding;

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
 * View binding of feed_news_item_content.xml: its root, which is also [container], and the child
 * views that its users read.
 */
public final class FeedNewsItemContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView body;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView label;

    public FeedNewsItemContentBinding(@NonNull FrameLayout rootView, @NonNull TextView body, @NonNull FrameLayout container, @NonNull TextView label) {
        this.rootView = rootView;
        this.body = body;
        this.container = container;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedNewsItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedNewsItemContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feed_news_item_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedNewsItemContentBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        found: {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(view, id);
            if (body == null) {
                break found;
            }
            // The container is the root itself: an <include> may give the root another id.
            FrameLayout container = (FrameLayout) view;
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break found;
            }
            return new FeedNewsItemContentBinding((FrameLayout) view, body, container, label);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
