package app.text

import okio.Buffer
import java.io.EOFException

/**
 * Returns true if the first 16 code points within the first 64 bytes of this buffer contain no
 * ISO control characters other than whitespace. Returns false if a control character is found or
 * a code point is cut off.
 */
public fun Buffer.isPrintableText(): Boolean {
  try {
    val prefix = Buffer()
    // Caps the scan at 64 bytes so a large body is never copied in full; copyTo leaves this buffer
    // unchanged.
    val byteCount = minOf(size, 64)
    copyTo(prefix, 0, byteCount)

    repeat(16) {
      if (prefix.exhausted()) {
        return true
      }

      val codePoint = prefix.readUtf8CodePoint()
      if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
        return false
      }
    }

    return true
  } catch (_: EOFException) {
    return false
  }
}
