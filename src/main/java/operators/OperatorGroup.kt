/*
 * Bus operator groups, each with the map colours of its routes.
 */
package operators

import com.firstgreatwestern.R

/**
 * The bus operator group of a service: the app's own bus operator, or any other. Each has the
 * colours its route is drawn in on the map (the travelled part active, the rest inactive).
 */
enum class OperatorGroup(val value: String) {
    FIRST_BUS("first"),
    DEFAULT("default");

    companion object {
        /**
         * Matches either the value or the name, ignoring case, so first, FIRST and first_bus all
         * give FIRST_BUS. Null or unknown text gives DEFAULT.
         */
        @JvmStatic
        fun fromValue(value: String?): OperatorGroup =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) || it.name.equals(value, ignoreCase = true) }
                ?: DEFAULT

        @JvmStatic
        fun getActiveColor(group: OperatorGroup?): Int =
            if (group == FIRST_BUS) R.color.colorPrimary else R.color.contentActionPrimary

        /**
         * The inactive colour ignores the group, and a null group gets the default active colour.
         */
        @JvmStatic
        fun getInactiveColor(group: OperatorGroup?): Int = R.color.gray
    }
}
