package kg.nambaway.client.di

import h0.b.c.k.a
import h0.b.c.n.b
import kg.nambaway.client.data.storage.mappers.shop.TypesItemToTypesMapper

object TypesItemToTypesMapperDefinition: (b, a) -> TypesItemToTypesMapper {
    override fun invoke(scope: b, parameters: a): TypesItemToTypesMapper {
        // Takes no dependencies, so every call returns a newly constructed mapper.
        return TypesItemToTypesMapper()
    }
}
