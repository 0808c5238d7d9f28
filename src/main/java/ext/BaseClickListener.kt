package ext

import android.view.View

/**
 * A click listener that drops clicks arriving within [intervalMillis] of the last handled one
 * (0 handles every click) and hands the others to [onViewClick].
 */
abstract class BaseClickListener(private val intervalMillis: Int) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (intervalMillis > 0 && now - lastClickTime < intervalMillis) return
        lastClickTime = now
        onViewClick(v)
    }

    abstract fun onViewClick(v: View)
}
