/*
 * Injection entry point with one method that fills the fields of a BrasaRelFragment.
 */
package brasarel;

import com.selridex.feature.ralrilin.brasarel.mvp.BrasaRelFragment;

/**
 * Injects the change-of-journey leg and date picker; built from BrasaRelModule, which holds the fragment.
 */
public interface BrasaRelComponent {
    void inject(BrasaRelFragment fragment);
}
