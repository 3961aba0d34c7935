/*
 * Registers the bank-card singletons in a Koin module: the Retrofit-built API, the REST gateway
 * that wraps it, and an in-memory cache bound as the local gateway.
 */
package wallet.bankcard.di

import app.bankcard.gateway.BankCardLocalGateway
import app.bankcard.gateway.BankCardRemoteGateway
import org.koin.core.module.Module
import org.koin.dsl.bind
import retrofit2.Retrofit
import wallet.bankcard.gateway.BankCardApi
import wallet.bankcard.gateway.BankCardCache
import wallet.bankcard.gateway.BankCardRestGateway

object BankCardModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {

            single { get<Retrofit>().create(BankCardApi::class.java) } bind BankCardApi::class
            // get() resolves the BankCardApi singleton registered just above.
            single { BankCardRestGateway(get()) } bind BankCardRemoteGateway::class

            single { BankCardCache() } bind BankCardLocalGateway::class
        }
    }
}
