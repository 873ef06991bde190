/*
 * inject fills the injected fields of the one car park search fragment.
 */
package carparkdi;

import com.selridex.main.tabs.carparking.search.CarParkSearchFragment;

/**
 * The car park search screen's subcomponent, made from its CarParkSearchModule.
 */
public interface CarParkSearchComponent {
  void inject(CarParkSearchFragment fragment);
}
