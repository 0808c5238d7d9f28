/*
 * Turns the feed news row layout into typed fields. The inflate methods create the row's views and
 * optionally add the root to a parent, then hand the root to bind. bind looks up each child by id
 * under that root. The included content and header blocks get their own bindings, built from the
 * views found here, and the constructor only stores what bind found.
 */
package feedbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.feed.ui.FeedTagsView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.quavenor.R;

/**
 * View binding of feed_news_item.xml: its root, the bindings of its included header and content,
 * and the child views that its users read. It does not implement ViewBinding: that interface's
 * Kotlin property `root` would hide getRoot(), which its Kotlin user calls by that name.
 */
public final class FeedNewsItemBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FeedNewsItemContentBinding content;

    @NonNull
    public final TextView description;

    @NonNull
    public final FeedNewsItemHeaderBinding header;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FeedTagsView tags;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    public FeedNewsItemBinding(@NonNull LinearLayout rootView, @NonNull FeedNewsItemContentBinding content, @NonNull TextView description, @NonNull FeedNewsItemHeaderBinding header, @NonNull ImageView image, @NonNull FeedTagsView tags, @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.description = description;
        this.header = header;
        this.image = image;
        this.tags = tags;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and nothing attached, the XML layout params of the row's root are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedNewsItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the row itself rather than the parent, and bind needs
        // the row as its root; the row is added by hand below, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.feed_news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedNewsItemBinding bind(@NonNull View view) {
        // The id of the lookup under way, named in the error when a child is missing.
        int id = 0;
        // Each lookup sets id before it searches, so a break leaves id at the view that was
        // missing and the throw after the block names it; the first missing child in this order is
        // the one reported.
        found: {
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(view, id);
            if (contentView == null) {
                break found;
            }
            // The content block's own bind throws here if body or label is missing inside it,
            // before the lookups below run.
            FeedNewsItemContentBinding content = FeedNewsItemContentBinding.bind(contentView);
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(view, id);
            if (description == null) {
                break found;
            }
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView == null) {
                break found;
            }
            // As with content, a header lacking a reaction view throws from the header's bind, not
            // from this method.
            FeedNewsItemHeaderBinding header = FeedNewsItemHeaderBinding.bind(headerView);
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break found;
            }
            id = R.id.tags;
            FeedTagsView tags = ViewBindings.findChildViewById(view, id);
            if (tags == null) {
                break found;
            }
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(view, id);
            if (time == null) {
                break found;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break found;
            }
            // The root of feed_news_item must be a LinearLayout; any other root type fails this
            // cast with a ClassCastException instead of the missing-view error.
            return new FeedNewsItemBinding((LinearLayout) view, content, description, header, image, tags, time, title);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
