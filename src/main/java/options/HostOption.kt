package options

/** An option of the host picker under this package's name: inputs.HostOption. */
typealias HostOption = inputs.HostOption
