package historyitems

/** A row of the operation history list. */
interface HistoryItem
