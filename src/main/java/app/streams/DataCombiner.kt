package app.streams

import com.quavenor.view.toppanel.PanelDataProvider
import io.reactivex.functions.BiFunction

/** The value of [provider] as of its latest refresh: each refresh gives the value again. */
class DataCombiner(@JvmField val provider: PanelDataProvider<*>) : BiFunction<Any, Any, Any> {
    override fun apply(value: Any, refresh: Any): Any = value
}
