package model

/**
 * success is null when the key is absent, which is neither true nor false.
 */
data class DeviceCheckResponse(val success: Boolean? = null, val message: String? = null)

/**
 * id is 0 when absent.
 */
data class CategoryItem(val id: Int = 0, val name: String? = null)

/**
 * All fields default to null, so RadioItem() is the blank row of the category list.
 */
data class RadioItem(
    val id: Int? = null,
    val name: String? = null,
    val url: String? = null,
    val image: String? = null
)

data class TopSong(
    val id: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val description: String? = null,
    val stream: Stream? = null
) {
    data class Stream(val url: String? = null)
}

/**
 * songs is null when the response has no songs key.
 */
data class TopSongsResponse(val songs: List<TopSong>? = null)

/**
 * A station as the share sheet shows it and the favourites list stores it.
 */
data class ShareContent(
    val id: Int? = null,
    val name: String? = null,
    val category: String? = null,
    val url: String? = null,
    val imageUrl: String? = null
)
