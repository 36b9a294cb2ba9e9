package com.melriria.radiofrequencejurarfj.utilities.encoding

/**
 * Decodes nothing: it hands its argument back unchanged.
 */
object Decode {
    /**
     * Returns the object itself, so decoder.decode(s) is the same call as decode(s).
     */
    val decoder: Decode
        get() = this

    fun decode(s: String): String = s
}
