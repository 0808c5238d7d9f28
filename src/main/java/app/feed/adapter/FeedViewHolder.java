/*
 * Base feed holder: subclasses must implement bind for an item, and may override onViewRecycled,
 * which does nothing by default.
 */
package app.feed.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavenor.feed.feedlist.FeedAdapterItem;

public abstract class FeedViewHolder extends RecyclerView.ViewHolder {
    public FeedViewHolder(View view) {
        super(view);
    }

    public abstract void bind(FeedAdapterItem item);

    public void onViewRecycled() {
    }
}
