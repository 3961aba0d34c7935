/*
 * Declares the shop data contract: synchronous reads and writes for providers, provider addresses,
 * sections, specializations, products, product types, additives, product images and cart items,
 * plus requests for providers, their items, sections and specializations. Methods that take a
 * Profile and a RequestCallbackListener return Unit, so their outcome reaches the caller only
 * through that listener. Single lookups return nullable values and collections return non-null
 * lists. The one exception is the four-argument getProductAdditive, which is declared to return a
 * non-null Additive. Many names are overloaded, so the count and types of the arguments decide
 * which lookup or delete runs.
 */
package kg.nambaway.client.data.repository.shop

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Additive
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.model.shop.ProductPhoto
import kg.nambaway.client.data.model.shop.ProductType
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.model.shop.Section
import kg.nambaway.client.data.model.shop.Specialization
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.repository.BaseRepository

interface ShopRepository : BaseRepository {
    /**
     * Takes a Long id, while most other cart methods are keyed by String ids such as tariffId.
     */
    fun deleteCartItem(id: Long)
    fun deleteCartList()
    /**
     * Cart data is keyed by tariffId here and in getCartList and getCartSummaryCost. The
     * no-argument overload above takes no tariff at all.
     */
    fun deleteCartList(tariffId: String)
    /**
     * A Long argument selects this overload and a String selects the productId form below, so the
     * argument's type decides which delete runs.
     */
    fun deleteProduct(id: Long)
    fun deleteProduct(productId: String)
    fun deleteProductAdditive(id: Long)
    fun deleteProductAdditiveList()
    /**
     * Image methods take the whole Product rather than a product id, matching getProductImages and
     * upsertProductImage.
     */
    fun deleteProductImage(product: Product, imageId: Long)
    fun deleteProductImages(product: Product)

    fun deleteProductList()
    fun deleteProductType(id: Long)
    fun deleteProductTypeList()
    fun deleteProvider(providerId: String)
    fun deleteProviderAddress(addressId: String)
    fun deleteProviderAddressList()
    fun deleteProviderList()
    fun deleteSection(id: Long)
    fun deleteSection(sectionId: String)
    fun deleteSectionList()
    fun deleteSpecialization(specializationId: String)
    fun deleteSpecializationList()
    /**
     * All three getCartItem overloads return CartItem?, so callers must handle no match. A single
     * String is read as providerId, two Strings as productId then tariffId, and three add typeId.
     */
    fun getCartItem(providerId: String): CartItem?
    fun getCartItem(productId: String, tariffId: String): CartItem?
    fun getCartItem(productId: String, tariffId: String, typeId: String): CartItem?
    fun getCartItemCount(productId: String, tariffId: String): Int
    /**
     * Both the list and its summary cost are scoped by the same tariffId. The cost comes back as a
     * Double.
     */
    fun getCartList(tariffId: String): List<CartItem>
    fun getCartSummaryCost(tariffId: String): Double
    /**
     * A product lookup needs both productId and categoryId, not the product id alone.
     */
    fun getProduct(productId: String, categoryId: String): Product?
    fun getProductAdditive(productId: String, sectionId: String, additiveId: String): Additive?
    fun getProductAdditive(
        productId: String,
        sectionId: String,
        additiveId: String,
        typeId: String
    ): Additive

    /**
     * Each getProductAdditives overload adds one key: productId alone, then sectionId, then
     * typeId. All three return a non-null list.
     */
    fun getProductAdditives(productId: String): List<Additive>

    fun getProductAdditives(productId: String, sectionId: String): List<Additive>

    fun getProductAdditives(
        productId: String,
        sectionId: String,
        typeId: String
    ): List<Additive>

    fun getProductImages(product: Product): List<ProductPhoto>
    /**
     * With one String the argument is providerId. In the two-argument overload below, sectionId
     * comes before providerId, and swapping the two still compiles.
     */
    fun getProductList(providerId: String): List<Product>
    fun getProductList(sectionId: String, providerId: String): List<Product>
    /**
     * Can be looked up by typeId alone or, in the next overload, by productId plus typeId. Both
     * return ProductType?.
     */
    fun getProductType(typeId: String): ProductType?
    fun getProductType(productId: String, typeId: String): ProductType?
    fun getProvider(providerId: String): Provider?
    fun getProviderAddress(addressId: String): ProviderAddress?
    fun getProviderAddress(providerId: String, addressId: String): ProviderAddress?
    fun getProviderAddressList(providerId: String): List<ProviderAddress>
    /**
     * Returns nothing. The fetched item reaches the caller only through listener.
     */
    fun getProviderItem(
        profile: Profile,
        itemId: String,
        listener: RequestCallbackListener
    )

    /**
     * sectionId is nullable while providerId is required.
     */
    fun getProviderItems(
        profile: Profile,
        providerId: String,
        sectionId: String?,
        listener: RequestCallbackListener
    )

    /**
     * The no-argument form returns a list directly. The overload below returns Unit and reports
     * through listener. Its page is a String, and its provider, specialization and tariff filters
     * may each be null.
     */
    fun getProviderList(): List<Provider>
    fun getProviderList(
        profile: Profile,
        page: String,
        providerId: String?,
        specializationId: String?,
        tariffId: String?,
        listener: RequestCallbackListener
    )

    /**
     * Returns Unit and reports the sections through listener. Stored sections are read back with
     * getSectionList(providerId).
     */
    fun getProviderSections(
        profile: Profile,
        providerId: String,
        listener: RequestCallbackListener
    )

    fun getSection(sectionId: String): Section?
    fun getSectionByName(name: String): Section?
    fun getSectionList(providerId: String): List<Section>
    fun getShopCost()
    fun getSpecialization(specializationId: String): Specialization?
    fun getSpecializationList(): List<Specialization>
    /**
     * Like getProviderList's request form, this takes page as a String and reports only through
     * listener.
     */
    fun getSpecializationList(
        profile: Profile,
        page: String,
        listener: RequestCallbackListener
    )

    /**
     * Returns both values as one Pair of Strings for the given address.
     */
    fun getWorkingHours(address: ProviderAddress): Pair<String, String>
    fun insertCartItem(cartItem: CartItem)
    fun insertProduct(product: Product)
    fun insertProductAdditive(additive: Additive)
    fun insertProductType(productType: ProductType)
    fun insertProvider(provider: Provider)
    fun insertProviderAddress(address: ProviderAddress)
    fun insertSection(section: Section)
    fun insertSpecialization(specialization: Specialization)
    /**
     * Checks by the whole Additive rather than by id.
     */
    fun isProductAdditiveExist(additive: Additive): Boolean
    /**
     * The count is addressed by product, section and provider ids together.
     */
    fun setProductCount(
        productId: String,
        sectionId: String,
        providerId: String,
        count: Int
    )

    fun setSectionChecked(sectionId: String, isChecked: Boolean)
    fun updateCartItem(cartItem: CartItem)
    fun updateProduct(product: Product)
    fun updateProductAdditive(additive: Additive)
    fun updateProductType(productType: ProductType)
    fun updateProvider(provider: Provider)
    fun updateProviderAddress(address: ProviderAddress)
    fun updateSection(section: Section)
    fun updateSpecialization(specialization: Specialization)
    fun upsertCartItem(cartItem: CartItem)
    fun upsertProduct(product: Product)
    fun upsertProductAdditive(additive: Additive)
    /**
     * Takes the owning Product with the photo, like getProductImages and deleteProductImage.
     */
    fun upsertProductImage(product: Product, productPhoto: ProductPhoto)
    fun upsertProductType(productType: ProductType)
    fun upsertProvider(provider: Provider)
    fun upsertProviderAddress(address: ProviderAddress)
    fun upsertSection(section: Section)
    fun upsertSpecialization(specialization: Specialization)

    /**
     * Returns nothing and, like the cart methods, is scoped by tariffId.
     */
    fun createCutlery(
        tariffId: String,
        name: String
    )
}
