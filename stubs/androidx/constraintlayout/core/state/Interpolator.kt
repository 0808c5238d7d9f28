// Stand-in for androidx.constraintlayout.core.state.Interpolator (ConstraintLayout core), written from
// the app's calls: maps a transition's progress to an eased progress.
package androidx.constraintlayout.core.state

fun interface Interpolator {
    fun getInterpolation(v: Float): Float
}
