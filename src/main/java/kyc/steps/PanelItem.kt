/*
 * Describes a panel entry by drawable icon, click action and visibility; EmptyPanelItem fills an
 * empty slot with icon 0, an action that does nothing and visibility false.
 */
package kyc.steps

import android.view.View
import androidx.annotation.DrawableRes

interface PanelItem {
    @get:DrawableRes
    val iconRes: Int
    val action: (View) -> Unit
    val visibility: Boolean

    object EmptyPanelItem : PanelItem {
        private val emptyAction: (View) -> Unit = {}

        override val iconRes: Int
            get() = 0
        override val action: (View) -> Unit
            get() = emptyAction
        override val visibility: Boolean
            get() = false
    }
}
