package app.callbacks

import com.quavenor.view.toppanel.PanelDataProvider
import io.reactivex.Flowable
import panelstate.PanelInfo

/** The details of a value of [provider]; [kind] names the call site. Here: the positions of the group a [PanelInfo] heads. */
class DataDetailsLambda(@JvmField val provider: PanelDataProvider<*>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Flowable.just((value as PanelInfo).items)
}
