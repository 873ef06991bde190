package api

/**
 * Reply to a change of a customer's registration details.
 */
class RegistrationResponse
