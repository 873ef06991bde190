/*
 * Base activity that has dagger-android inject it during onCreate, then returns its stored
 * support-fragment injector through HasSupportFragmentInjector.
 */
package app.injection3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class BaseActivity extends AppCompatActivity implements HasSupportFragmentInjector {
    DispatchingAndroidInjector<android.app.Fragment> frameworkInjector;
    DispatchingAndroidInjector<Fragment> supportInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.supportInjector;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection must come before super.onCreate, because restored fragments can attach inside
        // super.onCreate and would find supportInjector still null.
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(bundle);
    }
}
