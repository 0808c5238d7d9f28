package panel

import app.lanterel.BinaryRightPanelFragment
import com.quavenor.TooltipHelper
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.nonexpirable.NonExpirablePanel

/**
 * The right panel of the instrument types that have no panel of their own (the options): the
 * binary options deal panel ([panel]) for [asset]; its host sets its [tooltipHelper] and its two
 * colours. [layoutRes] is the panel layout the factory names for it.
 */
class DefaultRightPanelDelegate(fragment: InstrumentFragment, asset: Asset, layoutRes: Int) :
    InstrumentFragment.PanelFragmentHost {

    override val panel: BinaryRightPanelFragment = BinaryRightPanelFragment().also {
        it.instrumentFragment = fragment
        it.asset = asset
        it.instrumentType = asset.instrumentType
    }

    /**
     * The deal panel of an [asset] that has no expiration (forex, CFD, crypto): the non-expirable
     * panel, with its call and put buttons, shown in place of the options' panel; null for the options.
     */
    val nonExpirable: NonExpirablePanel? = when (asset.instrumentType) {
        InstrumentType.FOREX_INSTRUMENT, InstrumentType.CFD_INSTRUMENT, InstrumentType.CRYPTO_INSTRUMENT -> NonExpirablePanel(fragment)
        else -> null
    }

    var tooltipHelper: TooltipHelper? = null

    var primaryColor: Int = 0

    var secondaryColor: Int = 0
}
