package com.melriria.radiofrequencejurarfj.utilities.encoding

/**
 * Turns a string into a bit string of 7 bits per character, after an 8-bit header.
 */
object Encode {
    fun encodeToBinary(s: String): String {
        // Fixed-size buffer, so input length is limited to this many characters.
        val letters = IntArray(11111111)
        var count = 0

        // Step 1: Convert string to ASCII codes
        for (i in s.indices) {
            letters[i] = s[i].code
            count++
        }

        val binaryArray = IntArray(111)
        var result = ""

        // Step 2: Convert each ASCII code to binary and pad to 7-bit
        for (j in 0 until count) {
            // Only the lowest 7 bits are kept. For example, 'A' (65) gives 1000001.
            var num = letters[j]
            for (k in binaryArray.indices) {
                binaryArray[k] = 0
            }
            var index = 0
            while (num > 0) {
                binaryArray[index++] = num % 2
                num /= 2
            }

            // Pad binary to 7 bits
            var binStr = ""
            // The bits were produced least significant first, so they are reversed below to put
            // the most significant bit first.
            for (i in 0..6) {
                binStr += binaryArray[i].toString()
            }

            // Reverse binary string and append to result
            var reversedBin = ""
            for (i in binStr.length - 1 downTo 0) {
                reversedBin += binStr[i]
            }

            result += reversedBin
        }

        // Add header prefix "11111111"
        return "11111111$result"
    }
}
