/*
 * A RecyclerView holder that keeps the row's binding for direct view access.
 */
package app.portfolio.deals

import androidx.recyclerview.widget.RecyclerView
import bindings.ClosedPositionBinding

class PositionViewHolder(val binding: ClosedPositionBinding) : RecyclerView.ViewHolder(binding.root)
