/*
 * Maps each row item to a view type by its kind, creates the matching holder for that type, and
 * binds the item through that holder. The fragment and this adapter are passed to every holder at
 * creation, and the four colors are resolved once when the adapter is built.
 */
package com.quavenor.assets.horizontal.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.assets.list.AssetExpirationViewHolder
import app.assets.list.AssetViewHolder
import app.assets.list.OptionClosedViewHolder
import callbacks.AssetExpirationItem
import callbacks.AssetItem
import callbacks.AssetListItem
import callbacks.OptionClosedItem
import com.quavenor.R
import com.quavenor.assets.horizontal.AssetsFragment
import recycler.DiffListAdapter

/**
 * The rows of the asset list: one kind of row per kind of item. The colors of prices and changes
 * are read once from the fragment's resources.
 */
class AssetItemsAdapter(private val fragment: AssetsFragment) : DiffListAdapter<AssetListItem>() {

    /**
     * Read at construction with requireContext, so the adapter must be built while the fragment is
     * attached, as in onCreateView; otherwise requireContext throws.
     */
    val plusColor: Int = ContextCompat.getColor(fragment.requireContext(), R.color.positive)
    val minusColor: Int = ContextCompat.getColor(fragment.requireContext(), R.color.negative)
    val neutralColor: Int = ContextCompat.getColor(fragment.requireContext(), R.color.neutral)
    val accentColor: Int = ContextCompat.getColor(fragment.requireContext(), R.color.text_contrast)

    /**
     * No else branch, so the three kinds must cover every AssetListItem for this to compile.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AssetItem -> TYPE_ASSET
        is AssetExpirationItem -> TYPE_EXPIRATION
        is OptionClosedItem -> TYPE_CLOSED
    }

    /**
     * Any other type, TYPE_ASSET included, gets a plain AssetViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_EXPIRATION -> AssetExpirationViewHolder(fragment, parent, this)
        TYPE_CLOSED -> OptionClosedViewHolder(fragment, parent, this)
        else -> AssetViewHolder(fragment, parent, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType chose the holder from this same item; an
        // OptionClosedItem gives type 2, hence an OptionClosedViewHolder.
        when (val item = getItem(position)) {
            is AssetItem -> (holder as AssetViewHolder).apply { bindItem(item); bind(item) }
            is AssetExpirationItem -> (holder as AssetExpirationViewHolder).apply { bindItem(item); bind(item) }
            is OptionClosedItem -> (holder as OptionClosedViewHolder).apply { bindItem(item); bind(item) }
        }
    }

    private companion object {
        const val TYPE_ASSET = 0
        const val TYPE_EXPIRATION = 1
        const val TYPE_CLOSED = 2
    }
}
