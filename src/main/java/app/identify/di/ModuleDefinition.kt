/*
 * Registers lazy Koin singletons for file handling: a remote gateway and an in-memory gateway,
 * each also bound to the file interactor's gateway type, the interactor itself, and the file API.
 * Because every definition uses createdAtStart = false, nothing is built until first requested, so
 * the order of registration here does not matter.
 */
package app.identify.di

import app.identify.di.image.ImageApi as FileApi
import app.identify.di.image.FileInMemoryGateway
import app.identify.di.image.FileRemoteGateway
import file.interactor.FileInteractor
import file.interactor.FileLocalGateway
import file.interactor.FileRemoteGateway as FileRestGateway
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import retrofit2.Retrofit

object ModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        val fileRepositoryDefinition: Definition<FileRemoteGateway> = { FileRemoteGateway(get()) }
        // The bind makes this single instance resolvable both as itself and as the interactor's
        // remote gateway type.
        module.single(createdAtStart = false, definition = fileRepositoryDefinition) bind FileRestGateway::class

        val imageCacheDefinition: Definition<FileInMemoryGateway> = { FileInMemoryGateway(get()) }
        module.single(createdAtStart = false, definition = imageCacheDefinition) bind FileLocalGateway::class

        val useCaseDefinition: Definition<FileInteractor> = {
            FileInteractor(get(), get())
        }
        // Its two arguments are resolved by parameter type when the interactor is first requested.
        module.single(createdAtStart = false, definition = useCaseDefinition)
        // Resolution fails on first use unless a Retrofit instance is registered under this exact
        // qualifier.
        val apiDefinition: Definition<FileApi> = { get<Retrofit>(named("MODULE_MULTIPART_RETROFIT")).create(FileApi::class.java) }
        module.single(createdAtStart = false, definition = apiDefinition)
    }
}
