package app.account.ui

/**
 * Every subtype is declared here, so a when over DirectoryMenuItem can be exhaustive without an
 * else branch, and adding a subtype makes such a when fail to compile until it is handled. The
 * action data classes hold lambdas, so equals and hashCode compare those by reference: two items
 * with identical IDs but separately created lambdas are unequal. A submenu may hold further
 * submenus, so nesting depth is unbounded.
 */
sealed class DirectoryMenuItem{
    /**
     * A basic menu item to perform an action.
     *
     * @property stringId the String ID from strings.xml
     * @property iconId the icon ID from Drawables for the icon to display at the start of the menu item
     * @property actionIconId the optional icon ID from Drawables for the icon to display at the end of the menu item
     * @property descriptionId optional descriptive text from the Strings
     * @property action the function to perform
     */
    data class DirectoryMenuItemAction(
        val stringId: Int,
        val iconId: Int,
        val actionIconId: Int? = null,
        val descriptionId: Int? = null,
        val action: ()->Unit
    ): DirectoryMenuItem()

    /**
     * A menu item that contains a submenu of [DirectoryMenuItem] items.
     *
     * @property stringId the String ID from strings.xml
     * @property iconId the icon ID from Drawables for the icon to display at the start of the menu item
     * @property actionIconId the optional icon ID from Drawables for the icon to display at the end of the menu item
     * @property submenu the List of [DirectoryMenuItem] items
     */
    data class DirectoryMenuItemSubmenu(
        val stringId: Int,
        val iconId: Int,
        val actionIconId: Int?,
        val submenu: List<DirectoryMenuItem>
    ): DirectoryMenuItem()

    /**
     * Used for simple text prompts.
     *
     * @property stringId the String ID from strings.xml
     */
    data class DirectoryMenuItemText(
        val stringId: Int
    ): DirectoryMenuItem()

    /**
     * Used for text that is not a string resource.
     *
     * @property text the String for the text
     */
    data class DirectoryMenuItemTextString(
        val text: String
    ): DirectoryMenuItem()

    /**
     * A menu item for a GWR rewards action.
     * @property stringId the String ID for the action
     * @property iconId the icon ID from Drawables for the icon to display at the start of the menu item
     * @property actionIconId the optional icon ID from Drawables for the icon to display at the end of the menu item
     * @property descriptionId optional descriptive text from the Strings
     * @property action the function to perform, given a Boolean and a String
     */
    data class DirectoryGWRRewardsAction(
        val stringId: Int,
        val iconId: Int,
        val actionIconId: Int? = null,
        val descriptionId: Int? = null,
        val action: (Boolean,String)-> Unit
    ): DirectoryMenuItem()

}
