package panel

import android.view.View
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.InstrumentFragment
import delegates.FragmentHost
import java.util.UUID

/**
 * A right panel of the instrument screen that keeps what it shows: its [view] once it is set up,
 * and the asset and instrument it is bound to ([boundAsset], [instrumentId]; null while unbound).
 * [asset] is the asset it was made for, when it was made for one.
 */
open class BaseRightPanelDelegate(
    kind: Int,
    host: InstrumentFragment,
    layoutRes: Int,
    val asset: Asset? = null,
) : FragmentHost(kind, host, layoutRes) {

    var view: View? = null
        private set

    var boundAsset: Asset? = asset
        private set

    var instrumentId: UUID? = null
        private set

    override fun initView(view: View) {
        this.view = view
    }

    override fun onBind(asset: Asset, instrumentId: UUID) {
        boundAsset = asset
        this.instrumentId = instrumentId
        view?.invalidate()
    }

    override fun onUnbind() {
        boundAsset = null
        instrumentId = null
    }
}
