/*
 * Builder collects ad settings for one activity, and each build stores its result as the single
 * last-built config shared by all builders. register then files that config under the activity's
 * class name, but only when the names match.
 */
package ads

import android.app.Activity

/**
 * Builds the ad request settings of an activity and registers the last one built for it.
 */
object AdRequestConfig {

    data class Config(val activityName: String, val maxRetries: Int, val timeoutSeconds: Int, val enabled: Boolean)

    class Builder(private val activityName: String) {
        /**
         * Defaults: no retries, zero timeout, enabled.
         */
        private var maxRetries = 0
        private var timeoutSeconds = 0
        private var enabled = true

        fun setMaxRetries(retries: Int) = apply { maxRetries = retries }

        fun setTimeout(seconds: Int) = apply { timeoutSeconds = seconds }

        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }

        fun build(): Config = Config(activityName, maxRetries, timeoutSeconds, enabled).also { lastBuilt = it }
    }

    private var lastBuilt: Config? = null
    private val registered = HashMap<String, Config>()

    fun forActivity(activity: Activity) = Builder(activity.javaClass.name)

    fun register(activity: Activity) {
        // Does nothing before any build, or when the last build was for a different activity;
        // registering the same activity again replaces its earlier entry.
        val config = lastBuilt ?: return
        if (config.activityName == activity.javaClass.name) registered[config.activityName] = config
    }
}
