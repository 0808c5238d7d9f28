/*
 * Builds a multi-link URL for a pending option order by writing the order's fields into fixed
 * query parameters. Only the direction and the minimum profit need conversion logic.
 */
package pending.link

import com.quavenor.config.Config
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.Assert
import com.quavenor.deeplink.data.OpenEllaTorOrder
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrder
import com.quavenor.option_pending_orders.common.data.models.EllaTorOrderDirection
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * The implementation of the [PendingOrderLinkBuilder] interface
 * which creates the multi-link to a pending order.
 */
class UrlPendingOrderLinkBuilder(
    val config: Config
) : PendingOrderLinkBuilder {
    override fun buildLink(order: EllaTorOrder): String {
        val directionStr = when (order.direction) {
            EllaTorOrderDirection.CALL -> "call"
            EllaTorOrderDirection.PUT -> "put"
            // An unknown direction reports an assertion failure but still yields a link, with an
            // empty direction value.
            EllaTorOrderDirection.UNKNOWN ->
                "".also { Assert.instance.fail("direction is unknown") }
        }

        // A null minProfit leaves min_profit out of the query. When present, it is URL-encoded,
        // because a leading "+" from showSign would otherwise be read as a space.
        val minProfitStr = order.minProfit?.let {
            AmountFormatter.formatAmount(
                it,
                showSign = true
            )
        }

        val openAtStr = OpenEllaTorOrder.DATE_FORMAT.format(order.openAt)
        val expireAtStr = OpenEllaTorOrder.DATE_FORMAT.format(order.expireAt)
        // Milliseconds become whole seconds, truncated: 90500 gives 90.
        val expirationSizeStr = TimeUnit.MILLISECONDS.toSeconds(order.expirationPeriod)

        return buildString {
            append("https://api.broker.example/v1/multi-links/option-pending-order?")
            append("instrument_type=${order.instrumentType.serverValue}").append("&")
            append("active_id=${order.activeId}").append("&")
            append("direction=$directionStr").append("&")
            minProfitStr?.run { append("min_profit=${URLEncoder.encode(minProfitStr, "UTF-8")}").append("&") }
            append("open_at=$openAtStr").append("&")
            append("expire_at=$expireAtStr").append("&")
            append("expiration_size=$expirationSizeStr")
        }
    }
}
