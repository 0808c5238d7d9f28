package leverage

/** The choice of a deal's leverage; its log tag. */
class LeverageSelection {
    companion object {
        const val TAG = "LeverageSelection"
    }
}
