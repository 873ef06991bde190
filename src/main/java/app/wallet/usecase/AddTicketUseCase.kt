/*
 * Redeems a ticket by passing its id to AccountRepository.redeem and returning that Result
 * unchanged.
 */
package app.wallet.usecase

import app.myaccount.injection.Result
import app.wallet3.AccountRepository
import org.koin.core.component.KoinComponent

class AddTicketUseCase(private val repository: AccountRepository) : KoinComponent {

    suspend operator fun invoke(id: String):Result<Unit>  = repository.redeem(id)
}
