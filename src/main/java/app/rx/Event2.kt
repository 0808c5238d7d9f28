package app.rx

/** One catalog of the loaded videos, as the catalog callbacks read it: [app.videos.CatalogsResult.Catalog]. */
typealias Event2 = app.videos.CatalogsResult.Catalog
