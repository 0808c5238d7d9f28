package videostate

import app.videos.CatalogsResult

/** The video catalog has been loaded: [content] holds its catalogs, one per category. */
class CategoriesLoaded(val content: CatalogsResult) : ChartEvent
