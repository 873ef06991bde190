package app.myaccount.injection;

import com.selridex.myaccount.MyGarvoRiaViewActivity;

import com.selridex.myaccount.addrailcardmodule.AddGarvoriaPresenter;

public final class MyGarvoRiaViewActivityInjector {

    /**
     * The railcard presenter is assigned to the presenter field.
     */
    public static void injectGarvoRiaStore(MyGarvoRiaViewActivity instance, AddGarvoriaPresenter garvoRiaStore) {
        instance.presenter = garvoRiaStore;
    }
}
