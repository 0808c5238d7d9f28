package app.charts

/** Observes a setting of a chart (such as the high/low lines); its errors are logged under [tag]. */
interface ChartSettingObserver {
    val tag: String
}
