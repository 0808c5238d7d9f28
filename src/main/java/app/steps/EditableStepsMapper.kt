package app.steps

/** Maps a list of steps to the steps that may be edited; null when there are none. */
interface EditableStepsMapper {
    fun map(steps: List<*>): Any?
}
