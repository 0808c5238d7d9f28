package properties

/** The payment form's field factory, under the name the constructor screen uses. */
typealias PropertiesFactoryHolder = deposit.constructor.factory.PropertiesFactoryHolder
