/*
 * Holds five unrelated two-argument merges chosen by kind, each casting untyped inputs. They build
 * PortfolioCounts, build an education ListHolder, compare two TabInfo values, apply a map
 * transform, or compare ForgetUserData states. A wrong input type throws ClassCastException. The
 * List and Map casts are unchecked, so element mismatches surface later.
 */
package portfolio.support

import com.google.common.collect.Lists
import com.quavenor.core.microservices.vellarex.response.Category
import com.quavenor.core.microservices.vellarex.response.Video
import com.quavenor.core.tabs.TabInfo
import com.quavenor.profile.account.delete.data.ForgetUserData
import education.CategoryVideos
import education.Stream
import flags.FeatureFlags

class PortfolioMergeFunction(
    val kind: Int
) : Function2<Any, Any, Any?> {
    override fun invoke(first: Any, second: Any): Any? = when (kind) {
        0 -> {
            val open = first as Int
            val pending = second as Int
            // The flag is true only when both counts are zero: 0 and 0 give true, while 0 and 3
            // give false.
            PortfolioCounts(open, pending, open == 0 && pending == 0)
        }

        1 -> {
            val categoryInputs = first as List<Category>
            val videoInputs = second as List<Video>
            // Only categories are filtered here, and every video is still sorted into
            // sortedVideos.
            val filteredCategories = if (FeatureFlags.isCategoryFilterEnabled()) {
                categoryInputs.filter { it.id in Stream.FILTERED_CATEGORY_IDS }
            } else {
                categoryInputs
            }
            Stream.ListHolder(0).apply {
                sortedVideos = videoInputs.sortedWith(Stream.ORDERING)
                categoryVideos = filteredCategories.map { category ->
                    val matchedVideos = ArrayList<Video>()
                    // The HashSet lists a tag shared by several matched videos once, in no fixed
                    // order.
                    val tags = HashSet<Any?>()
                    // Each category scans all videos, so a single video can land in several
                    // categories.
                    for (video in videoInputs) {
                        if (category.containsVideo(video)) {
                            matchedVideos.add(video)
                            tags.addAll(video.tags())
                        }
                    }
                    CategoryVideos(category, matchedVideos, Lists.newArrayList(tags))
                }
            }
        }

        2 -> {
            val selectionState = first as TabInfo
            val incomingState = second as TabInfo
            selectionState.tabKey == incomingState.tabKey &&
                selectionState.asset.instrumentType == incomingState.asset.instrumentType
        }

        3 -> {
            val state = first as Map<Any, Any?>
            val transform = second as Function1<Map<Any, Any?>, Map<Any, Any?>>
            transform(state)
        }

        else -> {
            val streamData = first as ForgetUserData
            val freshData = second as ForgetUserData
            streamData.state() == freshData.state()
        }
    }
}
