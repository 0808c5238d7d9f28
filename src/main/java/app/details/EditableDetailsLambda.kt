package app.details

import com.quavenor.core.util.Optional
import com.quavenor.view.toppanel.PanelDataProvider
import io.reactivex.Flowable
import panelstate.PositionInfo

/** The details of a value of [provider]; [kind] names the call site. Here: the position a [PositionInfo] heads, empty when none. */
class EditableDetailsLambda(@JvmField val provider: PanelDataProvider<*>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Flowable.just(Optional.of((value as PositionInfo).position))
}
