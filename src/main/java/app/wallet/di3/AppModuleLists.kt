/*
 * Groups the app's Koin modules into named lists in a companion object, so the lists are built
 * once, in declaration order, when the companion is first used. Entries written bare go into a
 * list as they stand; the others are declaration blocks passed to module(moduleDeclaration = ...),
 * which builds a new module from each one. Several names clash across packages, so imports are
 * aliased or written in full.
 */
package app.wallet.di3

import agent.di.AgentModule
import app.analytics.di.AnalyticsModule
import app.privanex.wiring.ServiceModuleSetup
import app.di.modules.AppModule
import app.di.modules.AppModuleDefinition
import app.di.modules.CoreModule
import app.di.modules.DataModuleDefinition
import app.di.modules.DomainModuleDefinition
import app.di.modules.FeatureModuleDefinition
import app.di.modules.FoodModuleDefinition
import app.di.modules.RepositoryModuleDefinition
import app.di.modules.ResolverModule
import app.di.modules.FeatureModule as StorageFeatureModuleDefinition
import app.di.modules.StorageModuleDefinition
import app.di.modules.TransactionModule
import app.di.modules.WalletDomainModuleDefinition
import app.di.modules.WalletFeatureModuleDefinition
import app.di4.DataModule
import app.di4.DataModule2
import app.di4.KeyExchangeModule
import app.user.UserModule
import app.feed.di.FeedModule
import app.feed.wiring.FoodWiringModule
import app.identify.di.ModuleDefinition
import app.locale.DeepLinkIntentModule
import app.payment.PaymentModule
import app.sse.SseModule
import app.wallet.transaction.di.TransactionModule as TransferModule
import auth.di.AuthModule
import kg.nambaway.client.di.activityModules
import kg.nambaway.client.di.appModules
import veldalin.nambaone.wallet.data.notification.di.NotificationModule
import org.koin.dsl.module
import wallet.bankcard.di.BankCardModuleDefinition
import app.di.AgentDataModule
import app.wallet.di2.WalletModule
import wallet.qr.di.QrDataModule
import wallet.qr.transfer.di.QrTransferModule
import app.wallet.di.TransactionModule as TransactionDataModule
import wallet.transaction.domain.di.TransactionDomainModule

abstract class AppModuleLists {
    companion object {
        /**
         * feature.di.FeatureModule carries its package because the FeatureModule from
         * app.di.modules is imported as StorageFeatureModuleDefinition.
         */
        val coreModules = listOf(
            feature.di.FeatureModule,
            module(moduleDeclaration = ServiceModuleSetup),
            AgentModule,
            module(moduleDeclaration = FeatureModuleDefinition),
            module(moduleDeclaration = FoodModuleDefinition),
            WalletDomainModuleDefinition
        )

        /**
         * StorageFeatureModuleDefinition is the aliased app.di.modules.FeatureModule.
         * TransactionModule here is the one from app.di.modules, not either of the aliased
         * transaction modules.
         */
        val storageModules = listOf(
            WalletFeatureModuleDefinition,
            module(moduleDeclaration = StorageFeatureModuleDefinition),
            module(moduleDeclaration = DataModuleDefinition),
            module(moduleDeclaration = TransactionModule),
            AppModule,
            module(moduleDeclaration = DomainModuleDefinition)
        )

        /**
         * TransactionDataModule and TransferModule are the TransactionModule objects from
         * app.wallet.di and app.wallet.transaction.di, under aliases.
         */
        val domainModules = listOf(
            module(moduleDeclaration = BankCardModuleDefinition),
            WalletModule,
            QrTransferModule,
            QrDataModule,
            TransactionDataModule,
            module(moduleDeclaration = FoodWiringModule),
            module(moduleDeclaration = TransactionDomainModule),
            module(moduleDeclaration = AppModuleDefinition),
            TransferModule,
            AuthModule,
            module(moduleDeclaration = AgentDataModule),
            module(moduleDeclaration = PaymentModule),
            module(moduleDeclaration = FeedModule)
        )

        /**
         * DataModule here is app.di4.DataModule; DataModule2 from the same package is in
         * infrastructureModules.
         */
        val presentationModules = listOf(
            module(moduleDeclaration = NotificationModule),
            module(moduleDeclaration = ResolverModule),
            DataModule
        )

        /**
         * app.di3.AppModule.instance is named in full, apart from the imported
         * app.di.modules.AppModule used in storageModules.
         */
        val infrastructureModules = listOf(
            module(moduleDeclaration = DataModule2),
            module(moduleDeclaration = AnalyticsModule),
            module(moduleDeclaration = KeyExchangeModule),
            module(moduleDeclaration = app.di3.AppModule.instance),
            module(moduleDeclaration = DeepLinkIntentModule),
            module(moduleDeclaration = SseModule),
            module(moduleDeclaration = ModuleDefinition),
            module(moduleDeclaration = RepositoryModuleDefinition),
            module(moduleDeclaration = StorageModuleDefinition),
            UserModule
        )

        /**
         * With override = true, this module's definitions replace earlier ones for the same type
         * instead of failing as duplicates, so it has to load after the modules it overrides.
         */
        val debugModules = listOf(
            module(override = true, moduleDeclaration = CoreModule)
        )

        /**
         * Joins appModules and then activityModules into one list; none of the lists above is part
         * of it.
         */
        val allModules = appModules + activityModules
    }
}
