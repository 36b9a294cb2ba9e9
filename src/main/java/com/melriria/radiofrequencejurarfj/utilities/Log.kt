package com.melriria.radiofrequencejurarfj.utilities

object Log {
    /**
     * Verbose, info and error logging only enforce a non-null message; a null message throws.
     */
    fun logVerbose(tag: String?, message: String?) {
        // the message must not be null; nothing is logged
        message!!
    }

    fun logInfo(tag: String?, message: String?) {
        // the message must not be null; nothing is logged
        message!!
    }

    fun logWarning(tag: String?, message: String?) {
        // Only warnings reach the system log.
        android.util.Log.w(tag, message!!)
    }

    /**
     * Does nothing with its arguments.
     */
    fun logThrowable(tag: String?, message: String?, exception: Exception?) {
    }

    fun logError(tag: String?, message: String?) {
        // the message must not be null; nothing is logged
        message!!
    }

    @JvmStatic
    fun logException(exception: Exception) {
        // Prints the stack trace to standard error instead of the system log.
        exception.printStackTrace()
    }
}
