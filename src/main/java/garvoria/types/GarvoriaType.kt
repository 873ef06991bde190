/*
 * Lists the garvoria kinds, each with an id code, a display name, a type code and a link, and
 * provides lookups between these fields. Each lookup scans entries comparing strings
 * case-insensitively. A lookup returns null when the input is null or matches nothing, so callers
 * can chain ?. on the result. The getters first find the matching entry and then read one field
 * from it.
 */
package garvoria.types

enum class GarvoriaType(
    val id: String,
    val displayName: String,
    val type: String,
    val link: String
) {
    GARVORIA_26_30("UK_YOUNG_ADULT", "26-30 Garvoria", "obteza630", "https://braroza.rail-operator.example/?type=TST"),
    GARVORIA_16_25("UK_YOUTH", "16-25 Garvoria", "garvoria1625", "https://braroza.rail-operator.example/?type=YNG"),
    GARVORIA_16_17("UK_YOUTH_16_17", "16-17 Saver", "garvoria1617", "https://braroza.rail-operator.example/?type=STS"),
    GARVORIA_SENIOR("UK_SENIOR", "Senior Garvoria", "garvoriaSenior", "https://braroza.rail-operator.example/?type=SNR"),
    GARVORIA_NETWORK("UK_NETWORK", "Network Garvoria", "garvoriaNetwork", "https://braroza.rail-operator.example/?type=NEW"),
    GARVORIA_FAMILY_FRIENDS("UK_FAMILY_FRIENDS", "Family & Friends Garvoria", "garvoriaFamilyFriends", "https://braroza.rail-operator.example/?type=FAM"),
    GARVORIA_DEVONCORNWALL("UK_DEVONCORNWALL", "Devon & Cornwall Garvoria", "garvoriaDevonCornwall", "https://braroza.rail-operator.example/?type=DAC"),
    GARVORIA_TWO_TOGETHER("UK_TWO_TOGETHER", "Two Together Garvoria", "garvoriaTwoTogether", "https://braroza.rail-operator.example/?type=TWO");

    companion object {
        /**
         * Both id finders ignore case, so findById and findByIdIgnoreCase return the same entry;
         * for example, "uk_senior" finds GARVORIA_SENIOR.
         */
        fun findById(id: String?) = entries.find { it.id.equals(id, true) }
        fun findByIdIgnoreCase(id: String?) = entries.find { it.id.equals(id, ignoreCase = true) }
        /**
         * Type codes also match regardless of case, so "GARVORIA1625" yields GARVORIA_16_25, and
         * both type finders behave alike.
         */
        fun findByType(type: String?) = entries.find { it.type.equals(type, true) }
        fun findByTypeIgnoreCase(type: String?) = entries.find { it.type.equals(type, true) }

        fun getIdByType(type: String?): String? =
            findByTypeIgnoreCase(type)?.id

        fun getDisplayNameById(garvoriaId: String?): String? =
            findById(garvoriaId)?.displayName

        fun getDisplayNameByType(garvoriaType: String?): String? =
            findByType(garvoriaType)?.displayName

        /**
         * Maps an id to its type code; for example, "UK_YOUTH" gives "garvoria1625".
         */
        fun getTypeById(garvoriaId: String?): String? =
            findByIdIgnoreCase(garvoriaId)?.type

        /**
         * The type code of the garvoria a ticket names, by its display name or its id (ignoring
         * case and surrounding spaces); null when the name is unknown.
         */
        fun fromName(name: String?): String? =
            entries.find { it.displayName.equals(name?.trim(), true) || it.id.equals(name?.trim(), true) }?.type

        /**
         * Gives the same result as fromName.
         */
        fun codeFromName(name: String?): String? = fromName(name)
    }
}
