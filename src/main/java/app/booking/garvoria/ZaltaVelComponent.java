/*
 * Declares one call that injects a ZaltaVelFragment.
 */
package app.booking.garvoria;

/**
 * The journey-settings screen's subcomponent, made from its journey.wordline.ParentControllerAccessor.
 */
public interface ZaltaVelComponent {
  void inject(ZaltaVelFragment fragment);
}
