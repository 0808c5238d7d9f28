package bonusnavigation

import com.quavenor.core.ui.fragment.IQFragment

/** The deposit bonus's navigation in the trade room: builds the command that opens the bonus notice. */
interface CloseableDataSource {
    fun openNotice(): (IQFragment) -> Unit

    /** The command that opens the bonus notice, as it stands now: the same as [openNotice]. */
    fun snapshot(): (IQFragment) -> Unit = openNotice()
}
