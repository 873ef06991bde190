package responses

import content.DisplayText
import profile.ProfileModel

/** A login or registration reply: the user's tokens and the backend's errors as display texts. */
data class ResultData(
    val model: ProfileModel = ProfileModel(),
    val errors: List<DisplayText> = emptyList()
)
