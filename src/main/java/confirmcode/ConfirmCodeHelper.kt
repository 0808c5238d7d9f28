package confirmcode

/** What the e-mail confirmation view model is given for its code: the factory hands it the global configuration. */
typealias ConfirmCodeHelper = config.GlobalConfig
