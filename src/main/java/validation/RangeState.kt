package validation

/** A typed value with the bounds it must keep: [input] as typed, [min] and [max] inclusive. */
interface RangeState {
    val input: String?
    val min: Double
    val max: Double
}
