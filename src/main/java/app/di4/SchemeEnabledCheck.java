/*
 * isEnabled returns true only when SchemeChecker matches the fixed scheme name given here.
 */
package app.di4;

import app.myaccount.injection.EnabledCheck;
import app.ticketing.SchemeChecker;

public final class SchemeEnabledCheck
implements EnabledCheck {
    @Override
    public boolean isEnabled() {
        return SchemeChecker.isScheme("avantiwestcoast");
    }
}
