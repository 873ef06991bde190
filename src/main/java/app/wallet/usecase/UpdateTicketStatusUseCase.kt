/*
 * Saves the push-notification setting for one product by forwarding the product id and flag to
 * AccountRepository.updateSettings.
 */
package app.wallet.usecase

import app.cytania.KmmUniqueId
import app.wallet3.AccountRepository
import org.koin.core.component.KoinComponent

class UpdateTicketStatusUseCase(private val repository: AccountRepository) : KoinComponent {
    suspend operator fun invoke(productId: KmmUniqueId, pushNotificationsEnabled: Boolean) {
        repository.updateSettings(productId, pushNotificationsEnabled)
    }
}
