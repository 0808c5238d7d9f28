/*
 * Merges a previous Update with an incoming one. A new query re-runs the search over the old
 * grouped videos, keeping the old tag. With no query, a new tag re-runs it with the old query
 * instead. If the old Update has no grouped videos, or the new one has neither query nor tag, the
 * new Update is returned as is.
 */
package app.vellarex

import com.quavenor.core.microservices.vellarex.response.Tag
import com.quavenor.vellarex.VideosHelper
import functions.BiFunction

class VideoUpdateMerger : BiFunction<VideosHelper.Update, VideosHelper.Update, VideosHelper.Update> {
    override fun merge(old: VideosHelper.Update, new: VideosHelper.Update): VideosHelper.Update {
        val text = new.query
        var merged: VideosHelper.Update? = null
        val tag = old.tag
        val oldText = old.query
        val groupedVideos = old.groupedVideos
        if (text != null) {
            if (groupedVideos != null) {
                // The same text as before returns `old` unchanged, with no new search.
                merged = if (text != oldText) {
                    old.copy(results = VideosHelper.Update.search(groupedVideos, text, tag), query = text)
                } else {
                    old
                }
            }
            if (merged == null) {
                return new
            }
        } else {
            var newTag: Tag? = new.tag
            if (newTag == null) {
                return new
            }
            if (groupedVideos != null) {
                // Choosing the already selected tag again clears the selection
                if (newTag == tag) {
                    newTag = null
                }
                // A missing old query is searched as an empty string, and the tag, possibly
                // cleared, is stored with the results.
                merged = old.copy(
                    results = VideosHelper.Update.search(groupedVideos, oldText ?: "", newTag),
                    tag = newTag
                )
            }
            if (merged == null) {
                return new
            }
        }
        return merged
    }
}
