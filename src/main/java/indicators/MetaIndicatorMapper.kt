package indicators

/** The meta indicator mapper under this package's name: app.chartmeta.MetaIndicatorMapper. */
typealias MetaIndicatorMapper = app.chartmeta.MetaIndicatorMapper
