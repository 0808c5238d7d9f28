/*
 * FeedAdapter calls this on each bind with the view type computed for that position.
 */
package app.feed.adapter;

import com.quavenor.feed.feedlist.FeedAdapterItem;

public interface FeedItemBinder {
    void bind(FeedViewHolder holder, FeedAdapterItem item, int viewType);
}
