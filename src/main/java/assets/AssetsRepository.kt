package assets

/** The assets the cashback asset selector looks at: the top assets, from [requests]. */
class AssetsRepository(val requests: topassets.TopAssetsRequests)
