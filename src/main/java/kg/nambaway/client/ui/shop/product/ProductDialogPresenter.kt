/*
 * Backs a product dialog in the shop. It fetches one product by id, caches the product with its
 * types, additives and photos, then builds or restores the cart entry for the selected type and
 * keeps that entry's quantity, checked additives and price in step with the view.
 * `onFirstViewAttach` must run first, because it loads the profile and the tariff of the temporary
 * order, and nearly every later method reads `tariff`. `requestItem` must run next: it records
 * `sectionId`, which later lookups force-unwrap, and its success path calls `handleProduct`. User
 * actions (`changeQuantity`, `onAdditiveChecked`, `onSelectedItemType`) change only the in-memory
 * `currentCartItem`, except that quantity zero deletes the stored entry; `saveItem` writes the
 * entry to storage.
 */
package kg.nambaway.client.ui.shop.product

import android.content.Context
import android.os.Bundle

import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Additive
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.model.shop.ProductPhoto
import kg.nambaway.client.data.model.shop.ProductType
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.data.network.RequestCallbackListener
import kg.nambaway.client.data.network.response.shop.ProviderItemResult
import kg.nambaway.client.data.repository.order.OrderRepository
import kg.nambaway.client.data.repository.profile.ProfileRepository
import kg.nambaway.client.data.repository.shop.ShopRepository
import kg.nambaway.client.data.repository.tenant.TenantRepository
import kg.nambaway.client.data.storage.mappers.shop.ProviderItemResultToProductMapper
import kg.nambaway.client.util.AnalyticsHelper
import kg.nambaway.client.util.CollectionHelper

import moxy.InjectViewState
import moxy.MvpPresenter

import io.reactivex.disposables.Disposable

/**
 * `inProduct` is the product passed in when the dialog opens. Its productId is used for additive
 * lookups and for the cart count reported on error, and `upsertCartItem` writes the saved quantity
 * back into its `count`.
 */
@InjectViewState
class ProductDialogPresenter(
    val context: Context,
    private val profileRepository: ProfileRepository,
    private val shopRepository: ShopRepository,
    private val orderRepository: OrderRepository,
    private val tenantRepository: TenantRepository,
    val providerItemResultToProductMapper: ProviderItemResultToProductMapper,
    private val inProduct: Product
) : MvpPresenter<ProductDialogView>() {
    /**
     * Set in `onFirstViewAttach`.
     */
    lateinit var profile: Profile
    /**
     * Set in `onFirstViewAttach` from the temporary order's tariffId; cart lookups are scoped to
     * this tariff.
     */
    lateinit var tariff: Tariff
    /**
     * The selected product type. `handleProduct` and `onSelectedItemType` set it, and
     * `getTypeCost(type)` prices the entry from it.
     */
    lateinit var type: ProductType
    lateinit var receivedProduct: Product
    var currency: String? = null
    /**
     * The entry being edited. It stays in memory until `saveItem`, or until `changeQuantity(0)`
     * deletes its stored row.
     */
    lateinit var currentCartItem: CartItem
    /**
     * The stored row for the selected type, or null when that type is not in the cart.
     * `enableButton` decides the button state from it.
     */
    var savedCartItem: CartItem? = null
    var quantity: Int = 1
    /**
     * Summed per-unit cost of the checked additives; it is added to the type cost before
     * multiplying by quantity.
     */
    var additiveCost: Double = 0.toDouble()
    /**
     * Set by `requestItem`. `getAdditiveCost`, `handleProduct`, `onAdditiveChecked` and
     * `onSelectedItemType` all force-unwrap it.
     */
    var sectionId: String? = null

    var additiveList = listOf<Additive>()
    var variantList = listOf<ProductType>()
    var checkedAdditiveS: MutableList<Additive> = ArrayList()
    private fun deleteCartItem(cartItem: CartItem){
        shopRepository.deleteCartItem(cartItem.id)
    }

    /**
     * The first flag is true when nothing is saved for this type, or when the edited entry no
     * longer equals its stored row under `CartItem`'s equals. The second flag is true only when a
     * saved row exists and its id is not 0.
     */
    private fun enableButton() {
        // Cutlery is looked up without a type id; every other product is matched on product,
        // tariff and type.
        val cartItemFromDb = when {
            receivedProduct.productId == "cutlery" -> shopRepository.getCartItem(
                currentCartItem.productId,
                currentCartItem.tariffId!!
            )
            else -> shopRepository.getCartItem(
                currentCartItem.productId,
                currentCartItem.tariffId!!,
                type.typeId
            )
        }

        val isItemDiff = savedCartItem == null || currentCartItem != cartItemFromDb
        val isItemValid = savedCartItem != null && savedCartItem?.id != 0L
        viewState.enableButton(isItemDiff, isItemValid)
    }

    /**
     * This overload ignores the type, so it finds the product's entry under any type for the
     * tariff.
     */
    private fun findCartElement(productId: String, tariffId: String): CartItem? {
        return shopRepository.getCartItem(productId, tariffId)
    }

    private fun findCartElement(
        productId: String,
        tariffId: String,
        typeId: String
    ): CartItem? {
        return shopRepository.getCartItem(productId, tariffId, typeId)
    }

    private fun findProductAdditives(
        productId: String,
        sectionId: String,
        typeId: String
    ): List<Additive> {
        return shopRepository.getProductAdditives(productId, sectionId, typeId)
    }

    private fun getAdditiveCost(productId: String, typeId: String, checkedIds: List<String>): Double {
        // Sums the costs of the section's additives for this type whose ids are in `checkedIds`.
        // For example, with additives costing 10, 5 and 20 and ids of the first and third checked,
        // the result is 30.0.
        return findProductAdditives(productId, sectionId!!, typeId).filter { checkedIds.contains(it.additiveId) }.sumByDouble { it.cost.toDouble() }
    }

    /**
     * Throws if storage has no product for this id and category.
     */
    private fun getProduct(productId: String, categoryId: String): Product {
        return shopRepository.getProduct(productId, categoryId)!!
    }

    private fun getTypeCost(type: ProductType): Double {
        val price = when {
            type.costWithDiscount == null -> type.cost
            type.costWithDiscount!!.startsWith("0") -> type.cost
            else -> type.costWithDiscount!!
        }
        return price.toDouble()
    }

    /**
     * Saves the entry, then mirrors its quantity into `inProduct.count` and into the stored
     * product count. This needs non-null sectionId and providerId on `inProduct`.
     */
    private fun upsertCartItem(cartItem: CartItem) {
        shopRepository.upsertCartItem(cartItem)
        inProduct.count = cartItem.quantity
        shopRepository.setProductCount(
            inProduct.productId,
            inProduct.sectionId!!,
            inProduct.providerId!!,
            cartItem.quantity
        )
    }

    /**
     * A positive quantity updates both the presenter and the entry. Zero leaves `this.quantity`
     * unchanged and goes to the delete branch.
     */
    fun changeQuantity(quantity: Int) {

        if (quantity > 0) {
            this.quantity = quantity
            currentCartItem.quantity = quantity
        }


        if (quantity == 0) {
            // This presence check ignores the type, so it succeeds when the product is in the cart
            // for this tariff under any type.
            if (findCartElement(
                    currentCartItem.productId,
                    tariff.tariffId
                ) != null
            ) {
                // Logs the removal, taking the name from the stored product and the price from the
                // entry being deleted.
                val b = Bundle()
                b.putString(
                    "name",
                    getProduct(
                        currentCartItem.productId,
                        currentCartItem.sectionId!!
                    ).name
                )
                b.putString("price", currentCartItem.price)
                AnalyticsHelper.pushEvent(
                    context,
                    "remove_from_cart",
                    b
                )

                deleteCartItem(currentCartItem)
            }
        } else {
            // Cutlery uses the product's own price; other products use type cost plus additives.
            // For example, type 100, additives 20 and quantity 3 give the price "360.0".
            val price: Double = if (currentCartItem.productId == "cutlery") {
                java.lang.Double.parseDouble(receivedProduct.price!!)
            } else {
                getTypeCost(type) + additiveCost
            }
            currentCartItem.price = (price * quantity).toString()
            currentCartItem.quantity = quantity

            // At quantity 1 with no saved row, minus is disabled. At quantity 1 with a saved row,
            // the buttons are not changed here.
            when {
                quantity == 1 && savedCartItem?.id == null -> viewState.changeQuantityState(
                    isMinusEnabled = false,
                    isPlusEnabled = true
                )
                quantity > 1 -> viewState.changeQuantityState(isMinusEnabled = true, isPlusEnabled = true)
            }
            viewState.showCost(currentCartItem.price.toDouble())
            viewState.showQuantity(quantity)
        }
        enableButton()
    }

    fun clearCartList() {
        shopRepository.deleteCartList()
    }

    fun findProductType(productId: String, typeId: String): ProductType {
         return shopRepository.getProductType(productId, typeId)!!
    }

    /**
     * Only the first cart entry for the tariff is compared, and an empty cart counts as the same
     * provider.
     */
    fun isSameProvider(providerId: String, tariffId: String): Boolean {
        return shopRepository.getCartList(tariffId).isEmpty() ||
                shopRepository.getCartList(tariffId)[0].providerId == providerId
    }

    /**
     * Restores the product's existing cart state if it has one; otherwise it prepares a new entry
     * for the first type.
     */
    fun handleProduct(product: Product) {
        receivedProduct = product
        variantList = receivedProduct.typesList
        additiveList = receivedProduct.additiveList

        viewState.showProduct(product)

        val bookingElement =
            findCartElement(
                product.productId,
                tariff.tariffId
            )
        // A hit here means the product is in the cart under some type for this tariff.
        if (bookingElement != null) {
            receivedProduct.count = bookingElement.quantity

            currentCartItem = bookingElement
            savedCartItem = bookingElement
            // Pick the first product type that already has an entry in the cart
            for ((pos, type) in variantList.withIndex()) {
                val element = shopRepository.getCartItem(
                    product.productId,
                    tariff.tariffId,
                    type.typeId
                )

                if (element != null) {
                    currentCartItem = element
                    additiveCost = getAdditiveCost(
                        currentCartItem.productId,
                        element.typeId,
                        CollectionHelper.convertStringToList(currentCartItem.additiveIds)
                    )
                    // Uses the single-argument `getProductType` lookup, and throws if the type is
                    // not stored.
                    this.type = shopRepository.getProductType(element.typeId)!!

                    // Rebuilds the checked additives from the stored comma-style id string so the
                    // view can restore them.
                    if (currentCartItem.additiveIds.isNotEmpty()) {
                        val additives =
                            CollectionHelper.convertStringToList(currentCartItem.additiveIds)
                        additives.forEach {
                            checkedAdditiveS.add(
                                shopRepository.getProductAdditive(
                                    currentCartItem.productId,
                                    currentCartItem.sectionId!!,
                                    it,
                                    currentCartItem.typeId
                                )
                            )
                        }
                    } else {
                        checkedAdditiveS = ArrayList()
                    }
                    // Delegates the per-type loading, pricing and view updates to
                    // `onSelectedItemType`. The loop stops at the first type that has a match.
                    onSelectedItemType(pos)
                    break
                }
            }

            // Cutlery shows its stored entry directly with its saved quantity and price.
            if (product.productId == "cutlery") {
                quantity = currentCartItem.quantity
                viewState.showCost(currentCartItem.price.toDouble())
                viewState.showCutlery(currentCartItem)
                viewState.showQuantity(quantity)
                enableButton()
            }
            return
        }
        // A product without the cart entry starts on the first type, so an empty types list throws
        // here.
        type = variantList[0]
        val newItem =  CartItem()

        newItem.productName = product.name
        newItem.productId = product.productId
        newItem.providerId = product.providerId
        // Cutlery gets the largest possible sort value; other products get 0.
        newItem.sort = if (product.productId == "cutlery") Int.MAX_VALUE else 0
        newItem.typeId = type.typeId
        newItem.tariffId = tariff.tariffId
        newItem.sectionId = sectionId!!
        newItem.quantity = quantity
        val typeCost = getTypeCost(type)
        // The price is computed with whatever `additiveCost` holds at this point. The next step
        // recomputes that cost from the empty id string.
        newItem.price = ((typeCost + additiveCost) * quantity).toString()
        newItem.additiveIds = ""

        additiveCost = getAdditiveCost(
            newItem.productId,
            newItem.typeId,
            CollectionHelper.convertStringToList(newItem.additiveIds)
        )
        checkedAdditiveS = ArrayList()
        // This must be set before `onSelectedItemType(0)`, whose stored-row branch reads the
        // productId and sectionId of `currentCartItem`. That call then replaces `currentCartItem`
        // in both of its branches.
        currentCartItem = newItem

        onSelectedItemType(0)
    }

    /**
     * Toggles one additive, then rebuilds the additive list, the id string and the price of the
     * entry from every checked additive.
     */
    fun onAdditiveChecked(additiveId: String, isChecked: Boolean) {
        val additive =
            shopRepository.getProductAdditive(
                inProduct.productId,
                sectionId!!,
                additiveId,
                currentCartItem.typeId
            )
        if (isChecked) {
            // The duplicate check relies on `Additive`'s equals, so an equal additive is never
            // added twice.
            if (!checkedAdditiveS.contains(additive))
                checkedAdditiveS.add(additive)
        } else {
            checkedAdditiveS.remove(additive)
        }
        additiveCost = 0.0
        val additiveResult: ArrayList<Additive> = ArrayList()
        val additiveResultIds: ArrayList<String> = ArrayList()
        // Each checked additive is reloaded for the current type, and the reloaded cost is the one
        // summed.
        checkedAdditiveS.forEach {
            val element =
                shopRepository.getProductAdditive(
                    currentCartItem.productId,
                    currentCartItem.sectionId!!,
                    it.additiveId,
                    currentCartItem.typeId
                )
            element.typeId = ""
            additiveResult.add(element)
            additiveResultIds.add(element.additiveId)
            additiveCost += element.cost.toDouble()
        }

        // An empty selection is stored as "" rather than as an empty joined string.
        currentCartItem.additiveIds =
            if (additiveResultIds.isNotEmpty()) CollectionHelper.convertListToString(
                additiveResultIds,
                false
            ) else ""

        // For example, type 100, additives 10 and 20 and quantity 2 give (100 + 30) * 2 = 260.0.
        val price = (getTypeCost(
            type
        ) + additiveCost) * quantity
        currentCartItem.price = price.toString()
        viewState.showAdditives(additiveResult)
        viewState.showCost(currentCartItem.price.toDouble())
        enableButton()
    }

    /**
     * Force-unwraps both the temporary order and its tariff, so both must exist when the view
     * first attaches.
     */
    override fun onFirstViewAttach() {
        profile = profileRepository.profile
        val order = orderRepository.tempOrder!!
        tariff = tenantRepository.getTariff(order.tariffId)!!
        viewState.initVars(profile, inProduct, tariff)

    }



    /**
     * Switches to the type at `index` in `variantList`. It loads that type's stored row if there
     * is one, or else a fresh entry with quantity 1 and no additives.
     */
    fun onSelectedItemType(index: Int) {
        type = variantList[index]
        val element =
            findCartElement(
                type.productId!!,
                tariff.tariffId,
                type.typeId
            )
        // Null here means this type is not yet in the cart, which later makes `enableButton`
        // report the item as differing.
        savedCartItem = element

        if (element != null) {
            element.typeId = type.typeId
            quantity = element.quantity
            additiveCost = getAdditiveCost(
                element.productId,
                element.typeId,
                CollectionHelper.convertStringToList(
                    element.additiveIds
                )
            )

            // Cleared first so that additives from the previously selected type do not stay
            // checked.
            checkedAdditiveS.clear()
            if (element.additiveIds.isNotEmpty()) {
                val additives =
                    CollectionHelper.convertStringToList(element.additiveIds)
                additives.forEach {
                    // The lookup keys come from `currentCartItem`, which at this point is still
                    // the entry held before this call.
                    checkedAdditiveS.add(
                        shopRepository.getProductAdditive(
                            currentCartItem.productId,
                            currentCartItem.sectionId!!,
                            it,
                            currentCartItem.typeId
                        )
                    )

                }
            }
            // The stored price is recomputed from the current type cost and additives rather than
            // kept as saved.
            val price = (getTypeCost(
                type
            ) + additiveCost) * quantity
            element.price = price.toString()
            currentCartItem = element
        } else {
            // A type not in the cart starts at quantity 1 with no additives, priced at the type
            // cost alone.
            quantity = 1
            additiveCost = 0.0
            checkedAdditiveS = ArrayList()
            val item =  CartItem()
            item.additiveIds = ""
            val price = (additiveCost + getTypeCost(
                type
            )) * quantity

            item.price = price.toString()
            item.productId = receivedProduct.productId
            item.providerId = receivedProduct.providerId
            item.productName = receivedProduct.name
            item.tariffId = tariff.tariffId
            item.typeId = type.typeId
            item.typeName = type.name
            item.sectionId = sectionId!!
            item.quantity = quantity

            currentCartItem  = item
        }

        // Clears typeId on each checked additive before showing it, as `onAdditiveChecked` does.
        val additiveResult = ArrayList<Additive>()

        if (checkedAdditiveS.isNotEmpty()) {
            checkedAdditiveS.forEach {
                it.typeId = ""

                additiveResult.add(it)

            }
        }

        viewState.showQuantity(quantity)
        // The last argument is true when the entry has a stored id, that is, when it was loaded
        // from the cart.
        viewState.showCartItem(currentCartItem,index, currentCartItem.id != 0L)
        viewState.showAdditives(additiveResult)
        enableButton()
        viewState.showCost(currentCartItem.price.toDouble())
    }

    /**
     * Stores `sectionId` before the request, so it is available once the success callback calls
     * `handleProduct`.
     */
    fun requestItem(itemId: String, providerId: String?, sectionId: String?) {
        this.sectionId = sectionId

        shopRepository.getProviderItem(profileRepository.profile,
            itemId,
            object : RequestCallbackListener {
                override fun onSuccess(result: ProviderItemResult) {
                    val newProduct = providerItemResultToProductMapper.responseToCached(result)
                    newProduct.providerId = providerId
                    newProduct.sectionId = sectionId
                    val photoList = ArrayList<ProductPhoto>()
                    // Every image is cached. The first one becomes the product's main photo.
                    result.images.forEach {
                        val photo = ProductPhoto(newProduct.productId, newProduct.sectionId!!, it)
                        photoList.add(photo)
                        shopRepository.upsertProductImage(newProduct, photo)
                    }
                    if (photoList.isNotEmpty()) {
                        newProduct.photo = photoList[0].url

                    }

                    // Each type is saved, then the same additive objects are saved once per type
                    // with that type's id. After the loop they carry the last type's id.
                    newProduct.typesList.forEach {
                        it.productId = newProduct.productId
                        shopRepository.upsertProductType(it)

                        newProduct.additiveList.forEach { additive ->
                            additive.productId = newProduct.productId
                            additive.sectionId = newProduct.sectionId
                            additive.typeId = it.typeId
                            shopRepository.upsertProductAdditive(additive)
                        }
                    }

                    // The product is saved after its types and additives, then handed to
                    // `handleProduct`, which reads the lists this loop prepared.
                    shopRepository.upsertProduct(newProduct)

                    handleProduct(newProduct)
                }

                override fun onError(throwable: Throwable) {
                    // Without the product the sheet has nothing to show, so it closes.
                    viewState.onUpdatedProduct(false, true, false, shopRepository.getCartItemCount(inProduct.productId, tariff.tariffId))
                }

                override fun onPreExecute(disposable: Disposable) {

                }

                override fun onPostExecute() {

                }
            })

    }

    /**
     * Persists the entry, logs either an edit or an add event, and reports the product's cart
     * count for the tariff so the view can close.
     */
    fun saveItem(isEditItem: Boolean) {
        "saveItem: $currentCartItem"
        upsertCartItem(currentCartItem)

        val b = Bundle()
        val eventName: String
        // Edit events log the entry's own fields and omit the type for cutlery. Add events join
        // the product name and the selected type name.
        if (isEditItem) {
            b.putString("name", currentCartItem.productName)
            if (currentCartItem.productId != "cutlery")
                b.putString("type", currentCartItem.typeName)
            b.putInt("quantity", currentCartItem.quantity)
            b.putString("price", currentCartItem.price)
            eventName = "edit_product"
        } else {
            b.putString("name",
                currentCartItem.productName + ", " + type.name)
            b.putInt("quantity", quantity)
            b.putString("price", currentCartItem.price)
            eventName = "add_to_cart"
        }
        AnalyticsHelper.pushEvent(context,
            eventName, b)
        viewState.onUpdatedProduct(false, true, true, shopRepository.getCartItemCount(currentCartItem.productId, currentCartItem.tariffId!!))
    }



}
