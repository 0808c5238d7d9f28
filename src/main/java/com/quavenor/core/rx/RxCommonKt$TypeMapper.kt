package com.quavenor.core.rx

import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.util.Optional
import com.quavenor.instruments.ChartInstrument

/**
 * Maps the current tab, as an [Optional], to the chart instrument it shows; an empty one (no
 * chart tab is current) maps to null, which the streams that take this mapper drop.
 */
class `RxCommonKt$TypeMapper` : io.reactivex.functions.Function<Any, Any?> {
    override fun apply(t: Any): Any? {
        val value = if (t is Optional<*>) t.orNull() else t
        return if (value is TabInfo) ChartInstrument(value) else value
    }
}
