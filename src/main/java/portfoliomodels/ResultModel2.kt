package portfoliomodels

/** The title row of the portfolio details screen: the asset's icon, its title and subtitle. */
data class ResultModel2(val iconUrl: String, val title: String, val subtitle: String)
