package handlers

/** The dispatch callback that these callers name ViewModelCallback: its kinds are those of app.functions3.LambdaAdapter (kind 2 posts the loaded conditions to the asset conditions model). */
typealias ViewModelCallback = app.functions3.LambdaAdapter
