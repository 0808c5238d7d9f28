package app.functions

import app.dispatch.QuotesSource
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType
import io.reactivex.Flowable

/**
 * The markup quotes of [assetId] from the app's default source, for a deal on a balance of
 * [balanceType]; the quotes are the same for every balance, so [balanceType] only names the deal's
 * side of the call. [closeTime], [expirationType] and [mask] as in [QuotesSource.Defaults].
 */
@Suppress("UNUSED_PARAMETER")
fun QuotesSource.Companion.observeQuotes(
    assetId: Int,
    instrumentType: InstrumentType,
    balanceType: Int,
    closeTime: Number?,
    expirationType: ExpirationType?,
    mask: Int,
): Flowable<MarkupQuote> = QuotesSource.Defaults.create(this, assetId, instrumentType, closeTime, expirationType, mask)
