package messages

/** The message shower under the name these callers import: [app.contracts.MessageShower]. */
typealias MessageShower = app.contracts.MessageShower
