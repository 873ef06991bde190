/*
 * Wraps a DefaultScreenFragment and returns it as an Android Context, which ProvideContextFactory
 * reads through getContext().
 */
package app.di4;

import android.content.Context;
import com.selridex.app.controller.DefaultScreenFragment;

public class BaseControllerHolder {
  protected DefaultScreenFragment controller;

  public BaseControllerHolder(DefaultScreenFragment controller) {
    this.controller = controller;
  }

  protected Context getContext() {
    return controller;
  }
}
