package rewards

/**
 * Reply to an update of the rewards preferences.
 */
class UpdatePreferencesResponse
