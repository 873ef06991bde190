/*
 * Serializable common supertype of every row held in the adapter's flattened list.
 */
package ui.list;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {}
