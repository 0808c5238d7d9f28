package dealinfo

/** The deal info row's content: the asset's image ([imageUrl], empty when none), its title, subtitle and value. */
data class DealInfoContent(
    val imageUrl: String,
    val title: String,
    val subtitle: String,
    val value: String,
) : DealInfoState
