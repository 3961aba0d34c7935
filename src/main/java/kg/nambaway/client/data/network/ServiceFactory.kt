/*
 * Builds Retrofit clients for the main API and the geo API, each on a new OkHttpClient with
 * request logging, five-minute timeouts and a disk cache in the app's cache directory. Before
 * building, makeService sets a TLSv1.2 SSLContext as the JVM default and asks Google Play services
 * to update the security provider, printing and ignoring failures of either step. Both services
 * use the RxJava2 call adapter and lenient Gson, and the geo one adds a DistanceMatrixResponse
 * deserializer. makeGson supplies a separate Gson with snake_case naming and a fixed date pattern,
 * which neither service here uses.
 */
package kg.nambaway.client.data.network

import android.content.Context
import android.os.Build

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import okhttp3.Cache
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext

import kg.nambaway.client.AppParams
import kg.nambaway.client.data.network.deserializators.DistanceMatrixDeserializer
import kg.nambaway.client.data.network.interfaces.ClientApi
import kg.nambaway.client.data.network.interfaces.ClientGeoApi
import kg.nambaway.client.data.network.response.geo.DistanceMatrixResponse

object ServiceFactory {

    private fun buildGsonConverterFactory(): GsonConverterFactory  {

        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(DistanceMatrixResponse::class.java, DistanceMatrixDeserializer())
        // Lenient parsing also accepts loosely formed JSON, such as unquoted names or
        // single-quoted strings.
        gsonBuilder.setLenient()
        val gson = gsonBuilder.create()
        return GsonConverterFactory.create(gson)
    }

    private fun createOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        context: Context
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()

        builder.addInterceptor(httpLoggingInterceptor)

        // The spec is built but not applied to the client
        val spec =
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .cipherSuites(CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256)
            } else {
                ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
            }

        spec.build()

        // Each limit applies on its own, so a stalled connect, read or write can wait five minutes
        // before failing.
        builder.connectTimeout(5, TimeUnit.MINUTES)
        builder.readTimeout(5, TimeUnit.MINUTES)
        builder.writeTimeout(5, TimeUnit.MINUTES)

        // 10 * 1024 * 1024 = 10,485,760 bytes. OkHttp evicts the least recently used entries above
        // this size.
        val cacheSize: Long = 10 * 1024 * 1024
        builder.cache(Cache(context.cacheDir, cacheSize))
        return builder.build()
    }

    private fun makeLoggingInterceptor(isDebug: Boolean): HttpLoggingInterceptor {
        val logging =
            HttpLoggingInterceptor()
        // BODY logs the headers and full bodies of every request and response, and NONE logs
        // nothing.
        logging.level = if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        return logging
    }

    fun makeGeoService(
        isDebug: Boolean,
        context: Context
    ): ClientGeoApi {
        // Retrofit rejects a base URL whose path does not end in a slash, so one is appended to
        // GEO_URL.
        val retrofit = Retrofit.Builder()
            .baseUrl(AppParams.GEO_URL + "/")
            .client(createOkHttpClient(makeLoggingInterceptor(isDebug), context))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(buildGsonConverterFactory())
            .build()

        return retrofit.create(ClientGeoApi::class.java)
    }

    fun makeGson(): Gson {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setLenient()
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // With this policy, a field named tariffId maps to the JSON key tariff_id. The quoted 'Z'
        // in the date pattern is matched as a literal character, not as a zone offset.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        return gsonBuilder.create()
    }

    fun makeService(
        isDebug: Boolean,
        context: Context
    ): ClientApi {
        // If the platform has no TLSv1.2 provider, getInstance throws and the default context
        // stays unchanged. Passing nulls to init uses the default key managers, trust managers and
        // random source.
        try {
            SSLContext.getInstance("TLSv1.2").run {
                init(null, null, null)
                SSLContext.setDefault(this)
            }
        } catch (exception: NoSuchAlgorithmException) {
            exception.printStackTrace()
        }
        try {
            // installIfNeeded blocks while Play services updates the provider. If Play services is
            // missing or needs repair, the service is still built with the existing provider.
            ProviderInstaller.installIfNeeded(context)
        } catch (ex: GooglePlayServicesNotAvailableException) {
            ex.printStackTrace()
        } catch (ex: GooglePlayServicesRepairableException) {
            ex.printStackTrace()
        }
        val retrofit = Retrofit.Builder()
            .baseUrl(AppParams.URL)
            .client(createOkHttpClient(makeLoggingInterceptor(isDebug), context))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()

        // Because the adapter was created without a scheduler, each call runs synchronously on the
        // thread that subscribes to it.
        return retrofit.create(ClientApi::class.java)
    }

}
