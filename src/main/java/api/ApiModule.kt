package api

/** The app component's module of server API sources (requests, gateways, deposit and withdrawal repositories). */
class ApiModule
