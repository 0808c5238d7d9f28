// Stand-in for androidx.constraintlayout.core.state.a_2, a class of a shrunk build that the app uses
// as the error handler of a Single: nothing is known of a fallback value, so the error goes on.
package androidx.constraintlayout.core.state

import io.reactivex.functions.Function

class a_2<T> : Function<Throwable, T> {
    override fun apply(t: Throwable): T = throw t
}
