/*
 * Writes the presenter field of a ChildPlanFragment from outside that class.
 */
package app.planning.child;

import flavour.TicketsView;

public final class ChildPlanFragmentMembersInjector {

  public static void setPresenter(ChildPlanFragment instance,
      TicketsView presenter) {
    instance.presenter = presenter;
  }
}
