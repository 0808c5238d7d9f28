package videostate

/** A change of the video catalog's state that the video screens react to (such as [CategoriesLoaded]). */
interface ChartEvent
