/*
 * Interface with one method that injects the members of a JalsaTorActivity.
 */
package jalsator.di;

import com.selridex.feature.ticketdetails.jalsator.mvp.JalsaTorActivity;

public interface JalsaTorMembersInjector {
   abstract public void inject(JalsaTorActivity instance);

}
