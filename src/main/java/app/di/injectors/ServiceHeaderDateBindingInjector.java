/*
 * Dagger Android injector for ServiceHeaderDateBinding; inject fills its members, and the Builder
 * adds nothing.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import garvoria.ServiceHeaderDateBinding;

public interface ServiceHeaderDateBindingInjector extends AndroidInjector<ServiceHeaderDateBinding> {
    abstract class Builder extends AndroidInjector.Builder<ServiceHeaderDateBinding> {
    }
}
