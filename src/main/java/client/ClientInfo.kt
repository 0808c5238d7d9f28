package client

/** About this client (app and device), as the parent component hands it out. */
class ClientInfo
