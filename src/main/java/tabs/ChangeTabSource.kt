package tabs

/** Source of tab changes; one per app component. */
class ChangeTabSource
