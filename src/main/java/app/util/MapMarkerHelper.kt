/*
 * Builds marker icons, info windows, polylines, circles and camera moves for a GoogleMap, and adds
 * reverse geocoding plus a saved last location. Marker icons start as VehicleIconManager bitmaps.
 * Custom icons are drawn into an inflated layout and rendered to a new bitmap, other icons are
 * scaled or given a label, and a missing bitmap falls back to a default drawable. updateMarkerIcon
 * caches the last detail, icon id and rotation, so a repeat call with the same values does
 * nothing. saveLastLocation and moveToLastLocation share one preference entry, and context and
 * geocoder must be assigned before any method that reads them.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.binding.MarkerInfoBinding
import app.binding.MarkerLabelBinding
import app.callback.Action
import com.google.maps.android.SphericalUtil as SphericalMath
import app.image.AppResourceIds
import app.image.ColorIds
import app.image.DrawableIds
import app.image.LayoutIds
import app.image.ResourceIds
import app.storage.PrefsStore
import app.ui.compat.getColorCompat
import app.ui.compat.getDrawableCompat
import app.ui.extensions.getAppString
import app.ui.extensions.getTypeColor
import app.ui.extensions.scaleBitmapToDp
import app.ui.extensions.setVisibilityOrHide
import app.ui.extensions.tintWithPrimary
import app.ui.extensions.toLowerCaseLocalized
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.gson.Gson
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoBrandColorTextView
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.location.fragment.MapConfigViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vehicleicon.VehicleIconManager
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class MapMarkerHelper {
    /**
     * lateinit, so a method that uses it before assignment throws
     * UninitializedPropertyAccessException; only geocodeLatLng reads it.
     */
    lateinit var geocoder: Geocoder
    /**
     * Used to inflate marker layouts and to resolve drawables, colours, strings and screen size,
     * so it must be set before almost every method here.
     */
    lateinit var context: Context
    lateinit var handler: Handler
    private var infoWindowAdapter: GoogleMap.InfoWindowAdapter? = null
    /**
     * The detail from the last successful updateMarkerIcon; compared with equals together with
     * lastIconId and lastRotation to skip redundant redraws.
     */
    private var vehicleIconDetail: VehicleIconDetail? = null
    var lastIconId: Int? = null
    var lastRotation: Float? = null
    /**
     * Fixed zoom for both moveCamera overloads and moveToLastLocation; separate from the Int
     * defaultZoom in the companion.
     */
    val cameraZoom = 16f

    /**
     * Created on first access, so the preference store is opened only when a last location is read
     * or written.
     */
    private val prefs: PrefsStore by lazy {
        PrefsStore(
            "MyPrefs",
            LocoApplication.instance,
            Gson()
        )
    }

    // ====================== Core bitmap build ======================
    @Synchronized
    private fun createCustomMarkerBitmap(
        rotation: Float?,
        bitmap: Bitmap?,
        typeInInt: Int?,
        label: String? = null,
        isSelected: Boolean = false
    ): Bitmap {
        // Inflates a new binding on each call, so no view state carries over between markers. The
        // method is @Synchronized on this helper, so the background coroutine in updateMarkerIcon
        // and main-thread callers of createMarkerIcon run it one at a time.
        val root = MarkerInfoBinding.inflate(LayoutInflater.from(context))
        // typeInInt is the icon id passed by callers. null or -1 (the default iconId of
        // applyIconToOptions) leaves the path colours as inflated; any other id tints both the
        // arrow and the outline with its type colour.
        if (typeInInt != null && typeInInt != -1) {
            val circleArrow = root.markerBgRichPathView.findRichPathByName("circle_arrow")
            val circleOutline = root.markerBgRichPathView.findRichPathByName("circle_outline")
            val markerColor = typeInInt.getTypeColor()
            circleArrow?.setFillColor(markerColor)
            circleOutline?.setFillColor(markerColor)
        }
        // Rotation is applied to the background path only, not to the icon, so the arrow points
        // the heading while the vehicle picture stays upright in the rendered bitmap.
        root.markerBgRichPathView.rotation = rotation ?: 0f
        root.markerIcon.setImageBitmap(bitmap)

        val tv = root.labelLayout.label
        tv.text = label
        // The label is shown only when map labels are enabled and the text is non-empty; otherwise
        // it is hidden and does not add to the measured size.
        tv.setVisibilityOrHide(
            MapConfigViewModel.isMapLabelEnabled()
                    && !label.isNullOrEmpty()
        )

        tv.setTextColor(getMarkerTextColor(root.root.context, isSelected))
        tv.background = getMarkerBackground(root.root.context, isSelected)

        // An UNSPECIFIED measure lets the layout take its natural size. layout() must follow, or
        // the view has no bounds when it is drawn into the canvas.
        root.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        root.root.layout(
            0,
            0,
            root.root.measuredWidth,
            root.root.measuredHeight
        )

        // The bitmap is exactly the measured size. A zero width or height would make createBitmap
        // throw, so the layout must always have visible content.
        val finalBitmap =
            Bitmap.createBitmap(
                root.root.measuredWidth,
                root.root.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(finalBitmap)
        root.root.background.draw(canvas)
        root.root.draw(canvas)
        return finalBitmap
    }

    @Synchronized
    private fun createInfoWindowBitmap(
        rotation: Float?,
        bitmap: Bitmap?,
        label: String?,
        isSelected: Boolean
    ): Bitmap {
        // Same render pipeline as createCustomMarkerBitmap, but with the label layout. Here the
        // rotation turns the icon itself, and no type colour is applied.
        val root = MarkerLabelBinding.inflate(LayoutInflater.from(context))
        root.markerIcon.setImageBitmap(bitmap)
        root.markerIcon.rotation = rotation ?: 0f

        val tv = root.labelLayout.label
        tv.text = label
        tv.setVisibilityOrHide(
            MapConfigViewModel.isMapLabelEnabled()
                    && !label.isNullOrEmpty()
        )

        tv.setTextColor(getMarkerTextColor(root.root.context, isSelected))
        tv.background = getMarkerBackground(root.root.context, isSelected)

        root.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        root.root.layout(
            0,
            0,
            root.root.measuredWidth,
            root.root.measuredHeight
        )

        val finalBitmap =
            Bitmap.createBitmap(
                root.root.measuredWidth,
                root.root.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(finalBitmap)
        root.root.background.draw(canvas)
        root.root.draw(canvas)
        return finalBitmap
    }

    /**
     * Picks the selected or default label background; shared by both bitmap builders so the two
     * label styles match.
     */
    private fun getMarkerBackground(context: Context, selected: Boolean): Drawable? =
        context.getDrawableCompat(if (selected) DrawableIds.markerBackgroundSelected else DrawableIds.markerBackgroundDefault)

    private fun getMarkerTextColor(context: Context, selected: Boolean): Int =
        context.getColorCompat(if (selected) ColorIds.markerTextSelected else ColorIds.markerTextDefault)

    // ====================== Polyline helpers ======================
    private fun buildBounds(polyline: Polyline): LatLngBounds.Builder? {
        // Tracks the extremes of the points. For example, points (10, 20) and (12, 18) give a max
        // corner of (12, 20) and a min corner of (10, 18).
        var maxLat: Double? = null
        var minLat: Double? = null
        var maxLng: Double? = null
        var minLng: Double? = null
        var updated = false
        for (latLng in polyline.points) {
            maxLat = maxLat?.let { max(latLng.latitude, it) } ?: latLng.latitude
            minLat = minLat?.let { min(latLng.latitude, it) } ?: latLng.latitude
            maxLng = maxLng?.let { max(latLng.longitude, it) } ?: latLng.longitude
            minLng = minLng?.let { min(latLng.longitude, it) } ?: latLng.longitude
            updated = true
        }
        // A polyline with no points returns null, and fitPolyline then moves no camera.
        return if (updated) {
            val builder = LatLngBounds.Builder()
            if (maxLat != null && maxLng != null) builder.include(LatLng(maxLat, maxLng))
            if (minLat != null && minLng != null) builder.include(LatLng(minLat, minLng))
            builder
        } else null
    }

    /**
     * Wrapper used by moveCameraThenRun to run the Action from the idle listener.
     */
    private fun runCallback(callback: Action) = callback.perform()

    private fun stylePolyline(polylineOptions: PolylineOptions, color: Int) {
        polylineOptions.color(color)
        // Width is in screen pixels, per the PolylineOptions API; only the end of the line gets a
        // round cap, the start keeps the default cap.
        polylineOptions.width(13f)
        polylineOptions.endCap(RoundCap())
    }

    // ====================== Marker icon APIs ======================
    fun updateMarkerIcon(
        marker: Marker,
        vehicleIconDetail: VehicleIconDetail,
        rotation: Float? = 0f,
        iconId: Int? = DEFAULT_ICON_INDEX
    ) {
        // Kotlin != uses equals. A call whose detail, icon id and rotation all match the last
        // successful update launches no work.
        if ((this.vehicleIconDetail != vehicleIconDetail)
            || (lastIconId != iconId || lastRotation != rotation)
        ) {
            // The bitmap is fetched and built off the main thread; each qualifying call launches
            // its own coroutine, and the coroutines are not tied to any lifecycle.
            CoroutineScope(Dispatchers.Default).launch {
                val bitmap = if (iconId != null) {
                    VehicleIconManager.getInstance().getIconBitmap(vehicleIconDetail, iconId)
                } else null
                var finalBitmap: Bitmap? = null

                // Custom icons bake the rotation into the bitmap through the rotated background
                // path, so the marker itself gets 0f. Stock icons get the rotation through
                // marker.rotation and are only scaled to 50dp.
                if (vehicleIconDetail.isCustom) {
                    marker.rotation = 0f
                    bitmap?.let {
                        finalBitmap = createCustomMarkerBitmap(rotation, it, iconId, null, false)
                    }
                } else {
                    marker.rotation = rotation ?: 0f
                    bitmap?.let {
                        finalBitmap = it.scaleBitmapToDp(50)
                    }
                }

                // The cache fields are updated only when a bitmap was produced, so a failed lookup
                // is retried on the next call with the same values.
                if (finalBitmap != null) {
                    try {
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(finalBitmap!!))
                    } catch (e: IllegalArgumentException) {
                        // An IllegalArgumentException from setIcon is printed and the cache is
                        // still updated, so the same values will not be retried.
                        e.printStackTrace()
                    }
                    this@MapMarkerHelper.vehicleIconDetail = vehicleIconDetail
                    lastIconId = iconId
                    lastRotation = rotation
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    fun getInfoWindowAdapter(): GoogleMap.InfoWindowAdapter {
        // A new view is inflated on every call, even when a stored adapter is returned instead.
        val view = LayoutInflater.from(context).inflate(LayoutIds.infoWindowPlain, null)
        return infoWindowAdapter
            ?: object : GoogleMap.InfoWindowAdapter {
                override fun getInfoContents(p0: Marker): View? = null
                // A non-null view from getInfoWindow replaces the whole window, so getInfoContents
                // is not consulted. The same view is shown for every marker.
                override fun getInfoWindow(p0: Marker): View = view
            }
    }

    fun moveToLastLocation(googleMap: GoogleMap) {
        // Reads the string written by saveLastLocation. A missing entry falls back to "", which
        // splits into one empty field and gives (0.0, 0.0).
        val lastLocationStr = prefs.getString("last_location", "")
        // Fields 0 and 1 become latitude and longitude, so "12.5,77.1" gives LatLng(12.5, 77.1).
        // An empty or missing field becomes 0.0.
        val lastLocationArr = lastLocationStr?.split(",")
        val lat = if (lastLocationArr?.getOrNull(0) != null &&
            lastLocationArr[0].isNotEmpty()
        ) {
            lastLocationArr[0].toDouble()
        } else 0.0
        val lng = if (lastLocationArr?.getOrNull(1) != null &&
            lastLocationArr[1].isNotEmpty()
        ) {
            lastLocationArr[1].toDouble()
        } else 0.0

        // Jumps without animation at cameraZoom.
        snapToLatLngWithZoom(LatLng(lat, lng), googleMap, cameraZoom)
    }

    fun createMarkerIcon(
        vehicleIconDetail: VehicleIconDetail?,
        rotation: Float?,
        iconId: Int?,
        markerLabel: String?,
        showLabel: Boolean = false,
        isSelected: Boolean = false
    ): BitmapDescriptor? {
        // The bitmap is looked up only when both the detail and the icon id are present; otherwise
        // the default marker drawable is returned.
        var bitmapDescriptor: BitmapDescriptor? = null
        val bitmap = if (vehicleIconDetail != null && iconId != null) {
            VehicleIconManager.getInstance().getIconBitmap(vehicleIconDetail, iconId)
        } else null

        if (bitmap != null) {
            // Branch order matters: custom icons always use the composited bitmap with their
            // label, and showLabel is checked only for stock icons; plain stock icons are scaled
            // to 50dp with no label.
            if (vehicleIconDetail?.isCustom == true) {
                val customBitmap = createCustomMarkerBitmap(rotation, bitmap, iconId, markerLabel, isSelected)
                customBitmap?.let { customMarkerBitmap ->
                    bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(customMarkerBitmap)
                }

            } else if (showLabel) {

                val bitmapWithLabel = createInfoWindowBitmap(rotation, bitmap, markerLabel,isSelected)
                bitmapWithLabel?.let { bitmapLabel ->
                    bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmapLabel)
                }

            } else {
                    val scaledBitmap =  bitmap.scaleBitmapToDp(50)
                    scaledBitmap?.let { bitmapLabel ->
                        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmapLabel)
                    }
            }

            if (bitmapDescriptor != null)
                return bitmapDescriptor!!
        }

        // Reached when there is no source bitmap or no descriptor was built, so the caller always
        // gets an icon.
        return DeviceUtils.getMarkerIcon(DrawableIds.markerDefault)
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    fun createDrawableInfoWindowAdapter(activity: Activity): GoogleMap.InfoWindowAdapter {
        // Inflated once per adapter; the tinted start drawable is attached here, and every marker
        // then shows this same view with its fixed content.
        val view = LayoutInflater.from(activity).inflate(LayoutIds.infoWindowDrawable, null)
        // Resolved through this helper's context, while the view is inflated from the activity.
        val drawable = context.getDrawableCompat(DrawableIds.infoWindowIcon)
        drawable?.tintWithPrimary()
        val textView = view.findViewById<LocoBrandColorTextView>(ResourceIds.infoTitle)!!
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

        return (object : GoogleMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View? {
                return null
            }

            override fun getInfoWindow(p0: Marker): View {
                return view
            }
        })
    }

    @SuppressLint("InflateParams")
    fun createPlainInfoWindowAdapter(activity: Activity): GoogleMap.InfoWindowAdapter {
        // The single inflated view is reused, and its text is overwritten with the marker title
        // each time a window opens.
        val view = LayoutInflater.from(activity).inflate(LayoutIds.infoWindowText, null)
        return (object : GoogleMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View? {
                return null
            }

            override fun getInfoWindow(p0: Marker): View {
                // A marker without a title sets the text to null, which shows an empty label.
                val tv = view.findViewById<TextView>(ResourceIds.infoText)!!
                tv.text = p0.title
                return view
            }
        })
    }

    /** Animates the camera to [lng] at the usual zoom; [callback] hears when the move ends. */
    fun moveCamera(lng: LatLng?, googleMap: GoogleMap?, callback: GoogleMap.CancelableCallback) {
        // A null target does nothing; a null map skips the animation, and then the callback is
        // never called.
        lng ?: return
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, cameraZoom), callback)
    }

    /**
     * Unlike the overload above, this one jumps without animation and, when the target is null,
     * goes to the saved last location instead.
     */
    fun moveCamera(lng: LatLng?, googleMap: GoogleMap?) {
        googleMap ?: return
        lng?.let {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, cameraZoom))
        } ?: moveToLastLocation(googleMap)
    }

    /**
     * Returns false when there is no map or when the projection call throws
     * RuntimeRemoteException, so callers treat "unknown" as "not visible".
     */
    fun isInVisibleRegion(latLng: LatLng, googleMap: GoogleMap?): Boolean {
        if (googleMap != null) {
            return try {
                googleMap.projection.visibleRegion.latLngBounds.contains(latLng)
            } catch (e: RuntimeRemoteException) {
                false
            }
        }
        return false
    }

    fun animateToLatLng(
        googleMap: GoogleMap?,
        lng: LatLng?,
        cancelableCallback: GoogleMap.CancelableCallback
    ) {
        lng ?: return
        // Uses a fixed zoom of 20 rather than cameraZoom, and the callback runs only if a map is
        // present.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(lng, 20f)
        googleMap?.animateCamera(cameraUpdate, cancelableCallback)
    }

    fun moveToBounds(googleMap: GoogleMap?, bounds: LatLngBounds) {
        val width = context.resources.displayMetrics.widthPixels
        val height = context.resources.displayMetrics.heightPixels
        // For a 2000 px tall screen this gives 20 px of padding on each side.
        val padding = (height * 0.01).toInt() // padding of 1% of the screen height
        // Passing explicit width and height lets the update be built before the map view has been
        // laid out.
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
        googleMap?.animateCamera(cu)
    }

    fun fitPolyline(polyline: Polyline, googleMap: GoogleMap?) {
        val builder = buildBounds(polyline)
        builder ?: return
        googleMap ?: return
        // The single-argument bounds update needs the map to have its size already; before layout
        // it throws, and the catch below handles that case.
        val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 300)
        try {
            googleMap.animateCamera(cu)
        } catch (e: Exception) {
            val width = context.resources.displayMetrics.widthPixels
            val height = context.resources.displayMetrics.heightPixels
            // The fallback sizes the bounds against the full display with zero padding and jumps
            // instead of animating.
            val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, 0)
            googleMap.moveCamera(cu)
        }
    }

    fun moveCameraThenRun(
        coordinate: LatLng,
        zoomLevel: Float,
        googleMap: GoogleMap?,
        callback: Action?
    ) {
        val cu = CameraUpdateFactory.newLatLngZoom(coordinate, zoomLevel)
        googleMap?.animateCamera(cu)
        // The callback is handed to setOnCameraIdleListener only when both it and the map exist. The camera
        // move is issued first either way.
        if (callback != null && googleMap != null) {
            // setOnCameraIdleListener replaces any idle listener already on the map and stays
            // registered, so the callback also runs after later camera moves until another
            // listener is set.
            googleMap.setOnCameraIdleListener {
                runCallback(callback)
            }
        }
    }

    fun centerMapOn(latLng: LatLng, googleMap: GoogleMap?) {
        googleMap ?: return
        // Passes the current cameraPosition.zoom as the zoom argument, so only the target changes.
        val cu = CameraUpdateFactory.newLatLngZoom(latLng, googleMap.cameraPosition.zoom)
        googleMap.animateCamera(cu)
    }

    fun moveCameraWithZoom(latLng: LatLng, googleMap: GoogleMap?, zoomLevel: Float) {
        googleMap ?: return
        val cu = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
        googleMap.animateCamera(cu)
    }

    fun animateCameraWithDuration(latLng: LatLng, googleMap: GoogleMap?, duration: Int) {
        googleMap ?: return
        // Keeps the current zoom and animates only the target over duration milliseconds; the
        // empty callback ignores both finish and cancel.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, googleMap.cameraPosition.zoom)
        googleMap.animateCamera(cameraUpdate, duration,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {}

                override fun onCancel() {}
            })
    }

    /**
     * Same update as moveCameraWithZoom, but applied immediately with no animation.
     */
    fun snapToLatLngWithZoom(latLng: LatLng, googleMap: GoogleMap?, zoomLevel: Float) {
        googleMap ?: return
        val cu = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
        googleMap.moveCamera(cu)
    }

    fun addMarker(
        source: LatLng,
        @DrawableRes icon: Int,
        googleMap: GoogleMap?,
        isSelected: Boolean = false
    ): Marker? {
        // A resource id of 0 falls back to the default marker drawable. The fallback is chosen
        // before the map null check, but it is used only when a map exists.
        val markerDrawable = if (icon == 0) DrawableIds.markerDefault else icon
        googleMap ?: return null
        val bitmapDescriptor =
            if (isSelected) DeviceUtils.getTintedMarkerIcon(markerDrawable) else DeviceUtils.getMarkerIcon(markerDrawable)
        val markerOption =
            MarkerOptions().icon(bitmapDescriptor).position(source).apply {
                // Centres the icon on the position, so a round marker sits on the coordinate
                // instead of above it.
                anchor(
                    0.5f,
                    0.5f
                )
            }
        return googleMap.addMarker(markerOption)
    }

    fun addDefaultMarker(
        latLng: LatLng,
        googleMap: GoogleMap?
    ): Marker? {
        googleMap ?: return null
        val bitmapDescriptor =
            DeviceUtils.getMarkerIcon(DrawableIds.markerDefault)
        val markerOption =
            MarkerOptions().position(latLng).icon(bitmapDescriptor)
        // The anchor is set on the created marker instead of in the options; the effect is the
        // same centred icon.
        return googleMap.addMarker(markerOption)?.also {
            it.setAnchor(0.5f, 0.5f)
        }
    }

    fun updateMarker(
        marker: Marker,
        vehicleIconDetail: VehicleIconDetail?,
        rotation: Float?,
        iconId: Int?,
        label: String?,
        showLabel: Boolean = false,
        isSelected: Boolean = false
    ) {
        // Returns without touching the icon when marker.tag is null.
        marker.tag ?: return
        marker.setIcon(createMarkerIcon(vehicleIconDetail, rotation, iconId, label, showLabel, isSelected))
    }

    fun applyIconToOptions(
        markerOptions: MarkerOptions,
        vehicleIconDetail: VehicleIconDetail?,
        rotation: Float? = 0f,
        iconId: Int? = -1,
        label: String? = null,
        showLabel: Boolean = false,
        isSelected: Boolean = false
    ) {
        // Same icon selection as updateMarker, applied to options before the marker exists. The
        // default iconId of -1 still triggers a bitmap lookup when a detail is given.
        markerOptions.icon(createMarkerIcon(vehicleIconDetail, rotation, iconId, label,showLabel,isSelected))
    }

    fun setMarkerRotation(rotation: Float, marker: Marker) {
        marker.rotation = rotation
    }

    /**
     * Decodes the standard encoded polyline format. Each character minus 63 is a 6-bit chunk: the
     * low 5 bits are data, appended least significant first, and bit 0x20 means another chunk
     * follows.
     */
    fun decodePolyline(encoded: String?): List<LatLng> {
        val poly = mutableListOf<LatLng>()
        // A null string gives length null, the loop bound becomes 0, and an empty list is
        // returned.
        val len = encoded?.length
        // Single-element arrays act as mutable counters that are carried across loop iterations.
        val index = intArrayOf(0)
        val lat = intArrayOf(0)
        val lng = intArrayOf(0)
        while (index[0] < (len ?: 0)) {
            var shift = 0
            var result = 0
            do {
                val charIndex = encoded!![index[0]++].code - 63
                result = result or ((charIndex and 0x1F) shl shift)
                shift += 5
            } while (charIndex >= 0x20)
            // Zigzag decoding: an odd result is negative. For example, 3 gives (3 shr 1).inv() =
            // -2, and 2 gives 1.
            val dLat = if ((result and 1) != 0) (result shr 1).inv() else result shr 1
            // Values are deltas from the previous point, so lat and lng hold running sums.
            lat[0] += dLat
            shift = 0
            result = 0
            do {
                val charIndex = encoded!![index[0]++].code - 63
                result = result or ((charIndex and 0x1F) shl shift)
                shift += 5
            } while (charIndex >= 0x20)
            val dLng = if ((result and 1) != 0) (result shr 1).inv() else result shr 1
            lng[0] += dLng
            // Coordinates are stored as integers with five decimal places; a sum of 3850000
            // becomes 38.5.
            poly += LatLng(lat[0] / 1E5, lng[0] / 1E5)
        }
        return poly
    }

    fun addPolyline2(cordinateList: List<LatLng>, googleMap: GoogleMap?): Polyline? {
        // An empty list returns null without touching the map; a null map also yields null.
        if (cordinateList.isNotEmpty()) {
            val polylineOptions = PolylineOptions()
            stylePolyline(polylineOptions, context.getColorCompat(ColorIds.polylineColor))
            polylineOptions.addAll(cordinateList)
            return googleMap?.addPolyline(polylineOptions)

        }
        return null
    }

    fun geocodeLatLng(latLng: LatLng): List<Address> {
        return try {
            // Asks for at most one result. A null result or an IOException both become an empty
            // list, so callers see only "no address".
            return geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1) ?: arrayListOf()
        } catch (e: IOException) {
            arrayListOf()
        }
    }

    fun getAddressFromLatLng(latLng: LatLng, showAddress: Boolean): String {
        val addresses = geocodeLatLng(latLng)
        // Only the first result is used. A null part becomes "", so the formatted string never
        // contains the text "null".
        return if (addresses.isNotEmpty()) {
            val address = addresses[0].getAddressLine(0)
            val name = if (addresses[0].featureName == null) "" else addresses[0].featureName
            val locality = if (addresses[0].subLocality == null) "" else addresses[0].subLocality
            val city = if (addresses[0].locality == null) "" else addresses[0].locality
            val state = if (addresses[0].adminArea == null) "" else addresses[0].adminArea
            when {
                // Without showAddress, the first address line is returned, or the unknown-location
                // text when that line is null.
                !showAddress -> address ?: context.getString(AppResourceIds.unknownLocation)
                else -> String.format(getAppString(AppResourceIds.addressFormat), name, locality, city, state)
            }
        } else
            context.getString(AppResourceIds.unknownLocation)
    }

    fun getAddressText(location: Location?): String? {
        location ?: return context.getString(AppResourceIds.unknownLocation)
        var addressText = location.address

        // A blank address, or the exact sentinel text (ignoring case and surrounding whitespace or
        // control characters), triggers a reverse geocode.
        if (TextUtils.isEmpty(addressText) ||
            addressText!!.trim { it <= ' ' }.toLowerCaseLocalized() == "unable to fetch location"
        ) {
            // With no latLng the result is null, so this method can return null even though the
            // location was present.
            addressText = location.latLng?.let {
                getAddressFromLatLng(it, false)
            }
        }

        return addressText
    }

    fun getCircleBounds(circle: Circle): LatLngBounds {
        // The corners lie on the diagonal, radius × √2 from the centre. For a radius of 100 m that
        // is about 141.4 m toward the south-west (heading 225) and north-east (heading 45), which
        // gives a square that encloses the circle.
        val distance = circle.radius * sqrt(2.0)
        val sw = SphericalMath.computeOffset(circle.center, distance, 225.0)
        val ne = SphericalMath.computeOffset(circle.center, distance, 45.0)
        return LatLngBounds(sw, ne)
    }

    fun setPadding(
        googleMap: GoogleMap,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        googleMap.setPadding(left, top, right, bottom)
    }

    fun setMyLocationButtonEnabled(
        googleMap: GoogleMap,
        isEnabled: Boolean
    ) {
        googleMap.uiSettings.isMyLocationButtonEnabled = isEnabled
    }

    fun saveLastLocation(location: LatLng) {
        // moveToLastLocation splits this value on commas, so it round-trips only when the
        // latLngFormat resource separates the two values with a comma.
        prefs.putString(
            "last_location",
            context.getString(
                AppResourceIds.latLngFormat,
                location.latitude.toString(),
                location.longitude.toString()
            )
        )
        // Stored as epoch milliseconds; nothing in this class reads it.
        prefs.putString(
            "last_location_time",
            System.currentTimeMillis().toString()
        )
    }

    fun addCircle(
        radius: Int,
        latLng: LatLng,
        googleMap: GoogleMap?
    ): Circle? {
        val fillColor = ThemeColors.loadAccentOverlay()
        // CircleOptions radius is in metres; the stroke width is 2dp converted to pixels.
        return googleMap?.addCircle(
            CircleOptions().radius(radius.toDouble()).center(latLng).fillColor(fillColor)
                .strokeColor(ThemeColors.loadAccentColor())
                .strokeWidth(DimensionUtils.dpToPx(2f).toFloat())
        )
    }

    fun setMarkerIcon(marker: Marker, @DrawableRes iconRes: Int) {
        // Sets a static drawable icon and bypasses the vehicle icon bitmaps and the update cache.
        marker.setIcon(DeviceUtils.getMarkerIcon(iconRes))
    }

    companion object {
        private const val DEFAULT_ZOOM_LEVEL = 15
        const val DEFAULT_ICON_INDEX = 8
        /**
         * A fresh getter over the private constant, so callers share one LatLng(0.0, 0.0)
         * instance.
         */
        val origin: LatLng
            get() = ORIGIN
        val defaultZoom: Int
            get() = DEFAULT_ZOOM_LEVEL
        private val ORIGIN = LatLng(0.0, 0.0)
    }
}
