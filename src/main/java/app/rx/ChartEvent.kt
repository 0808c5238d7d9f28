package app.rx

/** The video catalogs as loaded, as the catalog callbacks receive them: [app.videos.CatalogsResult]. */
typealias ChartEvent = app.videos.CatalogsResult
