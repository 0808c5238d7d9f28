package bonusnavigation

import com.quavenor.core.ui.fragment.IQFragment

/** The deposit bonus's navigation in the trade room: builds the command that opens the bonus notice. */
interface CloseableDataSource {
    fun openNotice(): (IQFragment) -> Unit
}
