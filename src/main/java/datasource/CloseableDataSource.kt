package datasource

/** The bonus feature's data source, handed out by its component until the screen that reads it closes. */
interface CloseableDataSource
