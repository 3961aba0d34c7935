// Stand-in for the fused location service that Google Play services runs on a phone: the served
// play-services-location binds to it (through the services' broker) for the app's
// FusedLocationProviderClient. The device stands still at the location it is given: the last location
// is that one, and each request for updates gets it at once.
package stubs.device

import android.app.PendingIntent
import android.location.Location
import android.os.Binder
import android.os.Bundle
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.IGmsCallbacks
import com.google.android.gms.common.internal.IGmsServiceBroker
import com.google.android.gms.internal.location.zzaj
import com.google.android.gms.internal.location.zzam
import com.google.android.gms.internal.location.zzao
import com.google.android.gms.internal.location.zzaq
import com.google.android.gms.internal.location.zzbf
import com.google.android.gms.internal.location.zzo
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.zzal
import com.google.android.gms.location.zzu

/** The services' broker: hands the location client the location service. */
class LocationServiceStandIn(private val here: Location) : Binder(), IGmsServiceBroker {
    init { attachInterface(this, "com.google.android.gms.common.internal.IGmsServiceBroker") }

    override fun asBinder() = this
    override fun getService(callbacks: IGmsCallbacks, request: GetServiceRequest?) = callbacks.onPostInitComplete(0, service, Bundle())

    private fun now() = Location(here).apply { time = System.currentTimeMillis() }

    private val service = object : Binder(), zzao {
        init { attachInterface(this, "com.google.android.gms.location.internal.IGoogleLocationManagerService") }

        override fun asBinder() = this
        override fun zza(packageName: String?): Location = now()
        override fun zza(update: zzbf) {
            // The request carries the app's callback among its fields; a removal carries none.
            zzbf::class.java.declaredFields.map { it.isAccessible = true; it.get(update) }.filterIsInstance<zzu>()
                .forEach { it.onLocationResult(LocationResult.create(listOf(now()))) }
        }
        override fun zzb(packageName: String?): LocationAvailability? = null
        override fun zza(request: GeofencingRequest?, intent: PendingIntent?, callback: zzam?) {}
        override fun zza(request: zzal?, callback: zzam?) {}
        override fun zza(interval: Long, trigger: Boolean, intent: PendingIntent?) {}
        override fun zza(request: ActivityTransitionRequest?, intent: PendingIntent?, callback: IStatusCallback?) {}
        override fun zza(intent: PendingIntent?, callback: IStatusCallback?) {}
        override fun zzb(intent: PendingIntent?) {}
        override fun zza(mock: Boolean) {}
        override fun zza(mock: Location?) {}
        override fun zza(callback: zzaj?) {}
        override fun zza(request: LocationSettingsRequest?, callback: zzaq?, tag: String?) {}
        override fun zza(data: zzo?) {}
    }
}
