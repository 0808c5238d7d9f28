/*
 * Creates feed holders, and FeedAdapter hands it every view type, including -1.
 */
package app.feed.adapter;

import android.view.ViewGroup;

public interface FeedViewHolderFactory {
    FeedViewHolder createViewHolder(int viewType, ViewGroup parent);
}
