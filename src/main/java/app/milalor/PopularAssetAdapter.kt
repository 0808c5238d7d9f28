/*
 * Shows PopularAssetItem entries as popular-asset rows. Each new row inflates the popular asset
 * layout into a PopularAssetBinding and wraps it in a PopularAssetViewHolder that keeps the
 * fragment for click handling. Binding only assigns the item to the holder's bound property, which
 * draws the row.
 */
package app.milalor

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PopularAssetBinding
import app.lambda.BindingInflater
import com.quavenor.R
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapter
import com.quavenor.fragment.tradingtoday.MilaLorFragment

class PopularAssetAdapter(val callback: MilaLorFragment) : IQAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PopularAssetViewHolder(
            callback,
            BindingInflater.inflate(parent, R.layout.item_traning_today_popular_asset, false) as PopularAssetBinding
        )

    /**
     * The casts expect every item to be a PopularAssetItem and every holder to be a
     * PopularAssetViewHolder; anything else throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PopularAssetViewHolder).bound = getItem(position) as PopularAssetItem
    }
}
