package com.quavenor.materialcalendar.presets

/** A preset of the date picker (such as "last week") and whether the user has it selected. */
class PresetState(val range: DateRange, var isSelected: Boolean = false)
