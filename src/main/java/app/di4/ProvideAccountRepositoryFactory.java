/*
 * Exposes a single static helper that builds an AccountRepository through
 * AppModule.provideAccountRepository. The helper takes already-resolved dependencies, and the
 * class has no instances of its own state.
 */
package app.di4;

import account.AccountService;
import app.config2.FlavourProvider;
import com.selridex.app.persistence.SecureStorageManager;
import app.myaccount.data.AccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
    public static AccountRepository provideAccountRepository(AppModule appModule, AccountService accountService, FlavourProvider flavourProvider, SecureStorageManager secureStorageManager) {
        AccountRepository accountRepository = appModule.provideAccountRepository(accountService, flavourProvider, secureStorageManager);
        // Throws NullPointerException with this message when the module yields null.
        Preconditions.checkNotNull(accountRepository, "Cannot return null from a non-@Nullable @Provides method");
        return accountRepository;
    }

}
