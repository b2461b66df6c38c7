package melravio.contadorcontracciones

import android.app.Application
import android.content.Context

import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.cyletec.framework.ads.AdsHelper

import io.realm.Realm

import java.util.Arrays

class ApplicationConfig : Application() {

    override fun onCreate() {
        super.onCreate()
        initialize()
    }

    /**
     * Inicializa la configuración de la aplicación y los servicios de terceros
     */
    fun initialize() {
        // Must be set before anything calls getApplicationContextInstance, which throws while
        // application is still null.
        application = this
        Realm.init(this)
        // Ad SDKs are configured only when AdsHelper.showAds returns true. The request
        // configuration is set before MobileAds.initialize so it covers the first ad requests.
        if (AdsHelper.showAds(this)) {
            val testDeviceIds = Arrays.asList("")
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
            MobileAds.initialize(this) { }
            AudienceNetworkAds.initialize(this)
        }
    }

    companion object {

        var application: Application? = null

        /**
         * Devuelve el contexto de la aplicación a través de la variable application
         * @return Application
         */
        val instance: Application?
            get() = application

        /**
         * Devuelve el contexto de la aplicación
         * @return Context
         */
        fun getApplicationContextInstance(): Context {
            // Throws NullPointerException if called before onCreate has run.
            return application!!.applicationContext
        }

    }

}
