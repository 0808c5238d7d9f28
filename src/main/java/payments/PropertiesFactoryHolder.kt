package payments

/** The payment form's field factory, under the name the pay screens use. */
typealias PropertiesFactoryHolder = deposit.constructor.factory.PropertiesFactoryHolder
