/*
 * Base for earnings list rows; the id is final, so subclasses set it only through the constructor.
 */
package app.deposit

import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable

abstract class EarningsItem(final override val id: String) : Identifiable
