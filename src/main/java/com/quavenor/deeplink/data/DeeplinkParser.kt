package com.quavenor.deeplink.data

import android.net.Uri
import com.quavenor.core.data.model.InstrumentType
import java.util.concurrent.TimeUnit

/**
 * Reads the action a link carries. The app writes one kind of link itself, the shared link to a
 * pending order ([pending.link.UrlPendingOrderLinkBuilder]); it reads back as [OpenEllaTorOrder].
 * Any other link carries no action (null).
 */
object DeeplinkParser {

    private const val PENDING_ORDER_PATH = "/v1/multi-links/option-pending-order"

    fun parse(uri: Uri): DeeplinkAction? {
        if (uri.path != PENDING_ORDER_PATH) return null
        return try {
            OpenEllaTorOrder(
                instrumentType = InstrumentType.fromServerValue(uri.getQueryParameter("instrument_type")),
                assetId = uri.getQueryParameter("active_id")!!.toInt(),
                isCall = uri.getQueryParameter("direction") == "call",
                // The builder writes the minimum profit signed and grouped ("+1,250.5"); absent, any price.
                price = uri.getQueryParameter("min_profit")?.replace(",", "")?.replace("+", "")?.toDouble(),
                startTime = OpenEllaTorOrder.DATE_FORMAT.parse(uri.getQueryParameter("open_at")!!)!!.time,
                expirationTime = OpenEllaTorOrder.DATE_FORMAT.parse(uri.getQueryParameter("expire_at")!!)!!.time,
                duration = TimeUnit.SECONDS.toMillis(uri.getQueryParameter("expiration_size")!!.toLong()),
            )
        } catch (e: Exception) {
            // A link with a missing or unreadable parameter opens nothing.
            null
        }
    }
}
