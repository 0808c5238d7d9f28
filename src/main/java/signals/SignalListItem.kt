/*
 * Closed base for signal list entries, each of which supplies an id.
 */
package signals

import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable

sealed class SignalListItem : Identifiable
