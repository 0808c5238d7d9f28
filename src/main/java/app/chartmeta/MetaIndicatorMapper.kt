package app.chartmeta

/** Maps the chart's meta indicators to tool items for the chart [type] it serves. */
interface MetaIndicatorMapper {
    /** The kind of chart the mapped indicators are drawn on, as [com.quavenor.zenmerio.model.indicator.MetaIndicator.supportedTypes] lists it. */
    val type: Any
}
