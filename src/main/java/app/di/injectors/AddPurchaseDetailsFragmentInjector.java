/*
 * Dagger Android injector for AddPurchaseDetailsFragment; inject fills its members, and the
 * Builder adds nothing.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import app.obteza.AddPurchaseDetailsFragment;

public interface AddPurchaseDetailsFragmentInjector extends AndroidInjector<AddPurchaseDetailsFragment> {
    abstract class Builder extends AndroidInjector.Builder<AddPurchaseDetailsFragment> {
    }
}
