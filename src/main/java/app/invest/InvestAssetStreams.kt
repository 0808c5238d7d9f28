package app.invest

import app.streams.EventStream
import com.quavenor.core.microservices.trading.response.asset.InvestAsset

/**
 * The sources that the invest right panel combines for one asset (see [InvestPanelCombiner]). The
 * asset stream and the marginal balance come from the view model; the sixth source is picked by
 * the enabled flag.
 */
interface InvestAssetStreams {
    val asset: InvestAsset
    val source1: EventStream<out Any>
    val source2: EventStream<out Any>
    val source3: EventStream<out Any>
    val source5: EventStream<out Any>
    val enabledSource6: EventStream<out Any>
    val disabledSource6: EventStream<out Any>
    val source7: EventStream<out Any>
}
