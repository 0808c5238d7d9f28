package overnights

/** The texts of the overnight fees group of an asset's conditions: its [title]. */
data class OvernightResources(val title: String)
