package app.details

/** The header of a deal's details: the asset's [image], [title] and [subtitle]. */
data class ResultModel2(
    val image: String,
    val title: String,
    val subtitle: String,
) : app.portfolio.ResultModel2()
