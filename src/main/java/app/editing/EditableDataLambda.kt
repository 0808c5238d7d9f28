package app.editing

import com.quavenor.view.toppanel.PanelDataProvider
import io.reactivex.Flowable
import panelstate.PositionInfo

/**
 * A value of [provider] with whether it can be acted on; [kind] names the call site. Here: a
 * [PositionInfo] can be closed while it has a position and is not loading.
 */
class EditableDataLambda(@JvmField val provider: PanelDataProvider<*>, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val info = value as PositionInfo
        return Flowable.just(Pair(info, info.position != null && !info.loading))
    }
}
