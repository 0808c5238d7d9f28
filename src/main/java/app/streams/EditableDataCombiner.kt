package app.streams

import com.quavenor.view.toppanel.PanelDataProvider
import io.reactivex.functions.BiFunction

/** The value of [provider] with whether it can be acted on, as of its latest refresh. */
class EditableDataCombiner(@JvmField val provider: PanelDataProvider<*>) : BiFunction<Any, Any, Any> {
    override fun apply(valueAndCanEdit: Any, refresh: Any): Any = valueAndCanEdit
}
