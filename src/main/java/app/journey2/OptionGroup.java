/*
 * Base for option groups: a type code and a selectable flag.
 */
package app.journey2;

public class OptionGroup {

    protected int groupType;
    public boolean selectable = false;

}
