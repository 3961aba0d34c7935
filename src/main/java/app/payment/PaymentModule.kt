/*
 * Registers the payment wiring into a Koin module supplied by the caller: a Retrofit-backed API, a
 * remote gateway, an in-memory state holder, and a repository built from those last two through
 * their gateway interfaces.
 */
package app.payment

import app.payload.gateway.PayloadLocalGateway
import app.payload.gateway.PayloadRepository
import app.payload.gateway.PayloadRestGateway
import app.payment.remote.PaymentApi
import app.payment.remote.PaymentRemoteGateway
import app.payment.remote.PaymentStateHolder
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import retrofit2.Retrofit

object PaymentModule : (Module) -> Unit
{
	override fun invoke(dependencyModule: Module)
	{
		dependencyModule.single<PaymentApi>
		{
			// Resolves the Retrofit instance registered under this named qualifier; without such a
			// definition, creating this singleton fails.
			val retrofit: Retrofit = get(named("RETROFIT_BASE_ADDRESS"))
			
			retrofit.create(PaymentApi::class.java)
		} bind PaymentApi::class
		
		dependencyModule.single<PaymentRemoteGateway>
		{
			val paymentApi: PaymentApi = get()
			
			PaymentRemoteGateway(paymentApi)
		} bind PayloadRestGateway::class
		
		dependencyModule.single<PaymentStateHolder>
		{
			PaymentStateHolder()
		} bind PayloadLocalGateway::class
		
		dependencyModule.single<PayloadRepository>
		{
			// These lookups are by interface type, so they depend on the bind clauses above and
			// return those same singleton instances.
			val remoteGateway: PayloadRestGateway = get()
			val stateHolder: PayloadLocalGateway = get()
			
			PayloadRepository(remoteGateway, stateHolder)
		}
	}
}
