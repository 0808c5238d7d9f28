package com.quavenor.instruments

import com.quavenor.instruments.dir.TrailingSelectionState

/**
 * A trailing option's instrument with what the user has chosen on it: the chosen side
 * ([selection]), whether its direction buttons are highlighted ([state]) and the trailing
 * option it trades, once one is chosen ([trailing]).
 */
interface TrailingSelectionHolder : Instrument {

    val state: TrailingSelectionState

    val selectionState: TrailingSelectionState get() = state

    val selection: Selection

    /** Whether a side has been chosen. */
    val selected: Boolean get() = selection.isSelected

    val enabled: Boolean

    /** Whether the markup was on when the selection was made. */
    val markup: Boolean

    val trailing: Trailing?

    /** The trailing options the asset offers; null until they are known. */
    val trailingInstruments: List<Trailing>?

    /** A copy of this instrument with the [markup] flag and the [trailing] option given. */
    fun copy(markup: Boolean, trailing: Trailing?): TrailingInstrument

    val trailingInstrument: Trailing? get() = trailing

    val trailingOptionInProgress: Boolean get() = trailing != null

    /** How the option's level is selected on the chart: whether its direction buttons are highlighted ([state]). */
    val levelSelection: TrailingSelectionState get() = state

    /** Whether the option's level is shown expanded: once a side has been chosen. */
    val isExpanded: Boolean get() = selected

    /** The side the user has chosen; none until [isSelected]. */
    interface Selection {
        val isSelected: Boolean
    }

    /** The trailing option being traded. */
    interface Trailing {
        /** The option's id, as the trailing-options service lists it. */
        val id: Long

        /** The option's level. */
        val value: Double?

        /** How far the level follows the price at each step; null when it does not trail. */
        fun trailingStep(): Double?

        /** Whether a markup applies at [time]. */
        fun hasMarkup(time: Long): Boolean

        /** Whether the option can be traded at [time]. */
        fun isAvailable(time: Long): Boolean
    }
}
