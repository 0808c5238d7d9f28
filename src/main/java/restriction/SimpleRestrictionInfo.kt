package restriction

/**
 * A simple one that can be used during the simple restriction [RestrictionInfo] creation
 *
 * @property titleRes resource id of related title
 * @property subtitleRes resource id of related subtitle
 */
data class SimpleRestrictionInfo(
    val titleRes: Int = 2132086066,
    val subtitleRes: Int = 2132086065,
) : RestrictionInfo
