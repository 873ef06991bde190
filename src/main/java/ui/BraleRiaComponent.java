/*
 * Its one inject method fills the fragment's injected fields from the bindings of the module.
 */
package ui;

import app.braleria.BraleRiaFragment;

/**
 * Subcomponent of the carriage availability screen, made from {@link BraleRiaModule} by the app
 * component.
 */
public interface BraleRiaComponent {
    void inject(BraleRiaFragment fragment);
}
