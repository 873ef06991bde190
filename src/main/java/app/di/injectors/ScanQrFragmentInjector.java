/*
 * Dagger Android injector for ScanQrFragment; its nested Builder adds nothing to the default.
 */
package app.di.injectors;

import dagger.android.AndroidInjector;

import rewards.ScanQrFragment;

public interface ScanQrFragmentInjector extends AndroidInjector<ScanQrFragment> {
    abstract class Builder extends AndroidInjector.Builder<ScanQrFragment> {
    }
}
