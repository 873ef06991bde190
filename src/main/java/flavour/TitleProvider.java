/*
 * Single-method contract for supplying a title as a CharSequence.
 */
package flavour;

public interface TitleProvider {

    CharSequence getTitle();
}
