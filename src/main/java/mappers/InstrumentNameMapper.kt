package mappers

/** Maps an instrument to its name; the dispatching consumers call it through invoke. */
interface InstrumentNameMapper : (Any?) -> Any?
