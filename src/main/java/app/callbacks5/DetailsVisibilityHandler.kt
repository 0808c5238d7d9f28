/*
 * Routes one callback class to four jobs by its variant code: logging an error with a subject
 * name, toggling a layout's visibility, setting a TextView's text, or showing or hiding both
 * expiration views of a confirmation binding. m_param holds the name or view each job needs and is
 * cast when used.
 */
package app.callbacks5

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.quavenor.portfolio.details.PortfolioDetailsViewModel

import ext.ViewExt
import layout.MarginForexConfirmationBinding
import logging.Logs

// Shared callback; "variant" selects which of the four handlers runs.
class DetailsVisibilityHandler(val m_param: Any?, val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val error = p1 as Throwable
                // m_param must be a String here; it names what failed in the log message.
                Logs.logError(PortfolioDetailsViewModel.TAG, "Could not handle " + (m_param as String), error)
                Unit
            }
            1 -> {
                if (p1 != null) {
                    val visible = p1 as Boolean
                    ViewExt.setVisible(m_param as ConstraintLayout, visible)
                }
                Unit
            }
            2 -> {
                if (p1 != null) {
                    val text = p1 as CharSequence
                    (m_param as TextView).text = text
                }
                Unit
            }
            else -> {
                if (p1 != null) {
                    val visible = p1 as Boolean
                    val binding = m_param as MarginForexConfirmationBinding
                    // Title and value share one flag, so they always appear or vanish together.
                    ViewExt.setVisible(binding.expirationTitle, visible)
                    ViewExt.setVisible(binding.expirationValue, visible)
                }
                Unit
            }
        }
    }
}
