/*
 * Wraps a single ChartToolDelegate reference and adds no behavior.
 */
package app.zenmerio.ui

import com.quavenor.zenmerio.tools.delegate.ChartToolDelegate

class ChartToolHolder(val delegate: ChartToolDelegate)
