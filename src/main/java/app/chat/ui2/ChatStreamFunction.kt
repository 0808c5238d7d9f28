package app.chat.ui2

/** A function that the dispatching adapters call through invoke. */
interface ChatStreamFunction : (Any?) -> Any?
