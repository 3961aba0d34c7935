/*
 * Shows one shop product in a bottom sheet where the user picks a variant, ticks additives, sets a
 * quantity and adds or saves the item in the cart. A Moxy presenter holds the state and pushes it
 * through the ProductDialogView methods. setupDialog inflates the layout and reads the arguments,
 * and onCreateDialog sets up the sheet and the theme colours. initVars either handles the
 * "cutlery" product locally or starts the shimmer and requests the item, and showProduct builds
 * the views and wires the buttons. Results and dismissals go back to the caller through
 * OnProductUpdatedListener.
 */
package kg.nambaway.client.ui.shop.product

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kg.nambaway.client.R
import kg.nambaway.client.data.model.Profile
import kg.nambaway.client.data.model.shop.Additive
import kg.nambaway.client.data.model.shop.CartItem
import kg.nambaway.client.data.model.shop.Product
import kg.nambaway.client.data.model.shop.ProductType
import kg.nambaway.client.data.model.tariff.Tariff
import kg.nambaway.client.ui.shop.ShopRootActivity
import kg.nambaway.client.util.AnalyticsHelper
import kg.nambaway.client.util.BusinessUtils
import kg.nambaway.client.util.GlideApp
import kg.nambaway.client.util.RoundUtils
import kg.nambaway.client.util.ui.UiUtils
import kg.nambaway.client.util.ui.UiUtils.Companion.getColorFromAttr
import kg.nambaway.client.util.ui.hide
import kg.nambaway.client.util.ui.show
import kotlinx.android.synthetic.main.dialog_shop_product.view.*
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class ProductDialogFragment : MvpBottomSheetDialogFragment(), ProductDialogView {
    /**
     * Theme colours as six-digit RRGGBB hex strings, set in onCreateDialog and placed into the
     * additive HTML labels.
     */
    private lateinit var strokeColor: String
    private lateinit var textColor: String
    private lateinit var root: View
    /**
     * Built in showProduct, so showAdditives must not run before it; the lateinit access would
     * throw and the checkbox children would not yet exist.
     */
    private lateinit var checkedListener: CompoundButton.OnCheckedChangeListener

    /**
     * Pixel sizes read in onCreateDialog; textSizeSmall sizes the struck-out original price.
     */
    private var textSizeSmall: Int = 0
    private var textSizeDefault: Int = 0

    lateinit var product: Product
    lateinit var cartItem: CartItem
    /**
     * Position read from the "index" argument and handed back to the listener so the caller can
     * tell which entry changed.
     */
    var index: Int = 0
    var variantList: List<ProductType> = emptyList()
    var additiveList: List<Additive> = emptyList()
    lateinit var profile: Profile

    /**
     * Read from the arguments in setupDialog, then replaced by the tariff passed to initVars.
     */
    lateinit var tariffId: String
    lateinit var sectionId: String

    var listener: OnProductUpdatedListener? = null

    /**
     * Created lazily with injected dependencies and the serialized "product" argument; a missing
     * bundle or a missing or non-Product value throws here.
     */
    private val presenter by moxyPresenter {
        ProductDialogPresenter(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            requireArguments().getSerializable("product") as Product
        )
    }

    /**
     * A null "tariff_id" or "section_id" becomes the text "null" through toString, not an empty
     * string. The payment block stays hidden until showProduct shows it.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        root = View.inflate(requireContext(), R.layout.dialog_shop_product, null)
        dialog.setContentView(root)
        (root.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent, requireActivity().theme))
        root.layout_payment.hide()

        tariffId = requireArguments().getString("tariff_id").toString()
        sectionId = requireArguments().getString("section_id").toString()
        index = requireArguments().getInt("index")
    }

    /**
     * Leaves a gap of screenHeight / HEIGHT_PERCENT_OFFSET_TOP above the sheet using integer
     * division; for example, 2000 px gives an offset of 200 and a height of 1800.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val displayMetrics = DisplayMetrics()
        val windowManager = requireActivity().windowManager
        val display = windowManager.defaultDisplay
        display.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels

        val offset = screenHeight/HEIGHT_PERCENT_OFFSET_TOP
        val height = screenHeight - offset
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = height
        bottomSheet.layoutParams = layoutParams
    }

    override fun changeQuantityState(isMinusEnabled: Boolean, isPlusEnabled: Boolean) {
        root.btn_minus.isEnabled = isMinusEnabled
        root.btn_plus.isEnabled = isPlusEnabled
    }

    /**
     * When enabled, the label is "save" for a saved item and "add to cart" otherwise; when
     * disabled, it always reads "already added".
     */
    override fun enableButton(enable: Boolean, isSaved: Boolean) {
        root.btn_add_to_cart.isEnabled = enable
        root.btn_add_to_cart.text = if (enable){
            if (isSaved) requireContext().getString(R.string.taxi_button_save)
            else requireContext().getString(R.string.taxi_add_to_cart)
        } else requireContext().getString(R.string.taxi_already_added)
    }

    override fun initVars(profile: Profile, product: Product, tariff: Tariff) {
        this.profile = profile
        this.product = product
        tariffId = tariff.tariffId

        root.tv_name.text = product.name

        // The "cutlery" product skips the network request, so the shimmer is never started for it.
        if (product.productId == "cutlery") presenter.handleProduct(product)
        else {
            root.shimmer.startShimmer()
            presenter.requestItem(
                itemId = product.productId,
                providerId = product.providerId,
                sectionId = product.sectionId
            )
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDialogDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs when the dialog appears and reads product, so initVars must already have set it.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet =
                d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior =
                BottomSheetBehavior.from<View>(bottomSheet!!)
            // Cutlery gets a short sheet: the shimmer area is twice the name's measured height,
            // and the scroll view swallows every touch so nothing scrolls. Other products get the
            // full-height sheet.
            if (product.productId == "cutlery") {
                val imageView = root.findViewById<ShimmerFrameLayout>(R.id.shimmer)
                val height = root.tv_name.measuredHeight
                val params = imageView.layoutParams
                params.height = height * 2
                imageView.layoutParams = params
                root.scroll.setOnTouchListener { _: View?, _: MotionEvent? -> true }
            } else setupFullHeight(bottomSheet)

            behavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Hiding a normal product only dismisses and does not notify. Reaching the
                    // collapsed state notifies first, then dismisses, for any product.
                    if (product.productId != "cutlery" && newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        listener?.onDialogDismiss()
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })

            // With skipCollapsed, dragging down goes to hidden rather than collapsed, and the
            // sheet opens fully expanded.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Back is handled only on ACTION_UP, which notifies, dismisses and consumes the event. The
        // matching ACTION_DOWN and all other keys return false and pass through.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener?.onDialogDismiss()
                dismiss()
                return@setOnKeyListener true
            }
            false
        }

        // An ARGB colour such as 0xFF333333 becomes "ff333333", and substring(2) drops the alpha
        // to leave "333333" for the HTML style.
        textColor = Integer.toHexString(
            requireActivity().getColorFromAttr(R.attr.taxi_content_text)
        ).substring(2)
        strokeColor = Integer.toHexString(
            requireActivity().getColorFromAttr(R.attr.taxi_content_stroke)
        ).substring(2)
        textSizeSmall = requireActivity().resources.getDimensionPixelSize(R.dimen.font_size_small)
        textSizeDefault = requireActivity().resources.getDimensionPixelSize(R.dimen.font_size_medium)

        return dialog
    }

    /**
     * Dismisses first when asked, then requests a cost refresh, then reports the deletion flag,
     * this dialog's index and the count.
     */
    override fun onUpdatedProduct(isDeleted: Boolean, withDismiss: Boolean, refreshCostRequired: Boolean, count: Int) {
        if (withDismiss) dismiss()
        if (refreshCostRequired) listener?.onDialogDismiss()
        listener?.onUpdatedProduct(isDeleted, index, count)
    }

    /**
     * Checkbox i is matched to additiveList[i], which relies on showProduct adding the checkboxes
     * in list order. The listener is detached while setting the state so the presenter is not
     * called back for a change it caused itself.
     */
    override fun showAdditives(checkedAdditiveList: List<Additive>) {
        additiveList.forEachIndexed { i, additive ->
            (root.wishes_layout.getChildAt(i) as CheckBox).run {
                setOnCheckedChangeListener(null)
                isChecked = checkedAdditiveList.contains(additive)
                setOnCheckedChangeListener(checkedListener)
            }
        }
    }

    /**
     * An id of 0 marks an item not yet in the cart, so minus is disabled. typeIndex is applied
     * only when more than one variant exists, because only then does the radio group have buttons.
     */
    override fun showCartItem(cartItem: CartItem, typeIndex: Int, isSaved: Boolean) {
        this.cartItem = cartItem
        if (cartItem.id == 0L) root.btn_minus.isEnabled = false
        if (variantList.size > 1) (root.rg_vars.getChildAt(typeIndex) as RadioButton).isChecked = true
        root.btn_add_to_cart.run {
            isEnabled = !isSaved
            text = if (isSaved) {
                // The quantity is copied into the counter only for an already saved item.
                root.tv_count.text = presenter.quantity.toString()
                requireContext().getString(R.string.taxi_already_added)
            }
            else requireContext().getString(R.string.taxi_add_to_cart)
        }
    }

    override fun showCost(cost: Double) {
        root.tv_sum.text = "${RoundUtils.getCostInteger(cost)} ${BusinessUtils.getCurrencySymbol(requireContext(), presenter.profile.balanceCurrency)}"
    }

    override fun showCutlery(cartItem: CartItem) {
        this.cartItem = cartItem
    }

    /**
     * Replaces the product with the fetched one, rebuilds the variant and additive views, wires
     * every control, and finally stops the shimmer and reveals the payment block.
     */
    override fun showProduct(receivedProduct: Product) {
        product = receivedProduct
        variantList = product.typesList
        additiveList = product.additiveList
        val currencySymbol = BusinessUtils.getCurrencySymbol(requireContext(), profile.balanceCurrency)

        /////////////////////////
        ///       TYPES       ///
        /////////////////////////
        root.rg_vars.clearCheck()
        root.rg_vars.removeAllViews()
        // A single variant or none hides the whole variant section.
        if (variantList.isNotEmpty() && variantList.size > 1) {
            for (type in variantList) {
                val contextWrapper = ContextThemeWrapper(context, R.style.CheckBoxStyle)
                val radioButton = RadioButton(contextWrapper)
                // The name keeps a trailing space, so "Tea" with description "hot" becomes "Tea
                // (hot) " before the price is added.
                val name =
                    if (type.description.isNotEmpty()) "${type.name} (${type.description}) " else "${type.name} "
                val costString = RoundUtils.getCostInteger(type.cost.toDouble())

                var cs = SpannableString("$name $costString $currencySymbol")
                // A discounted price is used only when it is present and does not start with "0".
                // Example: with name "Tea " and discounted cost "80", the prefix "Tea  80 X" has
                // length 9, so start is 10 and "100 X" is shrunk and struck through. The grey
                // colour starts at name.length + 1 = 5 and covers both prices.
                if (type.costWithDiscount != null && !type.costWithDiscount!!.startsWith("0")) {
                    val costWithDiscount = RoundUtils.getCostInteger(type.costWithDiscount?.toDouble() ?: 0.0)
                    cs = SpannableString("$name $costWithDiscount $currencySymbol $costString $currencySymbol")
                    val start = "$name $costWithDiscount $currencySymbol".length + 1
                    val end = cs.length
                    cs.setSpan(AbsoluteSizeSpan(textSizeSmall), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    val textColor = requireActivity().getColorFromAttr(R.attr.taxi_content_stroke)
                    cs.setSpan(ForegroundColorSpan(textColor), name.length + 1, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    cs.setSpan(StrikethroughSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                radioButton.text = cs
                root.rg_vars.addView(radioButton)
            }
            (root.rg_vars.parent as View).show()
        } else (root.rg_vars.parent as View).hide()

        // Reports a "view_item" analytics event with the product name and its typeCost.
        val bundle = Bundle()
        bundle.putString("name", product.name)
        bundle.putString("price", product.typeCost)
        AnalyticsHelper.pushEvent(requireActivity(), "view_item", bundle)

        /////////////////////////
        ///      ADDITIVES    ///
        /////////////////////////
        checkedListener = CompoundButton.OnCheckedChangeListener { view, b -> presenter.onAdditiveChecked(view.tag.toString(), b) }
        if (additiveList.isNotEmpty()) {
            for (additive in additiveList) {
                val contextWrapper = ContextThemeWrapper(context, R.style.CheckBoxStyle)
                val checkBox = CheckBox(contextWrapper)
                checkBox.textSize = 15f
                checkBox.tag = additive.additiveId
                // Non-breaking spaces separate the name and the price; the name uses the text
                // colour and the price uses the stroke colour.
                val text = "<span style='color: #$textColor;'>  &nbsp; ${additive.name}</span>" +
                        "<span style='color: #$strokeColor;'>  &nbsp; + ${RoundUtils.getCostInteger(additive.cost.toDouble())} ${BusinessUtils.getCurrencySymbol(requireContext(), profile.balanceCurrency)}</span>"
                checkBox.text = UiUtils.fromHtml(text)
                checkBox.setOnCheckedChangeListener(checkedListener)
                root.wishes_layout.addView(checkBox)
            }
            (root.tv_wishes.parent as View).show()
        } else (root.tv_wishes.parent as View).hide()

        // The group reports a view ID, which is turned into a child index that matches variantList
        // order. An ID of -1 comes from clearCheck and is ignored.
        if (variantList.size > 1) root.rg_vars.setOnCheckedChangeListener { _, i ->
            if (i != -1) {
                val checkedRadioButtonId = root.rg_vars.indexOfChild(root.rg_vars.findViewById(i))
                presenter.onSelectedItemType(checkedRadioButtonId)
            }
        }

        if (product.productId != "cutlery") {
            // Without a photo, the image view becomes a square as wide as the screen, and no image
            // is loaded.
            if (receivedProduct.photo.isNotEmpty()) GlideApp.with(requireActivity())
                .load(Uri.parse(receivedProduct.photo))
                .placeholder(R.drawable.shop_product_image_placeholder)
                .error(R.drawable.shop_product_image_placeholder)
                .into(root.iv_photo)
            else {
                val display = requireActivity().windowManager.defaultDisplay
                val size = Point()
                display.getSize(size)
                root.iv_photo.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, size.x)
            }

            if (receivedProduct.badge != null && receivedProduct.badge!!.isNotEmpty()) {
                // A badge value outside these five leaves the badge view unchanged.
                when (receivedProduct.badge) {
                    "new" -> root.iv_badge.setImageResource(R.drawable.delivery_badge_new)
                    "popular" -> root.iv_badge.setImageResource(R.drawable.delivery_badge_hit)
                    "vegetarian" -> root.iv_badge.setImageResource(R.drawable.delivery_badge_vegan)
                    "spicy" -> root.iv_badge.setImageResource(R.drawable.delivery_badge_hot)
                    "halal" -> root.iv_badge.setImageResource(R.drawable.delivery_badge_halal)
                }
            } else root.iv_badge.hide()
        } else root.content.hide()

        if (receivedProduct.description.isEmpty()) root.tv_description.hide()
        else root.tv_description.text = receivedProduct.description

        root.layout_payment.show()

        root.shimmer.stopShimmer()

        root.btn_plus.setOnClickListener { presenter.changeQuantity(presenter.quantity + 1) }
        root.btn_minus.setOnClickListener {
            // Removing the last unit asks for confirmation first. On confirm, the quantity drops,
            // the listener is told the item was deleted and the sheet closes; cancel only closes
            // the alert.
            if (presenter.quantity == 1) {
                val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
                dialogBuilder.setMessage(requireActivity().getString(R.string.taxi_delete_product_from_cart))
                dialogBuilder.setPositiveButton(R.string.taxi_dialog_answer_confirm) { _, _ ->
                    presenter.changeQuantity(presenter.quantity - 1)
                    listener?.onUpdatedProduct(true, index, presenter.quantity - 1)
                    listener?.onDialogDismiss()
                    dismiss()
                }
                dialogBuilder.setNegativeButton(R.string.taxi_dialog_answer_cancel) { dialog, _ -> dialog.dismiss() }
                dialogBuilder.create().show()
            } else presenter.changeQuantity(presenter.quantity - 1)
        }

        root.btn_add_to_cart.setOnClickListener {
            // Relies on cartItem having been set by showCartItem or showCutlery. An id of 0 adds a
            // new item, and any other id saves the existing one.
            if (cartItem.id == 0L) {
                // An item from a different provider than the cart needs consent: confirming clears
                // the cart, has the activity re-check it with an empty argument, then saves the
                // item as new.
                if (!presenter.isSameProvider(product.providerId!!, tariffId)) {
                    val builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(requireActivity().getString(R.string.taxi_change_provider_alert))
                    builder.setPositiveButton(R.string.taxi_dialog_answer_confirm) { _, _ ->
                        presenter.clearCartList()
                        (activity as ShopRootActivity?)!!.checkCart("")
                        presenter.saveItem(false)
                    }
                    builder.setNegativeButton(R.string.taxi_dialog_answer_cancel) { dialog, _ -> dialog.dismiss() }
                    builder.create().show()
                } else presenter.saveItem(false)
            } else presenter.saveItem(true)
        }
    }

    override fun showQuantity(quantity: Int) {
        root.tv_count.text = quantity.toString()
    }

    /**
     * Implemented by the caller, which receives quantity and deletion updates and learns when the
     * sheet closes.
     */
    interface OnProductUpdatedListener {
        fun onUpdatedProduct(deleted: Boolean, index: Int, count: Int)
        fun onDialogDismiss()
    }

    companion object {
        /**
         * Divisor, not a percentage: 10 leaves one tenth of the screen height above the sheet.
         */
        const val HEIGHT_PERCENT_OFFSET_TOP = 10

        /**
         * The bundle must carry "product" for the presenter and should carry "tariff_id",
         * "section_id" and "index" for setupDialog.
         */
        fun createInstance(bundle: Bundle?, listener: OnProductUpdatedListener): ProductDialogFragment {
            val dialog = ProductDialogFragment()
            dialog.arguments = bundle
            dialog.listener = listener

            return dialog
        }
    }
}
