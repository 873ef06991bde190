/*
 * Static helpers that write the delegate and presenter fields of a DisruptionListFragment
 * directly. Those fields are package-private, so this class in the same package can assign them.
 */
package app.disruption.ui;

import dagger.MembersInjector;
import disruptions.DisruptionsView;
import selmeza.SelmeZaView;

public abstract class DisruptionListFragment_MembersInjector implements MembersInjector<DisruptionListFragment> {
    public static void injectDelegate(DisruptionListFragment instance, SelmeZaView delegate) {
        instance.delegate = delegate;
    }

    public static void injectPresenter(DisruptionListFragment instance, DisruptionsView presenter) {
        instance.presenter = presenter;
    }
}
