package app.marginal.trade

/** A function that the room's callback consumer passes its values to through invoke. */
interface TpslConfig : (Any?) -> Any?
