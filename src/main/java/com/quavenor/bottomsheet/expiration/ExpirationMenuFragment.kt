package com.quavenor.bottomsheet.expiration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.OptionInstrumentRepository
import app.adapter.AdapterItem
import app.adapter.AdapterItemData
import app.asset.arguments.ArgumentSupplier
import app.asset.arguments.ExpirationMenuAdapterDelegate
import app.dispatch.AssetRepository
import com.quavenor.R
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.microservices.pricing.response.OptionInstrument
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.asset.mediators.AssetParams
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

/**
 * The menu of expiration types for the assets of some instrument types; it is opened with those
 * types ([AssetParams]) under "ARG_ASSET_TYPES". Its rows ([ExpirationMenuAdapterDelegate]) are the
 * expiration periods of the option instruments that the server lists for those types' assets
 * ([OptionInstrumentRepository]), shortest first; a tap on one picks it for the asset list.
 */
class ExpirationMenuFragment : IQFragment() {

    /** The asset params the menu was opened with, read from its arguments on first use. */
    val assetParams: Lazy<AssetParams> = lazy { ArgumentSupplier(this, 0).invoke() as AssetParams }

    private var expirations: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = Rows(ExpirationMenuAdapterDelegate(this))
        // The kept assets of the types, then the expirations of their option instruments as the server lists them.
        val assets = Flowable.combineLatest(assetParams.value.instrumentTypes.map { AssetRepository.assetsStream(it) }) { all -> all.flatMap { it as List<*> } }
        expirations = assets.switchMap { list ->
            if (list.isEmpty()) Flowable.just(emptyList())
            else Flowable.combineLatest(list.map { OptionInstrumentRepository.getInstrumentsForAsset(it as Asset) }) { sets ->
                sets.flatMap { it as Set<*> }.map { ExpirationType.fromValue((it as OptionInstrument).expirationPeriod()) }
                    .distinct().sortedBy { it.value }.map { ExpirationItem(it) }
            }
        }.observeOn(RxSchedulers.mainScheduler).subscribe({ rows.submitList(it) }, { rows.submitList(emptyList<AdapterItem>()) })
        return RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = rows }
    }

    override fun onDestroyView() {
        expirations?.dispose()
        expirations = null
        super.onDestroyView()
    }

    /** The rows of the menu, each made and bound by [delegate]. */
    private class Rows(private val delegate: ExpirationMenuAdapterDelegate) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdapterItemData {
        override var items: List<AdapterItem> = emptyList()

        override fun submitList(list: List<*>?) {
            items = list.orEmpty().filterIsInstance<AdapterItem>()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = delegate.createViewHolder(parent, this as AdapterItemData)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = delegate.bind(holder, items[position])
    }

    companion object {
        const val ARG_ASSET_TYPES = "ARG_ASSET_TYPES"

        /** A row of the menu: one expiration type to choose. */
        data class ExpirationItem(val expirationType: ExpirationType) : AdapterItem {
            override val layoutRes: Int get() = R.layout.expiration_item

            override val id: Any get() = expirationType

            override val stableId: Long get() = expirationType.value
        }

        /** The menu for the instrument types of [params]. */
        @JvmStatic
        fun navEntry(params: AssetParams): NavigatorEntry =
            NavigatorEntry.from(ExpirationMenuFragment::class.java, Bundle().apply { putParcelable(ARG_ASSET_TYPES, params) })
    }
}
