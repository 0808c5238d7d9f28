package menulist

/** The offer to end the trial and start real trading; it carries no data. */
object MenuEndTrialItem : MenuItem
