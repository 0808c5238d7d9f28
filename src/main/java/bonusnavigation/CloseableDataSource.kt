package bonusnavigation

import com.quavenor.core.ui.fragment.IQFragment

/** The deposit bonus's navigation in the trade room: builds the commands that open the bonus notice and details. */
interface CloseableDataSource {
    fun openNotice(): (IQFragment) -> Unit

    /** The command that a tap on the bonus badge runs (first-commit ClickActionListener kind 0); unless given, [openNotice]. */
    fun snapshot(): (IQFragment) -> Unit = openNotice()
}
