package com.melriria.radiofrequencejurarfj.utilities

/**
 * The channels endpoint's answer; the first channel is the app's default station.
 */
data class RadioChannelModel(val channels: List<RadioChannelData>? = null)

/**
 * Every field may be null; check before use.
 */
data class RadioChannelData(
    val id: String? = null,
    val name: String? = null,
    val url: String? = null,
    val logo: String? = null
)
