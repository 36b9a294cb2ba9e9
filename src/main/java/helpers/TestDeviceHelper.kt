package helpers

import android.annotation.SuppressLint
import android.provider.Settings
import ads.AppOpenAdManager
import com.melriria.radiofrequencejurarfj.activities.MyApplication
import java.security.MessageDigest

/**
 * The ids that mark this device as a test device for ad requests.
 */
object TestDeviceHelper {

    /**
     * This device's id as ad requests give it: the MD5 of its Android id, in uppercase hex. Empty
     * before the app is created.
     */
    @SuppressLint("HardwareIds")
    fun getTestDeviceIds(adManager: AppOpenAdManager?): List<String> {
        val app = MyApplication.instance ?: return emptyList()
        // No Android id means no test ids.
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: return emptyList()
        val digest = MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
        // "%02X" prints a negative byte as its unsigned value, e.g. -1 as FF; the 16 MD5 bytes
        // give 32 characters.
        return listOf(digest.joinToString("") { "%02X".format(it) })
    }
}
