/*
 * Shows a merchant's profile. The view model is built lazily from the merchant id argument, and
 * onViewCreated wires every list, the pager, the toolbars and the click handlers before it asks
 * the view model to load. The show* and openLink overrides then fill or hide each section. A
 * location that arrives before the asynchronous map is ready waits in pendingLocation until
 * onMapReady applies it. The gallery thumbnails and the full-screen pager are linked through
 * carouselController, and handleBackPress closes that pager before it lets back leave the
 * fragment.
 */
package app.merchant.info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.appbar.AppBarLayout
import com.alexvasilkov.gestures.commons.DepthPageTransformer
import com.alexvasilkov.gestures.transition.GestureTransitions
import com.alexvasilkov.gestures.transition.ViewsTransitionAnimator
import com.alexvasilkov.gestures.transition.internal.FromRecyclerViewListener
import com.alexvasilkov.gestures.transition.internal.IntoViewPagerListener
import app.analytics.fragmentDpToPx
import app.analytics.popFragment
import app.analytics.setClickListener
import app.analytics.withArguments
import app.navigation.ArgumentProperty
import app.text.initials
import app.ui.dialog2.showMessageDialog
import app.map.MapBaseFragment
import app.map.MerchantClusterRenderer as MapClusterRenderer
import app.map.MapConstants
import app.merchant.chip.FilterAdapter
import app.ui.util.addSpacing
import app.ui.picker.GridInsetDecoration
import app.ui.dialog.setupInsetsListener
import veldalin.nambaone.wallet.domain.merchant.model.Location
import veldalin.nambaone.wallet.domain.merchant.model.MerchantInfo
import veldalin.nambaone.wallet.domain.merchant.model.MerchantPhoto
import veldalin.nambaone.wallet.domain.merchant.model.WorkingHour
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import kg.nambaway.client.R as ClientR
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

class MerchantInfoFragment: MapBaseFragment(R.layout.fragment_merchant_info), MerchantProfileView {

    companion object {

        /**
         * Bundle key for the merchant id. newInstance writes it and merchantId reads it.
         */
        internal const val EXTRA_ID = "EXTRA_ID"

        /**
         * The only shown way to set EXTRA_ID. An instance built without it throws when merchantId
         * is first read, because that read uses a not-null assertion.
         */
        fun newInstance(id: String): MerchantInfoFragment {
            return MerchantInfoFragment().withArguments(EXTRA_ID to id)
        }
    }

    /**
     * Resolved on first access, which happens when viewModel is first created. A missing or null
     * argument throws a NullPointerException there.
     */
    private val merchantId: String by ArgumentProperty { it.requireArguments().getString(EXTRA_ID)!! }

    /**
     * The `also` block applies to the Lazy delegate, not to the view model. So the lifecycle
     * observer is registered while the fragment is being constructed, and it receives the Lazy
     * itself. The view model is only obtained from Koin, with merchantId as its parameter, on
     * first access. NONE mode skips synchronization, so access is expected from a single thread.
     */
    val viewModel: MerchantProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MerchantProfileViewModel> { parametersOf(merchantId) }
    }.also { lifecycle.addObserver(FragmentLifecycleObserver(it, this)) }

    private val workingHoursAdapter: WorkingHourAdapter by lazy { WorkingHourAdapter() }

    /**
     * The click handler is given the fragment, so photo clicks are handled with access to this
     * fragment's members.
     */
    private val galleryAdapter: PhotoAdapter by lazy { PhotoAdapter(
        PhotoClickHandler(this)
    ) }

    /**
     * The click lambda is empty, so tags are only displayed and tapping them does nothing.
     */
    private val tagsAdapter: FilterAdapter by lazy { FilterAdapter {} }

    // Location shown before the map was ready, applied once onMapReady runs.
    private var pendingLocation: Location? = null

    /**
     * Calls requireView, so it must not be touched before the view exists. It is first used in
     * onViewCreated when the pager gets its adapter.
     */
    val pagerAdapter: MerchantGalleryAdapter by lazy {
        MerchantGalleryAdapter(requireView().findViewById<ViewPager>(ClientR.id.viewPager))
    }

    private val galleryScrollHandler: GalleryThumbnailProvider by lazy {
        GalleryThumbnailProvider(this)
    }

    private val pagerScrollHandler: GalleryImageProvider by lazy { GalleryImageProvider(this) }

    // Links the gallery thumbnails with the full-screen pager
    val carouselController: ViewsTransitionAnimator<Int> by lazy {
        // Listens on the thumbnail grid, which is the side the transition starts from. The pager
        // listener below is the side it ends on.
        val galleryListener = FromRecyclerViewListener<Int>(
            requireView().findViewById<RecyclerView>(R.id.galleryRecyclerView),
            galleryScrollHandler,
            true
        )
        val pagerListener = IntoViewPagerListener<Int>(
            requireView().findViewById<ViewPager>(ClientR.id.viewPager),
            pagerScrollHandler
        )
        // from/into hand each listener the controller and the controller both listeners.
        val controller = GestureTransitions.from(galleryListener).into(pagerListener)
        // ProgressUpdateListener receives the fragment, so controller position updates are
        // forwarded to code that can reach this fragment.
        controller.addPositionUpdateListener(ProgressUpdateListener(this))
        controller
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment as lifecycle owner, so the callback only intercepts back
        // while the fragment is started. While it is active, every back press goes to
        // handleBackPress instead of the default behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPress()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's title is copied into the custom title view and then cleared, so the text
        // is not drawn twice.
        requireView().findViewById<VeldalinToolbar>(R.id.actionBar).apply {
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { popFragment() }
            findViewById<TextView>(R.id.toolbarTitle).text = findViewById<Toolbar>(R.id.toolbar).title
            findViewById<Toolbar>(R.id.toolbar).title = ""
        }

        // Clips the icon to its outline, so loaded images follow the view's shape.
        requireView().findViewById<ImageWithPlaceholderView>(R.id.merchantIcon).clipToOutline = true


        requireView().findViewById<RecyclerView>(R.id.workingHourRecyclerView).run {
            adapter = workingHoursAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }
        requireView().findViewById<RecyclerView>(R.id.galleryRecyclerView).run {
            adapter = galleryAdapter
            // Adds an 8 dp inset around each thumbnail in the grid.
            addItemDecoration(GridInsetDecoration(fragmentDpToPx(8)))
        }
        requireView().findViewById<Toolbar>(R.id.fullScreenActionBar).run { setNavigationOnClickListener { popFragment() } }
        requireView().findViewById<ViewPager>(ClientR.id.viewPager).run {
            adapter = pagerAdapter
            setPageTransformer(true, DepthPageTransformer())
        }

        requireView().findViewById<RecyclerView>(R.id.tagsRecyclerView).run {
            addSpacing(horizontalSpacing = fragmentDpToPx(8))
            adapter = tagsAdapter
        }

        (childFragmentManager.findFragmentById(R.id.googleMapContainer) as? SupportMapFragment)?.getMapAsync(this)

        // Each button only forwards to the view model. Any result comes back through the overrides
        // below, such as openLink.
        requireView().findViewById<View>(R.id.applyButton).setClickListener { viewModel.onApplyClicked() }
        requireView().findViewById<View>(R.id.callContainer).setClickListener { viewModel.onCallClicked() }
        requireView().findViewById<View>(R.id.facebookContainer).setClickListener { viewModel.onFacebookClicked() }
        requireView().findViewById<View>(R.id.instagramContainer).setClickListener { viewModel.onInstagramClicked() }
        requireView().findViewById<View>(R.id.shareContainer).setClickListener { viewModel.onShareClicked() }

        // The content container, the list action bar and the full-screen app bar each get their
        // own inset handling. Top insets are applied separately to the two bars.
        requireView().findViewById<ViewGroup>(R.id.container).setupInsetsListener()
        requireView().findViewById<ViewGroup>(R.id.actionBar)
            .setOnApplyWindowInsetsListener(ListTopInsetsListener.instance)
        requireView().findViewById<ViewGroup>(R.id.fullScreenAppBarLayout)
            .setOnApplyWindowInsetsListener(TopInsetsListener.instance)

        // Starts with the dark background and the full-screen app bar hidden, which matches a
        // closed pager.
        setBackgroundAlpha(0f)

        // Called last, so every view and adapter is ready when the show* callbacks start touching
        // them.
        viewModel.loadMerchant()
    }

    /**
     * mapDelegate is set first, so showLocation calls made after this point draw directly instead
     * of filling pendingLocation. The camera starts at the default position at zoom 13. A pending
     * location then replaces that view with a marker at zoom 15.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mapDelegate = googleMap
        mapDelegate?.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.gmaps_style))
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(MapConstants.DEFAULT_LATLNG, 13f))
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
        clusterManager.setRenderer(MapClusterRenderer(requireContext(), mapDelegate, clusterManager))
        clusterManager.setOnClusterItemClickListener(clusterItemClickListener)
        // All gestures are disabled, so the user cannot pan or zoom the map.
        mapDelegate?.uiSettings?.setAllGesturesEnabled(false)
        // The pending value is cleared before it is used, so it is applied only once.
        pendingLocation?.let {
            pendingLocation = null
            googleMap.addMarker(MarkerOptions().position(LatLng(it.latitude, it.longitude)))
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), 15f))
        }
    }

    /**
     * Reveals the content and the bottom button. The description is hidden entirely when it is
     * empty, so it leaves no blank gap.
     */
    override fun showMerchantInfo(merchant: MerchantInfo) {
        requireView().findViewById<View>(R.id.contentView).isVisible = true
        requireView().findViewById<View>(R.id.layoutButton).isVisible = true
        requireView().findViewById<TextView>(R.id.topTextView).text = merchant.title
        requireView().findViewById<TextView>(R.id.descriptionTextView).run {
            text = merchant.description
            isGone = merchant.description.isNotEmpty().not()
        }
    }

    /**
     * The image load runs even when logo is null. For a null or empty logo, the title's initials
     * are shown instead. The icon is made invisible rather than gone, so it keeps its space under
     * the initials.
     */
    override fun showLogo(logo: String?, title: String) {
        requireView().findViewById<ImageWithPlaceholderView>(R.id.merchantIcon)
            .loadImage(
                logo,
                cornerRadius = 8
            )
        requireView().findViewById<TextView>(R.id.logoTextView).text = title.initials()
        requireView().findViewById<View>(R.id.logoTextView).isVisible = logo.isNullOrEmpty()
        requireView().findViewById<View>(R.id.merchantIcon).isInvisible = logo.isNullOrEmpty()
    }

    /**
     * Showing the loader hides the content, but hiding the loader does not bring the content back;
     * showMerchantInfo does that.
     */
    override fun showLoading(isVisible: Boolean) {
        requireView().findViewById<View>(ClientR.id.progressBar).isVisible = isVisible
        if (isVisible) {
            requireView().findViewById<View>(R.id.contentView).isGone = true
        }
    }

    /**
     * mapHeader is also set by showLocation, so the later call decides its visibility. For
     * example, an empty address followed by a non-null location leaves the header visible with
     * empty text.
     */
    override fun showAddress(address: String) {
        requireView().findViewById<TextView>(R.id.mapHeader).run {
            text = address
            isVisible = address.isNotEmpty()
        }
    }

    override fun showLocation(location: Location?) {
        // A null location hides the whole map section along with its header.
        requireView().findViewById<View>(R.id.mapSection).isVisible = location != null
        requireView().findViewById<View>(R.id.mapHeader).isVisible =
            requireView().findViewById<View>(R.id.mapSection).isVisible
        // Until the map is ready, the latest value is stored, including null, which cancels an
        // earlier one. The mapDelegate calls below do nothing at that point, and onMapReady draws
        // the stored location later.
        if (mapDelegate == null) pendingLocation = location
        location?.let {
            mapDelegate?.addMarker(MarkerOptions().position(LatLng(it.latitude, it.longitude)))
            mapDelegate?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(it.latitude, it.longitude),
                    15f
                )
            )
        }
    }

    override fun showWorkingHours(workingHours: List<WorkingHour>, isBreak: Boolean) {
        workingHoursAdapter.submitItems(workingHours)
        requireView().findViewById<View>(R.id.workingHourHeader).isVisible = workingHours.isNotEmpty()
        requireView().findViewById<View>(R.id.workingHourRecyclerView).isVisible = workingHours.isNotEmpty()
        requireView().findViewById<View>(R.id.breakTextView).isVisible = isBreak
    }

    /**
     * A single photo switches the grid to one column; otherwise the layout's own layout manager
     * stays in place. An empty list hides the whole gallery block.
     */
    override fun showPhotos(photos: List<MerchantPhoto>) {
        if (photos.isNotEmpty()) {
            if (photos.size == 1) {
                requireView().findViewById<RecyclerView>(R.id.galleryRecyclerView).layoutManager =
                    GridLayoutManager(requireContext(), 1)
            }
            galleryAdapter.submitItems(photos)
            // The pager's list is replaced in place and then notified, so the pager shows exactly
            // the same photos as the grid.
            pagerAdapter.photos.run {
                clear()
                addAll(photos)
                pagerAdapter.notifyDataSetChanged()
            }
        } else requireView().findViewById<View>(R.id.galleryView).isGone = true
    }

    /**
     * Any alpha other than 0 makes both the background and the full-screen app bar visible. The
     * app bar's alpha is forced to 0 while the window has the fullscreen system UI flag. For
     * example, alpha 0.5 with that flag set gives a background at 0.5 and an app bar that is
     * visible but fully transparent.
     */
    fun setBackgroundAlpha(alpha: Float) {
        requireView().findViewById<View>(R.id.background).isVisible = alpha != 0f
        requireView().findViewById<View>(R.id.background).alpha = alpha
        requireView().findViewById<AppBarLayout>(R.id.fullScreenAppBarLayout).isVisible = alpha != 0f
        requireView().findViewById<AppBarLayout>(R.id.fullScreenAppBarLayout).alpha =
            when {
                // the full-screen app bar stays hidden while the system bars are hidden
                (requireActivity().window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN) != 0 -> 0f
                alpha == 0f -> 0f
                else -> alpha
            }
    }

    /**
     * Parsing the link and starting the activity both run inside the try block. Any exception, for
     * example when no app can handle the link, is logged and reported with a generic error dialog.
     */
    override fun openLink(link: String) {
        try {
            val uri = Uri.parse(link)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (err: Exception) {
            Timber.e(err)
            this.showMessageDialog(R.string.error_occurred, null)
        }
    }

    fun handleBackPress() {
        // When isLeaving() is false, back is consumed here: exit(false) runs, and the pager is redrawn only
        // if isLoaded was set. Otherwise the fragment is popped.
        if (carouselController.isLeaving().not()) {
            carouselController.exit(false)
            pagerAdapter.run {
                if (isLoaded) {
                    // The flag is reset before the redraw, so a later back press does not redraw
                    // the pager again.
                    isLoaded = false
                    notifyDataSetChanged()
                }
            }
        } else popFragment()
    }
}
