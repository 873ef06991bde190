/*
 * inject fills the injected fields of the one car park details fragment.
 */
package carparkdi;

import com.selridex.main.tabs.carparking.info.CarParkInfoFragment;

/**
 * The car park details screen's subcomponent, made from its CarParkInfoModule.
 */
public interface CarParkInfoComponent {
  void inject(CarParkInfoFragment fragment);
}
