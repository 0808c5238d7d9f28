/*
 * A predicate object that accepts only values that are InstrumentMapper instances.
 */
package confirmation.marginforex.ui

import com.quavenor.instruments.InstrumentMapper
import kotlin.jvm.functions.Function1

object InstrumentTypeFilter : Function1<Any, Boolean> {
    override fun invoke(it: Any): Boolean = it is InstrumentMapper
}
