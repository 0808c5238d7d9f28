/*
 * The shared supertype of the video list items; it adds no members to Identifiable.
 */
package app.vellarex

import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable

abstract class VideoItemBase : Identifiable
