package app.tabs

/** The trade room's open tabs ([tabs.TabsRepository]) under the name the service factories import. */
interface TabsRepository : tabs.TabsRepository
