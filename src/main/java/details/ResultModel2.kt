package details

/** The header of a position's details: the asset's image, title and subtitle (the same as [portfoliomodels.ResultModel2]). */
typealias ResultModel2 = portfoliomodels.ResultModel2
