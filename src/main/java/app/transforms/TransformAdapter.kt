package app.transforms

/** An Rx mapping that runs the function it wraps, as [transforms.TransformAdapter]. */
typealias TransformAdapter = transforms.TransformAdapter
