package railcarddetail

/** Reply of the garvoria detail call, handed to the view as it came. */
class GarvoriaDetailResponse(val id: String? = null)
