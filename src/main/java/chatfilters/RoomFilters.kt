package chatfilters

/** The dispatch callback that these callers name RoomFilters: its kinds are those of app.functions8.MappingFunction (kind 6 drops the rooms of CFD and crypto instruments). */
typealias RoomFilters = app.functions8.MappingFunction
