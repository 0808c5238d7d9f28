package repos

/** Payment gateways; one per app component. */
class GatewayRepository
