/*
 * Turns the feed row's header layout into typed fields for its reaction button, counter and icon.
 * The inflate methods create the header and optionally add it to a parent, then call bind on it.
 * bind finds the three children under the root and throws naming the first one that is missing.
 * FeedNewsItemBinding.bind calls bind on the header view it finds, rather than inflating a new
 * one.
 */
package feedbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of feed_news_item_header.xml: its root and the child views that its users read.
 */
public final class FeedNewsItemHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout reactionButton;

    @NonNull
    public final TextView reactionCounter;

    @NonNull
    public final ImageView reactionIcon;

    public FeedNewsItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout reactionButton, @NonNull TextView reactionCounter, @NonNull ImageView reactionIcon) {
        this.rootView = rootView;
        this.reactionButton = reactionButton;
        this.reactionCounter = reactionCounter;
        this.reactionIcon = reactionIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedNewsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedNewsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The header itself is returned and used as bind's root, then added by hand; parent must
        // not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.feed_news_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedNewsItemHeaderBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Lookups run in the order button, counter, icon, and id always holds the one being
        // searched, so the error names the first missing view.
        found: {
            id = R.id.reactionButton;
            LinearLayout reactionButton = ViewBindings.findChildViewById(view, id);
            if (reactionButton == null) {
                break found;
            }
            id = R.id.reactionCounter;
            TextView reactionCounter = ViewBindings.findChildViewById(view, id);
            if (reactionCounter == null) {
                break found;
            }
            id = R.id.reactionIcon;
            ImageView reactionIcon = ViewBindings.findChildViewById(view, id);
            if (reactionIcon == null) {
                break found;
            }
            // The header's root must be a LinearLayout, or this cast throws a ClassCastException.
            return new FeedNewsItemHeaderBinding((LinearLayout) view, reactionButton, reactionCounter, reactionIcon);
        }
        // Only a break reaches this throw, and the resource name of the missing id goes into its
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
