package infoitems

import com.quavenor.R
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.risks.response.commission.Commission
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Optional
import java.util.Locale

/**
 * A row of an asset's trading conditions: what it is ([title]) and what it stands at ([value]);
 * [id] orders it among the rows.
 */
class AssetConditionItem(val id: Int, val title: String, val value: String) : AssetInfoEvent {
    override fun sortKey(): Any? = id

    /** The rows of the conditions group, each made of what the asset pricing gives. */
    companion object {
        /** The id of the conditions group: it comes before the other groups (the overnight one is 17). */
        const val GROUP_ID = 0

        /** The conditions of an asset as one group, expanded, titled [title]; missing rows are left out. */
        @JvmStatic
        fun group(title: String, rows: List<AssetConditionItem?>): AssetInfoGroup =
            AssetInfoGroup(GROUP_ID, title, rows.filterNotNull(), true)

        /** How long the asset's deals run, as the conditions formatter writes it; no row without it. */
        @JvmStatic
        fun expiration(text: String?): AssetConditionItem? =
            text?.let { AssetConditionItem(1, CoreServices.getString(R.string.asset_conditions_expiration), it) }

        /** The spread in percent (an Optional of a Double); no row while it is unknown. */
        @JvmStatic
        fun spread(spread: Any?): AssetConditionItem? {
            val percent = (spread as? Optional<*>)?.orNull() as? Double ?: return null
            return AssetConditionItem(
                2,
                CoreServices.getString(R.string.asset_conditions_spread),
                String.format(Locale.US, "%.2f%%", percent)
            )
        }

        /** The asset's commission (an Optional of a [Commission]); no row while it has none. */
        @JvmStatic
        fun commission(commission: Any?): AssetConditionItem? {
            val value = (commission as? Optional<*>)?.orNull() as? Commission ?: return null
            return AssetConditionItem(
                3,
                CoreServices.getString(R.string.asset_conditions_commission),
                value.commissionValue().amount.toString()
            )
        }

        /** The deal limit in the balance's currency (a pair of the limit and the [Currency]). */
        @JvmStatic
        fun limit(limit: Any?): AssetConditionItem? {
            val (value, currency) = limit as? Pair<*, *> ?: return null
            val text = if (value is Number && currency is Currency) {
                AmountFormatter.format(value.toDouble(), currency)
            } else {
                value?.toString() ?: return null
            }
            return AssetConditionItem(4, CoreServices.getString(R.string.asset_conditions_deal_limit), text)
        }

        /** The leverage the asset trades with, as 1:N; no row without leverage info. */
        @JvmStatic
        fun leverage(leverage: Any?): AssetConditionItem? {
            val info = leverage as? LeverageInfo ?: return null
            return AssetConditionItem(5, CoreServices.getString(R.string.asset_conditions_leverage), "1:${info.leverage}")
        }

        /** The asset's rate as written for it; no row without it. */
        @JvmStatic
        fun rate(text: Any?): AssetConditionItem? =
            (text as? String)?.let { AssetConditionItem(6, CoreServices.getString(R.string.asset_conditions_rate), it) }
    }
}
