/*
 * Lists three scope kinds a definition can take; each constant's ordinal follows its declaration
 * order.
 */
package app.koin.definition;

public enum ScopeType {
    Singleton, Factory, Scoped
}
