/*
 * Registers transaction components with Koin: a new TransactionInteractor per request with both
 * arguments resolved by type, and singletons for the in-memory store, the Retrofit API and the
 * REST gateway, each also exposed under an interface through bind.
 */
package app.wallet.di

import app.transaction.gateway.OperationLocalGateway
import app.transaction.gateway.OperationRemoteGateway
import app.transaction.gateway.TransactionInteractor
import app.wallet.transaction.TransactionApi
import app.wallet.transaction.TransactionInMemoryGateway
import app.wallet.transaction.TransactionRepositoryImpl as TransactionRestGateway
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val TransactionModule: Module = module {
  factory {
    TransactionInteractor(
      get(),
      get()
    )
  }

  val inMemoryTransactionGateway = single {
    TransactionInMemoryGateway()
  }
  inMemoryTransactionGateway bind OperationLocalGateway::class

  // Requires a Retrofit instance already registered in the container.
  val service = single {
    get<Retrofit>().create(TransactionApi::class.java)
  }
  service bind TransactionApi::class

  val repo = single {
    TransactionRestGateway(get())
  }
  repo bind OperationRemoteGateway::class
}
