/*
 * One class serves several unrelated callbacks: kind picks the branch and holder is the single
 * captured value, which each branch casts to its own type. Pairing a kind with a holder of another
 * type fails with ClassCastException on the first invoke. Only kinds 0 and 1 return data, and
 * kinds 2 and above return Unit after their side effect.
 */
package app.instruments.functions

import android.widget.TextView
import app.assets.AssetNames
import app.assetviews.AssetViewHolder
import app.common.StringsUtil
import app.config.AppFlags
import app.streams.Stream
import app.ui.FragmentStrings
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.tabs.TabInfo
import com.quavenor.deposit.navigator.DepositNavigatorFragment
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.InstrumentImpl
import com.squareup.picasso.Picasso

/**
 * Kind 0 compares an instrument's status, kind 1 looks up the asset of a tab, kind 2 opens a
 * cashbox item; other kinds bind an asset to its views and throw if [InstrumentType] is not supported.
 */
class AssetViewBinder(
    @JvmField val holder: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val holder = this.holder
        when (kind) {
            0 -> {
                // Gives true when the instrument's status differs from the held status, so a
                // filter built on this branch keeps only instruments whose status would change. A
                // null holder counts as different from any non-null status.
                return (o as InstrumentImpl).status != holder as Instrument.Status?
            }
            1 -> {
                // A tab whose asset id is not a key in the received map gives a null asset here.
                val asset = (o as Map<*, *>)[(holder as TabInfo).instrument.assetId] as Asset?
                return if (asset != null) {
                    Stream.just(asset)
                } else {
                    // With no asset the result is an empty flowable, which completes without
                    // emitting, so downstream sees no item for this tab instead of a null.
                    io.reactivex.internal.operators.flowable.FlowableEmpty.INSTANCE
                }
            }
            2 -> {
                // The item is handed to selectCashboxItem on the deposit navigator held in holder,
                // with false as its second argument.
                val item = o as CashboxItem
                (holder as DepositNavigatorFragment).selectCashboxItem(item, false)
                return Unit
            }
            else -> {
                // A null asset leaves every view untouched and still returns Unit.
                if (o != null) {
                    val asset = o as Asset
                    val request = Picasso.get().load(asset.image)
                    val viewHolder = holder as AssetViewHolder
                    val binding = viewHolder.binding
                    // Picasso loads the asset image into the icon view, and the null argument
                    // means no load callback is given.
                    request.into(binding.icon, null)
                    binding.name.text = AssetNames.getName(asset)
                    val typeView: TextView = binding.type
                    // Only FX_INSTRUMENT gets a type label, taken from one of two string resources
                    // depending on AppFlags.isEnabled(). Any other type throws
                    // IllegalArgumentException after the icon load and the name have already been
                    // set.
                    when (asset.instrumentType) {
                        InstrumentType.FX_INSTRUMENT ->
                            typeView.text = FragmentStrings.getString(
                                viewHolder,
                                if (AppFlags.isEnabled()) 2132083753 else 2132083842
                            )
                        else -> throw IllegalArgumentException(
                            StringsUtil.withPrefix(asset.instrumentType, "Wrong instrument type: ")
                        )
                    }
                }
                return Unit
            }
        }
    }
}
