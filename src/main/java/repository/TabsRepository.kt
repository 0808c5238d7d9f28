package repository

/** The trade room's tabs repository, under the name these callers import. */
typealias TabsRepository = tabs.TabsRepository
