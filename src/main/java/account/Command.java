/*
 * A single no-argument, no-result action; AccountServiceFactory injects a set of these.
 */
package account;

public interface Command {

    public void execute();

}
