package app.api.model

/**
 * Reply to the push-notification registration of a signed-in device.
 */
class EnhancedRegistrationResponse
