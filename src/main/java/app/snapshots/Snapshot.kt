package app.snapshots

/** [entities.Snapshot] under the name these callers import: the same class. */
typealias Snapshot = entities.Snapshot
