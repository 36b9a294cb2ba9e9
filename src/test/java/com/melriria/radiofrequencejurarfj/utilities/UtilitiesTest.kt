/*
 * Checks small helpers one at a time under Robolectric: the printable-text test on okio buffers,
 * closing with a pending cause, the seven-bit encoder, the installed HTTPS trust manager and
 * hostname verifier, and the network check with its offline dialog. Each test stands alone, and
 * only the last one launches an activity, through AppTest.
 */
package com.melriria.radiofrequencejurarfj.utilities

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.widget.TextView
import app.text.isPrintableText
import com.melriria.radiofrequencejurarfj.R
import com.melriria.radiofrequencejurarfj.activities.Activity_Privacy
import com.melriria.radiofrequencejurarfj.utilities.encoding.Encode
import io.support.Closeables
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.AppTest
import java.io.Closeable
import java.io.IOException
import javax.net.ssl.HttpsURLConnection

class UtilitiesTest : AppTest() {

    @Test
    fun printableTextLooksAtTheStartOnly() {
        // Newline and tab count as printable, while the control character U+0001 does not.
        assertTrue(Buffer().writeUtf8("Jura Live\n\tnews").isPrintableText())
        assertFalse(Buffer().writeUtf8("ab\u0001cd").isPrintableText())
        // A single byte that is not valid UTF-8 on its own makes the buffer count as non-text.
        assertFalse(Buffer().writeByte(0xE2).isPrintableText())
        // U+0001 after twenty printable characters still passes, so the check reads only a leading
        // part of the buffer.
        assertTrue(Buffer().writeUtf8("x".repeat(20) + "\u0001").isPrintableText())
    }

    @Test
    fun closeFinallyKeepsTheCauseAndSuppressesTheCloseError() {
        val closeError = IOException("close")
        val failing = Closeable { throw closeError }
        val cause = IllegalStateException("cause")
        // With a cause pending, the close error is added to that cause as suppressed and is not
        // thrown.
        Closeables.closeFinally(failing, cause)
        assertArrayEquals(arrayOf<Throwable>(closeError), cause.suppressed)
        try {
            // With no cause, the close error itself is thrown.
            Closeables.closeFinally(failing, null)
            fail("the close error was lost")
        } catch (thrown: IOException) {
            assertSame(closeError, thrown)
        }
        // A null closeable is passed over without throwing.
        Closeables.closeFinally(null, cause)
    }

    @Test
    fun encodeGivesSevenBitsACharacterAfterTheHeader() {
        // Even an empty string gives the eight-bit header.
        assertEquals("11111111", Encode.encodeToBinary(""))
        // 'A' is 65, which is 1000001 in seven bits, and '1' is 49, which is 0110001 with its
        // leading zero kept, so each character takes exactly seven bits.
        assertEquals("11111111" + "1000001" + "0110001", Encode.encodeToBinary("A1"))
    }

    @Test
    fun theTrustManagerUsesThePlatformChecks() {
        // With neither hostname nor session, verification fails.
        assertFalse(HttpsTrustManager.verifyHostname(null, null))
        HttpsTrustManager.installTrustManager()
        // Installing leaves exactly one trust manager, of this class, and its accepted issuers
        // must not be empty.
        val installed = HttpsTrustManager.trustManagers!!.single() as HttpsTrustManager
        assertTrue(installed.acceptedIssuers.isNotEmpty())
        // The installed default verifier rejects a host when it has no session to check against.
        assertFalse(HttpsURLConnection.getDefaultHostnameVerifier().verify("localhost", null))
        // A second install keeps the same instance, so installing can be repeated.
        HttpsTrustManager.installTrustManager()
        assertSame(installed, HttpsTrustManager.trustManagers!!.single())
    }

    @Test
    fun offlineTheNetworkDialogSaysSo() {
        val app = RuntimeEnvironment.getApplication()
        val activity = launch(Activity_Privacy::class.java)
        // Robolectric starts with a connected network, and a null context counts as offline.
        assertTrue(Tools.isNetworkAvailable(app))
        assertFalse(Tools.isNetworkAvailable(null))
        // Clearing the shadow's active network takes the device offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertFalse(Tools.isNetworkAvailable(app))
        // The check returns false and shows an alert dialog whose message is the internet
        // description.
        assertFalse(Tools.isConnectedOrShowError(activity))
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.dialog_internet_description), dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
