package categorydata

/** A video category with its videos, under the name these callers import. */
typealias CategoryVideos = education.CategoryVideos
