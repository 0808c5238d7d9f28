package app.portfolio.items

import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable

/** A row shown in a portfolio list: a group of positions ([Item]) or one of its positions ([PositionItem]). */
interface VisibleItem : Identifiable {
    override val id: String
}
