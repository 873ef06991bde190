/*
 * ViewModel holding one Koin Scope that is set from outside. When the ViewModel is cleared, it
 * closes that scope, logging the closure first if the scope's logger is at debug level.
 */
package app.scope;

import androidx.lifecycle.ViewModel;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.scope.Scope;

public final class ScopeViewModel extends ViewModel {
    private Scope scope;

    public final void setScope(Scope scope) {
        this.scope = scope;
    }

    public final Scope getScope() {
        return scope;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Scope scope = this.scope;
        // A null or already closed scope is skipped, so close is never called twice on the same
        // scope from here.
        if (scope != null && scope.isNotClosed()) {
            Logger logger = scope.getLogger();
            String message = "Closing scope " + this.scope;
            Level level = Level.DEBUG;
            if (logger.isAt(level)) {
                logger.display(level, message);
            }
            scope.close();
        }
        // Reset in every case, so getScope returns null after onCleared.
        this.scope = null;
    }
}
