package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.storage.mappers.tenant.TipsValuesToTipsMapper

object TipsValuesToTipsMapperDefinition: (b, a) -> TipsValuesToTipsMapper {
    override fun invoke(scope: b, parameters: a): TipsValuesToTipsMapper {
        // Takes no dependencies, so every call returns a newly constructed mapper.
        return TipsValuesToTipsMapper()
    }
}
