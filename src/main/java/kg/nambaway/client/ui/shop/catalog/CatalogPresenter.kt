/*
 * Runs the shop catalog screen for the order in progress, linking it to its tariff, its cart and
 * one provider's catalog. onFirstViewAttach must run first, because it fills the lateinit order
 * and tariff that the cart lookups and both network callbacks read. getProvidersList fetches
 * providers, caches the first one with its addresses, picks the address nearest the customer and
 * shows it. getProvidersItems fetches sections with their products, caches sections, products and
 * photos, and hands the view a flat list of category titles and products. The remaining methods
 * pass cart and section state straight to shopRepository.
 */
package kg.nambaway.client.ui.shop.catalog

import android.content.Context
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Address
import kg.nambaway.client.data.model.Order
import kg.nambaway.client.data.model.base.IHasId
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.CategoryTitle
import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.model.shop.ProductPhoto
import kg.nambaway.client.data.model.shop.Provider
import kg.nambaway.client.data.model.shop.ProviderAddress
import kg.nambaway.client.data.model.shop.Section
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.base.BaseMeta
import kg.nambaway.client.data.network.response.shop.ProviderItem
import kg.nambaway.client.data.network.response.shop.SectionsItem
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.state.ScreenState
import kg.nambaway.client.data.storage.mappers.shop.ProviderAddressItemToProviderAddress
import kg.nambaway.client.data.storage.mappers.shop.ProviderItemToProviderMapper
import kg.nambaway.client.data.storage.mappers.shop.SectionWithProductResponseToSectionMapper
import kg.nambaway.client.util.DistanceGPS
import moxy.MvpPresenter
import io.reactivex.disposables.Disposable

class CatalogPresenter constructor(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val shopRepository: ShopRepository,
    private val orderRepository: OrderRepository,
    private val tenantRepository: TenantRepository,
    val providerItemToProviderMapper: ProviderItemToProviderMapper,
    val sectionWithProductResponseToSectionMapper: SectionWithProductResponseToSectionMapper,
    val providerAddressItemToProviderAddress: ProviderAddressItemToProviderAddress
) : MvpPresenter<CatalogView>() {


    /**
     * Sent as a string to getProviderList; nothing in this class changes it, so it stays 1 unless
     * set from outside.
     */
    var page: Int = 1
    /**
     * Written only by onSelectCategory and not read anywhere in this class.
     */
    var selectedCategoryId: String? = null

    /**
     * Reading these before they are set throws UninitializedPropertyAccessException; order and
     * tariff are set in onFirstViewAttach, shopProvider only on a successful provider fetch.
     */
    lateinit var order: Order
    lateinit var shopProvider: Provider
    lateinit var tariff: Tariff

    override fun onFirstViewAttach() {
        // Each !! throws a NullPointerException when the temporary order, its tariff or its
        // address list is missing.
        order = orderRepository.tempOrder!!
        tariff = tenantRepository.getTariff(orderRepository.tempOrder!!.tariffId)!!

        // Only the first address of the order reaches the view, and indexing throws if the address
        // list is empty.
        val address = orderRepository.getAddresses(orderRepository.tempOrder!!.id)!![0]

        viewState.initVars(
            profileRepository.profile,
            order,
            address,
            tariff
        )

    }

    fun clearCart(tariffId: String) {
        shopRepository.deleteCartList(tariffId)
    }

    /**
     * Uses order.tariffId, so it needs onFirstViewAttach to have run; the other cart lookups take
     * the tariff id as a parameter.
     */
    fun findCartItem(productId: String): CartItem? {
        return shopRepository.getCartItem(productId, order.tariffId)
    }

    /**
     * Cutlery is kept as an ordinary cart item under the fixed product id "cutlery".
     */
    fun findCutlery(tariffId: String): CartItem? {
        return shopRepository.getCartItem("cutlery", tariffId)
    }

    fun findProductPhotos(product: Product): List<ProductPhoto> {
        return shopRepository.getProductImages(product)
    }

    fun getCartItemCount(productId: String, tariffId: String): Int {
        return shopRepository.getCartItemCount(productId, tariffId)
    }

    fun getCartList(tariffId: String): List<CartItem> {
        return shopRepository.getCartList(tariffId)
    }

    /**
     * Does a linear scan that keeps the address with the smallest GPS distance to the customer.
     * For distances 5, 2 and 7, the second address wins. Because the comparison is strict, a tie
     * keeps the earlier address. A null lat or lon on any entry throws. It returns null only when
     * the provider has no cached addresses.
     */
    fun getNearestAddress(providerId: String, address: Address): ProviderAddress? {
        val addressList = shopRepository.getProviderAddressList(providerId)
        return if (addressList.isNotEmpty()) {
            var minAddress = addressList[0]
            if (addressList.count() > 1) {
                addressList.forEachIndexed { index, providerAddress ->
                    if (DistanceGPS.getDistance(
                            providerAddress.lat!!.toDouble(),
                            providerAddress.lon!!.toDouble(),
                            address.lat!!.toDouble(),
                            address.lon!!.toDouble()
                        ) <
                        DistanceGPS.getDistance(
                            minAddress.lat!!.toDouble(),
                            minAddress.lon!!.toDouble(),
                            address.lat!!.toDouble(),
                            address.lon!!.toDouble()
                        )
                    ) minAddress = addressList[index]
                }
            }
            minAddress
        } else {
            null
        }
    }

    /**
     * "0" means all sections. That case returns each section's CategoryTitle followed by its
     * products, so sections A (a1, a2) and B (b1) give [A, a1, a2, B, b1]. Any other id returns
     * only that section's products, with no titles.
     */
    fun getProducts(sectionId: String, providerId: String): List<IHasId> {
        return if (sectionId == "0") {
            val list = ArrayList<IHasId>()
            val categoryList = shopRepository.getSectionList(providerId)

            categoryList.forEach {
                list.add(CategoryTitle(it.name))
                list.addAll(shopRepository.getProductList(it.sectionId, providerId))
            }

            list
        }else shopRepository.getProductList(sectionId, providerId)
    }

    /**
     * Throws if the provider is not cached.
     */
    fun getProvider(providerId: String): Provider{
        return shopRepository.getProvider(providerId)!!
    }

    fun getProvidersItems(providerId: String, sectionId: String?){
        shopRepository.getProviderItems(profileRepository.profile, providerId, sectionId, object : RequestCallbackListener{
            override fun onPreExecute(disposable: Disposable) {
            }

            override fun onSuccess(list: List<Any>) {
                val sectionList = list.size
                val items = ArrayList<Section>()
                val data = ArrayList<IHasId>()

                // The response is accepted only when every item is a SectionsItem
                @Suppress("UNCHECKED_CAST")
                val sectionsItems = (if (list.all { it is SectionsItem }) list as List<SectionsItem> else null)!!
                // The !! above throws a NullPointerException inside this callback when any item is
                // not a SectionsItem.
                val sections = sectionWithProductResponseToSectionMapper.responseToCachedList(sectionsItems)
                sections.forEachIndexed { index, section ->
                    if (index == 0) {
                        section.isChecked = true
                    }
                    // Title rows appear only when there is more than one section; a single section
                    // gives products alone.
                    if (sections.size > 1) data.add(CategoryTitle(section.name))
                    section.providerId = providerId
                    var productCount = 0
                    section.productList.forEach {
                        it.providerId = providerId
                        it.sectionId = section.sectionId

                        // Each image URL becomes a cached ProductPhoto, and the first one becomes
                        // the product's main photo.
                        val productPhotoList = ArrayList<ProductPhoto>()
                        it.images.forEach { imageUrl ->
                            val productPhoto =
                                ProductPhoto(it.productId, it.sectionId!!, imageUrl)
                            productPhotoList.add(productPhoto)
                            shopRepository.upsertProductImage(it, productPhoto)
                        }
                        if (productPhotoList.isNotEmpty()) {
                            it.photo = productPhotoList[0].url
                        }

                        // Only products already in the cache get their count reloaded from the
                        // cart for the current tariff. New products keep the count the mapper gave
                        // them. This reads tariff, so onFirstViewAttach must have run.
                        val savedProduct = shopRepository.getProduct(
                            it.productId,
                            it.sectionId!!
                        )
                        if (savedProduct != null) {
                            it.count = shopRepository.getCartItemCount(it.productId, tariff.tariffId)
                        }
                        // The upsert comes after the count is set, so the cached product keeps the
                        // cart quantity.
                        shopRepository.upsertProduct(it)
                        data.add(it)

                        productCount++
                    }
                    // Ends equal to the size of productList.
                    section.productCount = productCount
                    shopRepository.upsertSection(section)
                    items.add(section)
                }


                // items holds the sections for the category bar; data holds the flat title and
                // product list built above.
                viewState.showSectionList(items, data)
                viewState.showScreenState(ScreenState.Success())
            }

            override fun onError(throwable: Throwable) {
                viewState.showScreenState(ScreenState.Error(throwable.message.orEmpty()))
            }

            override fun onPostExecute() {
            }

        })
    }

    fun getProvidersList(providerId: String, currentAddress: Address) {
        shopRepository.getProviderList(profileRepository.profile, page.toString(), providerId, null, tariff.tariffId, object: RequestCallbackListener {
            override fun onSuccess(list: List<Any>, baseMeta: BaseMeta) {
                val items = ArrayList<Pair<Provider?, ProviderAddress?>>()

                // The response is accepted only when every item is a ProviderItem
                @Suppress("UNCHECKED_CAST")
                val providerItems = (if (list.all { it is ProviderItem }) list as List<ProviderItem> else null)!!
                // Only the first provider of the response is stored and shown
                val providers = providerItemToProviderMapper.responseToCachedList(providerItems).iterator()
                if (providers.hasNext()) {
                    val provider = providers.next()
                    // Addresses come from the first raw response item. Each is tagged with the
                    // mapped provider's id and cached before getNearestAddress runs below, which
                    // reads them back from the repository. Changing this order would leave the
                    // nearest address null.
                    providerAddressItemToProviderAddress.responseToCachedList((list[0] as ProviderItem).address).forEach { providerAddress ->
                        providerAddress.providerId = provider.providerId
                        shopRepository.upsertProviderAddress(providerAddress)
                    }
                    shopRepository.upsertProvider(provider)
                    shopProvider = provider
                    items.add(Pair(provider, getNearestAddress(provider.providerId, currentAddress)))
                }

                // Success needs both a provider and a nearest address. An empty response, or a
                // provider with no cached addresses, shows the taxi_empty error text instead.
                if(items.isNotEmpty() && items[0].second != null) {
                    viewState.showProvider(Pair(items[0].first!!, items[0].second!!))
                    viewState.showProviderAddress(items[0].second, shopRepository.getWorkingHours(items[0].second!!))
                    viewState.showScreenState(ScreenState.Success())
                } else {
                    viewState.showScreenState(ScreenState.Error(context.getString(R.string.taxi_empty)))
                }
            }

            override fun onPreExecute(disposable: Disposable) {
            }

            override fun onError(throwable: Throwable) {
                viewState.showScreenState(ScreenState.Error(throwable.message.orEmpty()))
            }

            override fun onPostExecute() {
            }

        })
    }

    /**
     * Throws if no cached section has this name.
     */
    fun getSectionByName(name: String): Section{
        return shopRepository.getSectionByName(name)!!
    }

    fun onSelectCategory(categoryId: String) {
        selectedCategoryId = categoryId
    }

    /**
     * Persists the whole section, whereas updateSectionCheck below writes only the checked flag
     * for the section's id.
     */
    fun updateSection(section: Section){
        shopRepository.updateSection(section)
    }

    fun updateSectionCheck(section: Section){
        shopRepository.setSectionChecked(section.sectionId, section.isChecked)
    }

}
