package app.functions3

import androidx.recyclerview.widget.RecyclerView

/**
 * The list position to scroll to for schedule position [position], given the schedule's current
 * [itemCount]: positions past either end go to the first or last entry (0 while it is empty).
 */
fun RecyclerView.mapPosition(position: Int, itemCount: Int): Int =
    if (itemCount <= 0) 0 else position.coerceIn(0, itemCount - 1)
