/*
 * Caches shop data for providers: sections, specializations, products with their types, photos and
 * additives, provider addresses, and the cart. Most entities get an IGNORE insert that keeps an
 * existing row, a REPLACE update that overwrites by primary key, lookups by id strings, and
 * deletes either by id or of the whole table. Cart rows are CartItem objects stored in the
 * additive table, while product additives live in product_additive.
 */
package kg.nambaway.client.data.storage.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kg.nambaway.client.data.model.shop.Additive
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.model.shop.ProductPhoto
import kg.nambaway.client.data.model.shop.ProductType
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.model.shop.Section
import kg.nambaway.client.data.model.shop.Specialization

@Dao
abstract class ShopDao {

    /**
     * Returns null when no section has that id, rather than failing, since the return type is
     * nullable.
     */
    @Query("select * from shop_product_section where id=:sectionId")
    abstract fun getSection(sectionId: String): Section?

    @Query("select * from shop_product_section where name=:name limit 1")
    abstract fun getSectionByName(name: String): Section?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateSection(section: Section)

    /**
     * A duplicate section is silently skipped; callers that must refresh an existing row call
     * updateSection, as no upsert exists here.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertSection(section: Section)

    /**
     * Room stores Booleans as 1 or 0, so is_checked holds 1 after a true argument.
     */
    @Query("update shop_product_section set  is_checked=:isChecked where id=:sectionId")
    abstract fun setSectionChecked(sectionId: String, isChecked: Boolean)

    /**
     * Two overloads delete by the same id column, one binding a Long and one a String.
     */
    @Query("DELETE FROM shop_product_section where id=:id")
    abstract fun deleteSection(id: Long)

    @Query("DELETE FROM shop_product_section where id=:sectionId")
    abstract fun deleteSection(sectionId: String)

    @Query("DELETE FROM shop_product_section")
    abstract fun deleteSectionList()

    /**
     * Returns one provider's sections in position order, lowest first; an unknown provider gives
     * an empty list.
     */
    @Query("select * from shop_product_section where provider_id=:providerId order by position asc")
    abstract fun getSectionList(providerId: String): List<Section>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateSpecialization(specialization: Specialization)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertSpecialization(specialization: Specialization)

    @Query("select * from shop_product_section_specialization where id=:specializationId")
    abstract fun getSpecialization(specializationId: String): Specialization?

    @Query("DELETE FROM shop_product_section_specialization where id=:specializationId")
    abstract fun deleteSpecialization(specializationId: String)

    @Query("DELETE FROM shop_product_section_specialization")
    abstract fun deleteSpecializationList()

    @Query("select * from shop_product_section_specialization")
    abstract fun getSpecializationList(): List<Specialization>;


    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateProduct(product: Product)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertProduct(product: Product)

    /**
     * A product is identified by product_id together with section_id, so the same product_id may
     * appear once per section; the parameter named categoryId is bound to section_id.
     */
    @Query("select * from product where product_id=:productId and section_id=:categoryId limit 1")
    abstract fun getProduct(productId: String, categoryId: String): Product

    @Query("DELETE FROM product where id=:id")
    abstract fun deleteProduct(id: Long)

    /**
     * Deletes the product from every section, unlike the Long overload, which removes one row by
     * primary key.
     */
    @Query("DELETE FROM product where product_id=:productId")
    abstract fun deleteProduct(productId: String)

    @Query("DELETE FROM product")
    abstract fun deleteProductList()

    /**
     * Filtering by both section and provider keeps each provider's products of a section apart;
     * rows come in position order.
     */
    @Query("select * from product where section_id=:sectionId and provider_id=:providerId order by position asc")
    abstract fun getProductList(sectionId: String, providerId: String): List<Product>


    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateProductType(productType: ProductType)


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertProductType(productType: ProductType)


    @Query("select * from product_type where id=:typeId")
    abstract fun getProductType(typeId: String): ProductType


    /**
     * Adds a product_id check on top of the id match done by the single-argument overload, so a
     * type id that belongs to another product finds nothing.
     */
    @Query("select * from product_type where product_id=:productId and id=:typeId")

    abstract fun getProductType(productId: String, typeId: String): ProductType


    @Query(
        "delete from product_type" +
                " where id=:id"
    )
    abstract fun deleteProductType(id: Long)


    @Query(
        "delete from product_type"
    )
    abstract fun deleteProductTypeList()


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertProductPhoto(productPhoto: ProductPhoto)

    /**
     * Removes all photos of one product within one section; deleteProductImage narrows this
     * further to a single photo id.
     */
    @Query("delete from product_photo where product_id=:productId and section_id=:sectionId")
    abstract fun deleteProductImages(
        productId: String, sectionId: String
    )

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertProductAdditive(additive: Additive)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateProductAdditive(additive: Additive)


    @Query("delete from product_photo where product_id=:productId and section_id=:sectionId and id=:id")
    abstract fun deleteProductImage(
        productId: String, sectionId: String, id: Long
    )

    /**
     * Without type_id this may match several rows, and as a single-object query it hands back only
     * one of them.
     */
    @Query(
        "select * from product_additive where" +
                " product_id=:productId and section_id=:sectionId and additive_id=:additiveId"
    )
    abstract fun getProductAdditive(
        productId: String,
        sectionId: String,
        additiveId: String
    ): Additive


    @Query(
        "select * from product_additive where" +
                " product_id=:productId and section_id=:sectionId and additive_id=:additiveId and type_id=:typeId "
    )
    abstract fun getProductAdditive(
        productId: String,
        sectionId: String,
        additiveId: String,
        typeId: String,

        ): Additive


    /**
     * Additive lookups narrow step by step: this one takes every additive of the product across
     * sections, the next adds section_id, and the last adds type_id.
     */
    @Query(
        "select * from product_additive where" +
                " product_id=:productId "
    )
    abstract fun getProductAdditives(
        productId: String
    ): List<Additive>

    @Query(
        "select * from product_additive where" +
                " product_id=:productId and section_id=:sectionId"
    )
    abstract fun getProductAdditives(
        productId: String,
        sectionId: String,
    ): List<Additive>


    @Query(
        "select * from product_additive where" +
                " product_id=:productId and section_id=:sectionId and type_id=:typeId "
    )
    abstract fun getProductAdditives(
        productId: String,
        sectionId: String,
        typeId: String,

        ): List<Additive>

    @Query("delete from product_additive")
    abstract fun deleteProductAdditiveList()

    @Query("delete from product_additive where id=:id")
    abstract fun deleteProductAdditive(
        id: Long,
    )


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertProvider(provider: Provider)


    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateProvider(provider: Provider)

    @Query("select * from provider where provider_id=:providerId")
    abstract fun getProvider(providerId: String): Provider

    @Query("delete from provider where provider_id=:providerId ")
    abstract fun deleteProvider(providerId: String)

    @Query("delete from provider ")
    abstract fun deleteProviderList()


    @Query("select * from product_photo where" +
            " product_id=:productId and section_id=:sectionId")
    abstract fun getProductPhotos(
        productId: String,
        sectionId: String,
    ):List<ProductPhoto>


    /**
     * Cart rows are CartItem objects kept in the additive table; this removes those whose item_id
     * equals the argument.
     */
    @Query("delete from additive where  item_id=:itemId")
    abstract fun deleteCartItem(itemId: Long)

    /**
     * Filters on the itemId column, which is separate from the item_id column used above, and
     * binds the tariff id to it.
     */
    @Query("delete from additive where  itemId=:tariffId")
    abstract fun deleteTariffCartList(tariffId: String)

    /**
     * Only rows with a positive id are cleared, so rows with a zero or negative id stay.
     */
    @Query("delete from additive where id>0")
    abstract fun deleteCartList()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateCartItem(cartItem: CartItem)


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertCartItem(cartItem: CartItem)

    @Query("select * from additive where item_id=:providerId limit 1")
    abstract fun getCartItem(providerId: String): CartItem

    /**
     * Binds the tariff id to typeId and lists every matching cart row.
     */
    @Query("select * from additive where typeId=:tariffId ")
    abstract fun getCartList(tariffId: String): List<CartItem>

    /**
     * The arguments come as productId then tariffId, the reverse of their order in the SQL.
     */
    @Query("select * from additive where typeId=:tariffId and productId=:productId")
    abstract fun getCartList(productId: String,tariffId: String): List<CartItem>

    @Query("select * from additive where id>0")
    abstract fun getCartList(): List<CartItem>

    /**
     * Returns the cart row with the highest positive id among those whose section_id is not '5'.
     */
    @Query("select * from additive where id>0 and section_id!='5' order by id desc limit 1")
    abstract fun findCutlery(): CartItem

    /**
     * Uses the same filter as getCartList(tariffId) but with an explicit column list, which Room
     * maps onto CartItem fields by name.
     */
    @Query(
        "select item_id,id,section_id,typeId,typeName,productId," +
                "cartAdditive,priceValue,count,cartOption,productName," +
                "providerId,providerName,cartItems,additiveId,additiveName,price_value,count from additive " +
                " where  typeId=:tariffId "
    )
    abstract fun getCartByTariff(
        tariffId: String,
    ): List<CartItem>


    @Query("select * from additive where productId=:productId and typeId=:tariffId")
    abstract fun getCartItem(productId: String, tariffId: String): CartItem


    /**
     * The parameter named typeId is bound to the additiveId column, narrowing the result to one
     * additive of a product under a tariff.
     */
    @Query("select * from additive where productId=:productId and typeId=:tariffId and additiveId=:typeId  limit 1")
    abstract fun getCartItem(productId: String, tariffId: String, typeId: String): CartItem

    /**
     * Sets the stored count for a product in one section of one provider; rows that do not match
     * all three ids are untouched.
     */
    @Query(
        "update product set product_count=:count where" +
                " product_id=:productId and section_id=:sectionId and provider_id=:providerId"
    )
    abstract fun setProductCount(
        productId: String, sectionId: String, providerId: String, count: Int
    )


    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateProductPhoto(productPhoto: ProductPhoto)



    @Query("select * from provider")
    abstract fun getProviderList(): List<Provider>


    /**
     * When providerId is null the SQL comparison is never true, so the list comes back empty.
     */
    @Query("select * from provider_address where providerId=:providerId order by id asc")
    abstract fun getProviderAddressList(providerId: String?): List<ProviderAddress>


    @Query("select * from provider_address where providerId=:providerId and address_id=:addressId ")
    abstract fun getProviderAddress(providerId:String, addressId: String): ProviderAddress?

    @Query("select * from provider_address where address_id=:addressId ")
    abstract fun getProviderAddress(addressId: String): ProviderAddress?

    @Query("delete from provider_address ")
    abstract fun deleteProviderAddressList()

    @Query("delete from provider_address where address_id=:addressId ")
    abstract fun deleteProviderAddress(addressId: String)

    /**
     * IGNORE keeps an existing address; updateProviderAddress also uses IGNORE, so an update that
     * would break a constraint is skipped rather than replacing anything.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertProviderAddress(providerAddress: ProviderAddress?)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract fun updateProviderAddress(providerAddress: ProviderAddress?)

}
