/*
 * A final class that declares no fields, constructors or methods.
 */
package app.listitem.model;

public final class ListItemFixtures {
}
