package choosebonusui

import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.deposit.dark.bonus.choosebonus.BonusFormatter
import com.quavenor.deposit.dark.bonus.choosebonus.ChooseBonusState
import com.quavenor.deposit_bonus.data.models.AldaFenPreset

/** Makes the choose-bonus list's adapter on each get(), with the item mapper and the shared state. */
class ChooseBonusAdapterFactory(
    @JvmField val itemMapper: javax.inject.Provider<BonusFormatter>,
    @JvmField val state: javax.inject.Provider<ChooseBonusState>
) : javax.inject.Provider<ChooseBonusAdapterFactory.ChooseBonusAdapter> {

    override fun get(): ChooseBonusAdapter = ChooseBonusAdapter(itemMapper.get(), state.get())

    /** The choose-bonus list's adapter: the bonuses' texts written by [itemMapper], in [state]. */
    class ChooseBonusAdapter(@JvmField val itemMapper: BonusFormatter, @JvmField val state: ChooseBonusState) {

        /** Fills [list] with a row of each of [presets] in [currency], the [picked] one selected; a tap hands its bonus to [onPick]. */
        fun bind(list: ViewGroup, currency: CurrencyBilling, presets: List<AldaFenPreset>, picked: AldaFenPreset?, onPick: (AldaFenPreset) -> Unit) {
            list.removeAllViews()
            for (preset in presets) {
                list.addView(TextView(list.context).apply {
                    text = itemMapper.format(preset.percent, currency, preset.limits().minAmount())
                    isSelected = preset == picked
                    setOnClickListener { onPick(preset) }
                })
            }
        }
    }
}
