/*
 * Static helper that gets CustomerDetails from AppModule.provideCustomerInfoProvider using an
 * AuthDataSource.
 */
package app.di4;

import app.account.CustomerDetails;
import app.auth.AuthDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProvideCustomerDetailsFactory implements Factory<CustomerDetails> {
    public static CustomerDetails provideCustomerDetails(AppModule appModule, AuthDataSource authDataSource) {
        CustomerDetails customerDetails = appModule.provideCustomerInfoProvider(authDataSource);
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(customerDetails, "Cannot return null from a non-@Nullable @Provides method");
        return customerDetails;
    }

}
