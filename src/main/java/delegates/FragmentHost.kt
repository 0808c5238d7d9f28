package delegates

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.InstrumentFragment
import java.util.UUID

/**
 * A panel of the instrument screen, shown in [host] from the layout [layoutRes]; [kind] tells the
 * panels apart. The panel lives as long as the host's view: it is a [LifecycleOwner] with the
 * view's lifecycle, so what it observes stops when the view goes.
 */
abstract class FragmentHost(
    @JvmField val kind: Int,
    @JvmField val host: InstrumentFragment,
    @JvmField val layoutRes: Int,
) : LifecycleOwner, host.FragmentHost {

    /** The same as [host]: the instrument screen the panel is shown in. */
    val fragment: InstrumentFragment
        get() = host

    /** The lifecycle of the host's view. */
    val lifecycleOwner: LifecycleOwner
        get() = host.viewLifecycleOwner

    override val lifecycle: Lifecycle
        get() = lifecycleOwner.lifecycle

    /** Sets up the panel's [view], once it is inflated from [layoutRes]. */
    abstract fun initView(view: View)

    /** Shows the instrument [instrumentId] of [asset]. */
    abstract fun onBind(asset: Asset, instrumentId: UUID)

    /** Stops showing the instrument bound last. */
    abstract fun onUnbind()
}
