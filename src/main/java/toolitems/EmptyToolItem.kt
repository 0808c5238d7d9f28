package toolitems

/** The placeholder row of a chart tools list with nothing else to show. */
object EmptyToolItem
