package app.conditions

/** A row of an asset's trading conditions list. */
interface ConditionsItem
