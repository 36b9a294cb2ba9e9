package network

import app.tasks.MainThreadExecutor
import com.melriria.radiofrequencejurarfj.utilities.RadioChannelModel
import com.melriria.radiofrequencejurarfj.utilities.encoding.Decode
import config.AppConfig
import model.CategoryItem
import model.DeviceCheckResponse
import model.RadioItem
import model.TopSongsResponse
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The app's endpoints; those given a whole URL resolve it against the base URL.
 */
interface ApiService {
    /**
     * Resolved against the base URL.
     */
    @GET("index.php/endpoint/channel/getall/")
    fun getChannels(): Call<RadioChannelModel>

    @GET
    fun fetchDeviceInfo(@Url url: String): Call<DeviceCheckResponse>

    @GET
    fun getCategories(@Url url: String): Call<List<CategoryItem>>

    @GET
    fun getRadios(@Url url: String): Call<List<RadioItem>>

    /**
     * Each entry of params is added to the URL's query.
     */
    @GET
    fun getTopSongs(@Url url: String, @QueryMap params: Map<String, String>): Call<TopSongsResponse>
}

object ApiHolder {
    /**
     * Built on the first api() call; changing AppConfig.baseUrl afterwards has no effect.
     */
    private val service: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(Decode.decode(AppConfig.baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks touch views: they run on the main thread, as Retrofit does on a device
            .callbackExecutor(MainThreadExecutor())
            .build()
            .create(ApiService::class.java)
    }

    fun api(): ApiService = service
}
