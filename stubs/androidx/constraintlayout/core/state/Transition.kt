// Stand-in for androidx.constraintlayout.core.state.Transition (ConstraintLayout core), written from
// the app's calls: only the easing functions (short names of a shrunk build) that the app calls.
package androidx.constraintlayout.core.state

import kotlin.math.abs

class Transition {
    companion object {
        /** The easing named by [name]: standard, accelerate, decelerate, linear, or cubic(x1,y1,x2,y2). */
        @JvmStatic
        fun d(name: String, v: Float): Float {
            val p = when (name.trim()) {
                "standard" -> floatArrayOf(0.4f, 0f, 0.2f, 1f)
                "accelerate" -> floatArrayOf(0.4f, 0.05f, 0.8f, 0.7f)
                "decelerate" -> floatArrayOf(0f, 0f, 0.2f, 0.95f)
                "linear" -> return v
                else -> {
                    val args = name.substringAfter('(', "").substringBefore(')', "")
                        .split(',').mapNotNull { it.trim().toFloatOrNull() }
                    if (!name.trim().startsWith("cubic") || args.size != 4) return v
                    args.toFloatArray()
                }
            }
            return cubic(p[0], p[1], p[2], p[3], v)
        }

        /** Anticipating easing: goes back a little before moving forward. */
        @JvmStatic
        fun f(v: Float): Float {
            val tension = 2f
            return v * v * ((tension + 1) * v - tension)
        }

        /** Overshooting easing: passes the end a little and settles back. */
        @JvmStatic
        fun h(v: Float): Float {
            val tension = 2f
            val t = v - 1f
            return t * t * ((tension + 1) * t + tension) + 1f
        }

        /** A cubic Bezier easing from (0,0) to (1,1) with control points (x1,y1), (x2,y2), at x = v. */
        private fun cubic(x1: Float, y1: Float, x2: Float, y2: Float, v: Float): Float {
            if (v <= 0f) return 0f
            if (v >= 1f) return 1f
            fun bez(a: Float, b: Float, t: Float): Float {
                val u = 1 - t
                return 3 * u * u * t * a + 3 * u * t * t * b + t * t * t
            }
            var lo = 0f
            var hi = 1f
            var t = v
            repeat(30) {
                t = (lo + hi) / 2
                val x = bez(x1, x2, t)
                if (abs(x - v) < 1e-5f) return bez(y1, y2, t)
                if (x < v) lo = t else hi = t
            }
            return bez(y1, y2, t)
        }
    }
}
