/*
 * Plain holder for a single ToolsDelegate reference, with no behaviour of its own.
 */
package app.zenmerio.ui

import com.quavenor.zenmerio.tools.delegate.ToolsDelegate

class ToolsDelegateHolder(
    val delegate: ToolsDelegate
)
