package conditions

/** A row of an asset's trading conditions list ([app.conditions.ConditionsItem]), under the name these callers import. */
typealias ConditionsItem = app.conditions.ConditionsItem
