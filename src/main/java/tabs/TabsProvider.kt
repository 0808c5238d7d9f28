package tabs

/** Provides the trade room's tabs. */
interface TabsProvider
