package app.events

/** A key pressed on an amount keypad: [keypad.UnitEvent] under the name these callers import. */
typealias UnitEvent = keypad.UnitEvent
