package melravio.contadorcontracciones.interactors

import melravio.contadorcontracciones.interactors.interfaces.GetTipsInteractor
import melravio.contadorcontracciones.interactors.interfaces.GetTipsInteractor.Callbacks
import melravio.contadorcontracciones.net.ApiClientEndpointsService

import com.cyletec.framework.executors.PostExecutionThread
import com.cyletec.framework.executors.ThreadExecutor

import java.util.Locale

/**
 * Fetches tips on the executor thread and posts exactly one of onComplete or onError.
 */
class GetTipsInteractorImpl : GetTipsInteractor, Runnable {

    private val threadExecutor: ThreadExecutor
    private val postExecutionThread: PostExecutionThread
    private var callbacks: Callbacks? = null
    val client: ApiClientEndpointsService by lazy { ApiClientEndpointsService.create() }

    constructor(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread) : super() {
        this.threadExecutor = threadExecutor
        this.postExecutionThread = postExecutionThread
    }

    override fun execute(callbacks: Callbacks) {
        this.callbacks = callbacks
        this.threadExecutor.execute(this)
    }

    override fun run() {
        try {
            //creamos llamada para obtener los tips
            val lang = Locale.getDefault().language
            // The tips request uses the language code of the default locale, for example "es". It
            // is read on every run, so a locale change applies to the next request.
            val response = client.getTips(lang).execute()

            //Si el response es no exitoso lanzamos una excepcion default
            if (!response.isSuccessful) {
                throw Exception()
            }

            //Obtenemos el modelo desde el cuerpo de la respuesta
            val model = response.body()!!

            //Retornamos el modelo en el callback de onComplete
            postExecutionThread.post(Runnable { callbacks!!.onComplete(model) })
        } catch (e: Exception) {
            postExecutionThread.post(Runnable { callbacks!!.onError() })
        }

    }


}
