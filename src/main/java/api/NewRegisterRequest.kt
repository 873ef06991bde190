package api

/**
 * Contact details sent when a customer's registration details change.
 */
class NewRegisterRequest
