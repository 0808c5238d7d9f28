package com.quavenor.view.toppanel.model

/** Which panel the trade room shows above the chart: none, or one for an item or a group. */
enum class TopPanelType {
    NONE,
    OPTION_ITEM,
    OPTION_GROUP,
    MARGIN_ITEM,
    MARGIN_GROUP,
    CFD_ITEM,
    CFD_GROUP,
}
