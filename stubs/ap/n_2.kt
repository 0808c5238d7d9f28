// Stand-in for ap.n_2, the shrunk name of Compose's item-content type of LazyListScope.items:
// the composable that draws one item of a lazy list, given its index.
package ap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

typealias n_2 = @Composable LazyItemScope.(Int) -> Unit
