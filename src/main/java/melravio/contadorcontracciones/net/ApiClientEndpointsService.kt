/*
 * Declares the Retrofit endpoints for fetching ad parameters and language-specific tips, and
 * builds a client for them. The base URL comes from a system property with a fallback default, and
 * Gson parses the responses into AdParams and lists of Tip.
 */
package melravio.contadorcontracciones.net

import melravio.contadorcontracciones.Constants
import melravio.contadorcontracciones.models.Tip
import com.cyletec.framework.ads.models.AdParams
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiClientEndpointsService {

    @GET(Constants.ADS_JSON_PATH)
    fun getAdmobParams(): Call<AdParams>

    @GET(Constants.TIPS_JSON_PATH)
    fun getTips(@Query("lang") language: String): Call<ArrayList<Tip>>

    companion object {

        // This getter reads the property on each access, so a value set before create() is called
        // is the one the client uses.
        val API_URL: String get() = System.getProperty("contractions.api.url", "https://contractions-api.example")

        fun create(): ApiClientEndpointsService {
            val httpClient = OkHttpClient().newBuilder()

            val retrofit = Retrofit.Builder()
                    .baseUrl(API_URL)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            return retrofit.create(ApiClientEndpointsService::class.java)
        }
    }
}
