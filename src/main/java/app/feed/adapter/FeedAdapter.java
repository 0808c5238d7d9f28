/*
 * Feeds a RecyclerView from items, a list of FeedAdapterItem wrappers, and uses either card or
 * compact layouts. configureLayouts must run before the first bind or view creation, because it
 * installs the binder and view-holder factory that onBindViewHolder and onCreateViewHolder
 * delegate to, and both fields are null until then. toAdapterItems builds wrappers from raw feed
 * items, attaching asset display data from the shared map and a blocked flag, but it returns a new
 * list and leaves items unchanged. View types come from each item's content type, and stable ids
 * come from its feed item id.
 */
package app.feed.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.ui.CardFeedItemBinder;
import app.feed.ui.CardFeedViewHolderFactory;

import com.quavenor.asset.mediators.AssetDisplayData;
import com.quavenor.core.microservices.feed.response.FeedItem;
import com.quavenor.feed.FeedHost;
import com.quavenor.feed.feedlist.FeedAdapterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import app.feed.compact.CompactFeedItemBinder;
import app.feed.compact.CompactFeedViewHolderFactory;

/**
 * RecyclerView adapter for feed items, with card or compact layouts.
 */
public final class FeedAdapter extends RecyclerView.Adapter {
    public final FeedHost feedHost;
    public FeedItemBinder binder;
    public FeedViewHolderFactory viewHolderFactory;
    public final ArrayList items = new ArrayList();
    @NonNull
    public final HashMap assetDisplayData = new HashMap();

    public FeedAdapter(FeedHost feedHost) {
        this.feedHost = feedHost;
        // With stable ids, RecyclerView tracks holders by getItemId, so every feed item id in
        // items must be unique.
        this.setHasStableIds(true);
    }

    /**
     * true selects the card binder and factory and false the compact ones, and the two are always
     * replaced as a pair so that they match.
     */
    public final void configureLayouts(boolean isCardFeedEnabled) {
        if (isCardFeedEnabled) {
            binder = new CardFeedItemBinder();
            viewHolderFactory = new CardFeedViewHolderFactory(feedHost);
        } else {
            binder = new CompactFeedItemBinder();
            CompactFeedViewHolderFactory compactFactory = new CompactFeedViewHolderFactory();
            // The compact factory takes no constructor arguments, so its host is assigned after
            // construction and before it is stored.
            compactFactory.feedHost = feedHost;
            viewHolderFactory = compactFactory;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        return ((FeedAdapterItem) items.get(position)).feedItem.getId();
    }

    @Override
    public final int getItemViewType(int position) {
        // Maps content type to view type: "video" is 1, "article" is 2 and "tweet" is 3. Any other
        // value, including null, gives -1, because equals is called on the literal.
        String contentType = ((FeedAdapterItem) items.get(position)).feedItem.getContentType();
        if ("video".equals(contentType)) {
            return 1;
        } else if ("tweet".equals(contentType)) {
            return 3;
        } else if ("article".equals(contentType)) {
            return 2;
        } else {
            return -1;
        }
    }

    @NonNull
    public final ArrayList toAdapterItems(@NonNull List feedItems, @NonNull HashSet blockedUserIds) {
        // This local shadows the items field, so the result is a separate list presized to the
        // input.
        ArrayList items = new ArrayList(feedItems.size());

        for (int i = 0; i < feedItems.size(); ++i) {
            FeedItem feedItem = (FeedItem) feedItems.get(i);
            AssetDisplayData assetDisplayData = null;
            com.quavenor.core.microservices.feed.response.FeedButton feedButton = feedItem.getButton();
            if (feedButton != null) {
                // An item without a button, or whose button asset id has no entry in the map, gets
                // null display data.
                assetDisplayData = (AssetDisplayData) this.assetDisplayData.get(feedButton.getAssetId());
            }

            boolean isBlocked = blockedUserIds.contains(feedItem.getId());
            items.add(new FeedAdapterItem(feedItem, isBlocked, assetDisplayData));
        }

        return items;
    }

    // Binds the adapter item to the view holder through the current binder, passing its view type.
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds for holders made by onCreateViewHolder, since the factory returns
        // FeedViewHolder.
        FeedViewHolder viewHolder = (FeedViewHolder) holder;
        FeedAdapterItem item = (FeedAdapterItem) items.get(position);
        // The view type is recomputed from the position rather than read from the holder, so it
        // reflects the item now at that position.
        int viewType = getItemViewType(position);
        binder.bind(viewHolder, item, viewType);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type, including -1 for unknown content, goes to the current factory, which
        // must handle it.
        return viewHolderFactory.createViewHolder(viewType, parent);
    }
}
