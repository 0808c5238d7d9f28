/*
 * A LiveDataHolder typed on RouterActions and built from the given marker.
 */
package router

import navigation.LiveDataHolder
import navigation.Marker

class FragmentRouter(
    marker: Marker
) : LiveDataHolder<RouterActions>(marker)
