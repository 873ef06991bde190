package quanoro;

import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment;

/**
 * Entry point that fills a SelvoDorFragment's injected members.
 */
public interface SelvoDorFragmentInjector {
    void inject(SelvoDorFragment fragment);
}
