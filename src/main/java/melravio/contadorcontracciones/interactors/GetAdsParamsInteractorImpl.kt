/*
 * Fetches ad parameters on a worker thread and hands an AdParams result back through the
 * post-execution thread, with fallbacks when the fetch fails. execute stores the callbacks and
 * then passes this Runnable to the executor. run calls the endpoint, logs an analytics event
 * describing the outcome, and posts onComplete or onError. On an exception it first tries the
 * params AdsHelper has already stored, then a bundled asset JSON, and posts onError when the asset
 * read yields an empty string. Callbacks must be set through execute before run starts, because
 * the posted runnables dereference them.
 */
package melravio.contadorcontracciones.interactors

import android.os.Bundle

import melravio.contadorcontracciones.ApplicationConfig
import melravio.contadorcontracciones.net.ApiClientEndpointsService

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.cyletec.framework.ads.AdsHelper
import com.cyletec.framework.ads.models.AdParams
import com.cyletec.framework.executors.PostExecutionThread
import com.cyletec.framework.executors.ThreadExecutor
import com.cyletec.framework.interactors.interfaces.GetAdsParamsInteractor

import java.io.IOException
import java.nio.charset.Charset

class GetAdsParamsInteractorImpl : GetAdsParamsInteractor, Runnable {

    private val threadExecutor: ThreadExecutor
    private val postExecutionThread: PostExecutionThread
    /**
     * Set by execute on the caller's thread and read later inside the runnables posted from run.
     */
    var callbacks: GetAdsParamsInteractor.Callbacks? = null
    /**
     * Created on first use inside run, so constructing the interactor does not build a network
     * client.
     */
    val client: ApiClientEndpointsService by lazy { ApiClientEndpointsService.create() }

    constructor(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) : super() {
        this.threadExecutor = threadExecutor
        this.postExecutionThread = postExecutionThread
    }

    /**
     * The callbacks are stored before scheduling so that run can see them when it posts a result.
     */
    override fun execute(callbacks: GetAdsParamsInteractor.Callbacks) {
        this.callbacks = callbacks
        this.threadExecutor.execute(this)
    }

    override fun run() {
        try {
            //breve espera antes de la petición
            Thread.sleep(500)

            //creamos llamada para obtener los params
            val response = client.getAdmobParams().execute()
            //Si el response es no exitoso lanzamos una excepcion default
            if (!response.isSuccessful) {
                // Throwing sends a non-successful reply down the same fallback path as network
                // errors, and the error body text becomes the logged error message.
                throw Exception(response.errorBody()?.string())
            }

            //Obtenemos el modelo desde el cuerpo de la respuesta
            val model = response.body()

            //Capturar registro de exito cargando params
            val firebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationConfig.getApplicationContextInstance())
            // The success path and each fallback log the same event name with result, error and
            // solution keys, and the solution value records which source supplied the params.
            val params = Bundle()
            params.putString("result", "success")
            params.putString("error", "-")
            params.putString("solution", "-")
            firebaseAnalytics.logEvent(ADS_PARAMS_LOADED, params)

            //Retornamos el modelo en el callback de onComplete
            postExecutionThread.post(Runnable { callbacks!!.onComplete(model!!) })
        } catch (e: Exception) {
            //firebase analytics log
            val firebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationConfig.getApplicationContextInstance())
            val params = Bundle()
            params.putString("result", "error")
            params.putString("error", e.message)

            // Stored params count as usable only when they list at least one ads network; with
            // zero networks the bundled asset is tried instead.
            if (AdsHelper.getAdParams(ApplicationConfig.getApplicationContextInstance()).adsNetwork.size > 0) {
                params.putString("solution", "previously saved json")
                firebaseAnalytics.logEvent(ADS_PARAMS_LOADED, params)

                val model = AdsHelper.getAdParams(ApplicationConfig.getApplicationContextInstance())
                postExecutionThread.post(Runnable { callbacks!!.onComplete(model) })
            } else {
                val defaultJson = readDefaultJsonFile()
                // readDefaultJsonFile returns an empty string on IOException, and that empty
                // string is what leads to onError here.
                if (defaultJson.length > 0) {
                    val data = Gson().fromJson(defaultJson, AdParams::class.java)
                    params.putString("solution", "local json")
                    firebaseAnalytics.logEvent(ADS_PARAMS_LOADED, params)
                    postExecutionThread.post(Runnable { callbacks!!.onComplete(data) })
                } else {
                    params.putString("solution", "error loading local json")
                    firebaseAnalytics.logEvent(ADS_PARAMS_LOADED, params)
                    postExecutionThread.post(Runnable { callbacks!!.onError() })
                }
            }

        }

    }

    /**
     * Obtiene un json en caso de que no se haya realizado la primera descarga del
     * web service.
     * @return String
     */
    private fun readDefaultJsonFile(): String {
        try {
            val inputStream = ApplicationConfig.instance?.assets?.open("android_ads.json")
            // The buffer is sized from available() and then filled with a single read call.
            val size = inputStream!!.available()

            val buffer = ByteArray(size)

            inputStream.read(buffer)

            inputStream.close()

            return String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            return ""
        }

    }

    /**
     * The event name used by all four analytics log calls in run.
     */
    companion object {

        //tags
        const val ADS_PARAMS_LOADED = "ads_params_loaded"
    }


}
