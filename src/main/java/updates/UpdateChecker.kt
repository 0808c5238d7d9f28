package updates

/** Checks whether a newer app is out. */
interface UpdateChecker
