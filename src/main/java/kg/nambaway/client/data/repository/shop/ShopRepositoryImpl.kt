/*
 * Connects a remote client API with a local ShopDao store for providers, sections, products,
 * additives, product types, photos and a per-tariff cart. Each network fetch follows the same
 * steps. It builds a TreeMap of the request parameters and passes it to the inherited getHeaders.
 * It then calls clientApi with the same values on a new thread and reports to the
 * RequestCallbackListener on the main thread. The local methods mostly delegate to ShopDao; the
 * upserts look up an existing row by key and then insert or update it. createCutlery and the cart
 * totals read the cart for one tariff and derive values from its items.
 */
package kg.nambaway.client.data.repository.shop

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.TreeMap
import kg.nambaway.client.R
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
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.repository.BaseRepositoryImpl
import kg.nambaway.client.data.storage.dao.ShopDao

/**
 * context is used both for building request headers and for reading string resources; clientApi
 * serves the five remote fetches; shopDao backs every local read and write.
 */
class ShopRepositoryImpl(private val context: Context, private val clientApi: ClientApi, private val shopDao: ShopDao) : BaseRepositoryImpl(), ShopRepository {
    override fun getProviderItem(profile: Profile, itemId: String, listener: RequestCallbackListener) {
        // Milliseconds since the epoch as a string; the same value is stored in the header map and
        // passed as a request argument, so the headers and the request carry the same timestamp.
        val current_time = Date().time.toString()
        // TreeMap keeps keys in sorted order, so any code that iterates the map sees current_time
        // before item_id whatever order they were put in.
        val headersObj: MutableMap<String, String> = TreeMap()
        headersObj["current_time"] = current_time
        headersObj["item_id"] = itemId

        // The subscription is added to compositeDisposable. subscribeOn runs the request on a new
        // thread and observeOn delivers results on the Android main thread, so every listener
        // callback runs on the UI thread; onPreExecute fires on subscribe and onPostExecute fires
        // after success, error or disposal.
        compositeDisposable.add(
                clientApi
                        .getItem(getHeaders(context, profile, headersObj), current_time, itemId)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(listener::onPreExecute)
                        .doFinally { listener.onPostExecute() }
                        .subscribe(
                                {
                                    // A successful response is passed with the listener to the
                                    // inherited handleResponse, which decides how the listener is
                                    // told about it.
                                    handleResponse(listener, it)
                                },
                                {
                                    // Failures from the request go straight to onError; doFinally
                                    // still calls onPostExecute afterwards.
                                    listener.onError(it)
                                }
                        ))
    }

    /**
     * Same request pattern as getProviderItem, but sectionId is optional and narrows the items to
     * one section when given.
     */
    override fun getProviderItems(profile: Profile, providerId: String, sectionId: String?, listener: RequestCallbackListener) {
        val current_time = Date().time.toString()
        val headersObj: MutableMap<String, String> = TreeMap()
        headersObj["current_time"] = current_time
        headersObj["provider_id"] = providerId

        // section_id goes into the header map only when present, so the headers match the nullable
        // sectionId passed to getProviderItems.
        if (sectionId != null) {
            headersObj["section_id"] = sectionId
        }

        compositeDisposable.add(
                clientApi
                        .getProviderItems(getHeaders(context, profile, headersObj), current_time, providerId, sectionId)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(listener::onPreExecute)
                        .doFinally { listener.onPostExecute() }
                        .subscribe(
                                {
                                    handleResponse(listener, it)
                                },
                                {
                                    listener.onError(it)
                                }
                        ))
    }

    /**
     * Paged provider fetch for the profile's city; providerId, specializationId and tariffId are
     * optional filters.
     */
    override fun getProviderList(profile: Profile, page: String, providerId: String?, specializationId: String?, tariffId: String?, listener: RequestCallbackListener) {
        val currentTime = Date().time.toString()
        val headersObj: MutableMap<String, String> = TreeMap()
        // The city comes from the profile and is sent both as a header value and as the first
        // request argument after the headers.
        headersObj["city_id"] = profile.cityId
        headersObj["current_time"] = currentTime
        headersObj["page"] = page
        // Each optional filter is added to the header map only when non-null, in step with the
        // nullable arguments given to getProviders.
        providerId?.let {
            headersObj["provider_id"] = it
        }
        specializationId?.let {
            headersObj["specialization_id"] = it
        }
        tariffId?.let {
            headersObj["tariff_id"] = it
        }

        compositeDisposable.add(
                clientApi
                        .getProviders(getHeaders(context, profile, headersObj), profile.cityId, currentTime, page, providerId, specializationId, tariffId)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(listener::onPreExecute)
                        .doFinally { listener.onPostExecute() }
                        .subscribe(
                                {
                                    handleResponse(listener, it)
                                },
                                {
                                    listener.onError(it)
                                }
                        ))
    }

    /**
     * Fetches the sections of one provider with the same header, threading and callback steps as
     * the other fetches.
     */
    override fun getProviderSections(profile: Profile, providerId: String, listener: RequestCallbackListener) {
        val current_time = Date().time.toString()
        val headersObj: MutableMap<String, String> = TreeMap()
        headersObj["current_time"] = current_time
        headersObj["provider_id"] = providerId

        compositeDisposable.add(
                clientApi
                        .getProviderSections(getHeaders(context, profile, headersObj), current_time, providerId)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(listener::onPreExecute)
                        .doFinally { listener.onPostExecute() }
                        .subscribe(
                                {
                                    handleResponse(listener, it)
                                },
                                {
                                    listener.onError(it)
                                }
                        ))
    }

    /**
     * Paged specialization fetch for the profile's city, with city_id, current_time and page as
     * header values.
     */
    override fun getSpecializationList(profile: Profile, page: String, listener: RequestCallbackListener) {
        val currentTime = Date().time.toString()
        val headersObj: MutableMap<String, String> = TreeMap()
        headersObj["city_id"] = profile.cityId
        headersObj["current_time"] = currentTime
        headersObj["page"] = page

        compositeDisposable.add(
                clientApi
                        .getSpecializations(getHeaders(context, profile, headersObj), profile.cityId, currentTime, page)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(listener::onPreExecute)
                        .doFinally { listener.onPostExecute() }
                        .subscribe(
                                {
                                    handleResponse(listener, it)
                                },
                                {
                                    listener.onError(it)
                                }
                        ))
    }

    /**
     * Adds one cutlery line to the cart of the given tariff. This happens only when the cart
     * already has items, the provider of its first item has cutlery set to "1", and no cutlery row
     * exists yet.
     */
    override fun createCutlery(tariffId: String, name: String) {
        val cutlery: CartItem

        // An empty cart ends the method with no change.
        val cartItems = getCartList(tariffId)

        if (!cartItems.isEmpty()) {
            // The provider is taken from the first cart item only; the code assumes every item in
            // this tariff's cart shares that provider.
            val providerId = cartItems[0].providerId

            // Both !! operators throw if the first item has no providerId or if that provider is
            // not stored locally.
            val provider = getProvider(providerId!!)!!

            if (provider.cutlery.equals("1")) {
                // findCutlery takes no tariff or provider, so an existing cutlery row from any
                // cart blocks a second insert.
                if (shopDao.findCutlery() == null) {
                    // The cart line uses the fixed id "cutlery" and the localized label, the
                    // provider's cutleryCost and providerId, and the given tariffId.
                    cutlery = CartItem("cutlery", "cutlery", "0", context.getString(R.string.taxi_cutlery), null, "", 1, provider.cutleryCost, provider.providerId, tariffId)
                    // The largest Int, so any ascending ordering by sort puts the cutlery after
                    // every ordinary item.
                    cutlery.sort = Integer.MAX_VALUE
                    shopDao.insertCartItem(cutlery)

                    // A matching Product row is stored with the cutlery's productId and sectionId,
                    // so product lookups by those ids find it; its display name is the name
                    // argument, not the resource string.
                    val product = Product()
                    product.productId = cutlery.productId
                    product.providerId = provider.providerId
                    product.sectionId = cutlery.sectionId
                    product.name = name
                    product.price = provider.cutleryCost

                    shopDao.insertProduct(product)
                }
            }
        }
    }

    override fun deleteCartItem(id: Long) {
        shopDao.deleteCartItem(id)
    }

    override fun deleteCartList() {
        shopDao.deleteCartList()
    }

    override fun deleteCartList(tariffId: String) {
        shopDao.deleteTariffCartList(tariffId)
    }

    override fun deleteProduct(id: Long) {
        shopDao.deleteProduct(id)
    }

    override fun deleteProduct(productId: String) {
        shopDao.deleteProduct(productId)
    }

    override fun deleteProductAdditive(id: Long) {
        shopDao.deleteProductAdditive(id)
    }

    override fun deleteProductAdditiveList() {
        shopDao.deleteProductAdditiveList()
    }

    override fun deleteProductImage(product: Product, imageId: Long) {
        // sectionId!! throws if the product has no section; photos are addressed by product id and
        // section id together.
        shopDao.deleteProductImage(product.productId, product.sectionId!!, imageId)
    }

    override fun deleteProductImages(product: Product) {
        shopDao.deleteProductImages(product.productId, product.sectionId!!)
    }

    override fun deleteProductList() {
        shopDao.deleteProductList()
    }

    override fun deleteProductType(id: Long) {
        shopDao.deleteProductType(id)
    }

    override fun deleteProductTypeList() {
        shopDao.deleteProductTypeList()
    }

    override fun deleteProvider(providerId: String) {
        shopDao.deleteProvider(providerId)
    }

    override fun deleteProviderAddress(addressId: String) {
        shopDao.deleteProviderAddress(addressId)
    }

    override fun deleteProviderAddressList() {
        shopDao.deleteProviderAddressList()
    }

    override fun deleteProviderList() {
        shopDao.deleteProviderList()
    }

    override fun deleteSection(id: Long) {
        shopDao.deleteSection(id)
    }

    override fun deleteSection(sectionId: String) {
        shopDao.deleteSection(sectionId)
    }

    override fun deleteSectionList() {
        shopDao.deleteSectionList()
    }

    override fun deleteSpecialization(specializationId: String) {
        shopDao.deleteSpecialization(specializationId)
    }

    override fun deleteSpecializationList() {
        shopDao.deleteSpecializationList()
    }

    override fun getCartItem(providerId: String): CartItem? {
        return shopDao.getCartItem(providerId)
    }

    override fun getCartItem(productId: String, tariffId: String): CartItem? {
        return shopDao.getCartItem(productId, tariffId)
    }

    override fun getCartItem(productId: String, tariffId: String, typeId: String): CartItem? {
        return shopDao.getCartItem(productId, tariffId, typeId)
    }

    /**
     * Adds the quantity of every cart row for this product and tariff, such as one row per type:
     * rows of quantity 2 and 3 give 5, and no rows give 0.
     */
    override fun getCartItemCount(productId: String, tariffId: String): Int {
        return shopDao.getCartList(productId, tariffId)
                .sumBy { it.quantity }
    }

    override fun getCartList(tariffId: String): List<CartItem> {
        return shopDao.getCartList(tariffId)
    }

    override fun getCartSummaryCost(tariffId: String): Double {
        return getCartList(tariffId).sumByDouble { it.price.toDouble() }
    }

    override fun getProduct(productId: String, categoryId: String): Product? {
        return shopDao.getProduct(productId, categoryId)
    }

    override fun getProductAdditive(productId: String, sectionId: String, additiveId: String): Additive? {
        return shopDao.getProductAdditive(productId, sectionId, additiveId)
    }

    override fun getProductAdditive(productId: String, sectionId: String, additiveId: String, typeId: String): Additive {
        // Unlike the three-argument overload, this one throws when no row matches, so callers can
        // check first with isProductAdditiveExist.
        return shopDao.getProductAdditive(productId, sectionId, additiveId, typeId)!!
    }

    override fun getProductAdditives(productId: String): List<Additive> {
        return shopDao.getProductAdditives(productId)
    }

    override fun getProductAdditives(productId: String, sectionId: String): List<Additive> {
        return shopDao.getProductAdditives(productId, sectionId)
    }

    override fun getProductAdditives(productId: String, sectionId: String, typeId: String): List<Additive> {
        return shopDao.getProductAdditives(productId, sectionId, typeId)
    }

    override fun getProductImages(product: Product): List<ProductPhoto> {
        // A null result from the DAO becomes an empty list; the DAO is queried a second time to
        // return a non-null list.
        return if (shopDao.getProductPhotos(product.productId, product.sectionId!!) != null)
            shopDao.getProductPhotos(product.productId, product.sectionId!!)!!
        else
            listOf()
    }

    override fun getProductList(providerId: String): List<Product> {
        // Calls the two-argument DAO query with the literal section id "0" and the given provider.
        return shopDao.getProductList("0", providerId)
    }

    override fun getProductList(sectionId: String, providerId: String): List<Product> {
        val products = shopDao.getProductList(sectionId, providerId)

        // Every product returned must have at least one stored photo; the url of the first photo
        // becomes the product's photo field before the list is returned.
        products.forEach { product ->
            product.photo = getProductImages(product)[0].url
        }
        return products
    }

    override fun getProductType(typeId: String): ProductType? {
        return shopDao.getProductType(typeId)
    }

    override fun getProductType(productId: String, typeId: String): ProductType? {
        return shopDao.getProductType(productId, typeId)
    }

    override fun getProvider(providerId: String): Provider? {
        return shopDao.getProvider(providerId)
    }

    override fun getProviderAddress(addressId: String): ProviderAddress? {
        return shopDao.getProviderAddress(addressId)
    }

    override fun getProviderAddress(providerId: String, addressId: String): ProviderAddress? {
        return shopDao.getProviderAddress(providerId, addressId)
    }

    override fun getProviderAddressList(providerId: String): List<ProviderAddress> {
        return shopDao.getProviderAddressList(providerId)
    }

    override fun getProviderList(): List<Provider> =
        shopDao.getProviderList()

    override fun getSection(sectionId: String): Section? {
        ("getSection " + sectionId + ": " + shopDao.getSection(sectionId))

        return shopDao.getSection(sectionId)
    }

    override fun getSectionByName(name: String): Section? {
        ("getSectionByName " + name + ": " + shopDao.getSectionByName(name))

        return shopDao.getSectionByName(name)
    }

    override fun getSectionList(providerId: String): List<Section> {
        return shopDao.getSectionList(providerId)
    }

    override fun getShopCost() {
    }

    override fun getSpecialization(specializationId: String): Specialization? {
        return shopDao.getSpecialization(specializationId)
    }

    override fun getSpecializationList(): List<Specialization> {
        return shopDao.getSpecializationList()
    }

    /**
     * Splits period at its first "-": "09:00-18:00" gives ("09:00", "18:00"). A period with no "-"
     * gives the whole period for both parts.
     */
    override fun getWorkingHours(address: ProviderAddress): Pair<String, String> {
        val workStart = address.period.substringBefore("-")
        // indexOf gives -1 when there is no "-", so the start index becomes 0 and the whole period
        // is returned.
        val workEnd = address.period.substring(address.period.indexOf("-") + 1)
        return Pair(workStart, workEnd)
    }

    override fun insertCartItem(cartItem: CartItem) {
        shopDao.insertCartItem(cartItem)
    }

    override fun insertProduct(product: Product) {
        shopDao.insertProduct(product)
    }

    override fun insertProductAdditive(additive: Additive) {
        shopDao.insertProductAdditive(additive)
    }

    override fun insertProductType(productType: ProductType) {
        shopDao.insertProductType(productType)
    }

    override fun insertProvider(provider: Provider) {
        shopDao.insertProvider(provider)
    }

    override fun insertProviderAddress(address: ProviderAddress) {
        shopDao.insertProviderAddress(address)
    }

    override fun insertSection(section: Section) {
        ("Insert section " + section)

        shopDao.insertSection(section)
    }

    override fun insertSpecialization(specialization: Specialization) {
        shopDao.insertSpecialization(specialization)
    }

    override fun isProductAdditiveExist(additive: Additive): Boolean {
        // An additive is identified by product, section, additive and type ids together; any of
        // the nullable ids being null throws here.
        return shopDao.getProductAdditive(additive.productId!!, additive.sectionId!!, additive.additiveId, additive.typeId!!) != null
    }

    override fun setProductCount(productId: String, sectionId: String, providerId: String, count: Int) {
        shopDao.setProductCount(productId, sectionId, providerId, count)
    }

    override fun setSectionChecked(sectionId: String, isChecked: Boolean) {
        shopDao.setSectionChecked(sectionId, isChecked)
    }

    override fun updateCartItem(cartItem: CartItem) {
        shopDao.updateCartItem(cartItem)
    }

    override fun updateProduct(product: Product) {
        shopDao.updateProduct(product)
    }

    override fun updateProductAdditive(additive: Additive) {
        shopDao.updateProductAdditive(additive)
    }

    override fun updateProductType(productType: ProductType) {
        shopDao.updateProductType(productType)
    }

    override fun updateProvider(provider: Provider) {
        shopDao.updateProvider(provider)
    }

    override fun updateProviderAddress(address: ProviderAddress) {
        shopDao.updateProviderAddress(address)
    }

    override fun updateSection(section: Section) {
        ("UPDATE section " + section)

        shopDao.updateSection(section)
    }

    override fun updateSpecialization(specialization: Specialization) {
        shopDao.updateSpecialization(specialization)
    }

    override fun upsertCartItem(cartItem: CartItem) {
        // A cart row is matched by product, tariff and type, so the same product with a different
        // type becomes a separate row; tariffId must not be null.
        if (shopDao.getCartItem(cartItem.productId, cartItem.tariffId!!, cartItem.typeId) == null) {
            shopDao.insertCartItem(cartItem)
        } else {
            shopDao.updateCartItem(cartItem)
        }
    }

    override fun upsertProduct(product: Product) {
        // Products are matched by productId and sectionId; sectionId!! throws when it is null.
        val prevProduct = getProduct(product.productId, product.sectionId!!)

        if (prevProduct == null) {
            insertProduct(product)
        } else if (prevProduct != product) {
            ("UPSERTING product. Old: $prevProduct, new: $product")
            // Runs only when the stored row differs by equals, so an unchanged product is not
            // rewritten.
            updateProduct(product)
        }
    }

    override fun upsertProductAdditive(additive: Additive) {
        // Uses the same four-id key as isProductAdditiveExist, with the same non-null
        // requirements.
        if (!isProductAdditiveExist(additive)) {
            insertProductAdditive(additive)
        } else {
            updateProductAdditive(additive)
        }
    }

    override fun upsertProductImage(product: Product, productPhoto: ProductPhoto) {
        // Passes the photo straight to insertProductPhoto with no existence check; what happens on
        // a duplicate depends on the DAO.
        shopDao.insertProductPhoto(productPhoto)
    }

    override fun upsertProductType(productType: ProductType) {
        // Product types are matched by typeId alone, unlike cart rows and additives, which also
        // use product ids.
        if (shopDao.getProductType(productType.typeId) == null) {
            shopDao.insertProductType(productType)
        } else {
            shopDao.updateProductType(productType)
        }
    }

    override fun upsertProvider(provider: Provider) {
        // Providers are matched by providerId alone; a found provider is always updated, even when
        // it has not changed.
        if (shopDao.getProvider(provider.providerId) == null) {
            shopDao.insertProvider(provider)
        } else {
            shopDao.updateProvider(provider)
        }
    }

    override fun upsertProviderAddress(address: ProviderAddress) {
        // Addresses are matched by addressId alone, not by provider.
        if (shopDao.getProviderAddress(address.addressId) == null) {
            shopDao.insertProviderAddress(address)
        } else {
            shopDao.updateProviderAddress(address)
        }
    }

    override fun upsertSection(section: Section) {
        // Sections are matched by sectionId; as with products, a stored section is updated only
        // when it differs by equals.
        val prevSection = getSection(section.sectionId)

        ("upsertSection -> new: $section, saved: $prevSection")

        if (prevSection == null) {
            insertSection(section)
        } else if (prevSection != section) {
            ("UPSERTING section. Old: $prevSection, new: $section")
            updateSection(section)
        }
    }

    override fun upsertSpecialization(specialization: Specialization) {
        // Specializations are matched by specializationId; an existing row is always overwritten
        // with the given object.
        if (shopDao.getSpecialization(specialization.specializationId) == null) {
            shopDao.insertSpecialization(specialization)
        } else {
            shopDao.updateSpecialization(specialization)
        }
    }
}
