package assetinfo

/** Shows an asset's quote on the views of [binding]: how its price moved, in its content. */
class AssetInfoPresenter(val binding: AssetQuoteBinding)
