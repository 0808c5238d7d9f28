package state

/**
 * What a screen shows: its [content], the [error] it failed with, the [progress] of a load
 * (0: none) and [flags] (bits of the parts that are at their empty value; 15: all four).
 */
data class ViewState(
    val content: Any?,
    val error: Throwable?,
    val progress: Int,
    val flags: Int,
)
