/*
 * Installs process-wide HTTPS defaults for HttpsURLConnection. The first is a hostname verifier
 * that rejects null input and otherwise defers to the platform verifier. The second is an
 * SSLContext whose trust managers default to an instance of this class. The class forwards every
 * certificate check, and the accepted-issuer list, to the platform's default X509TrustManager,
 * which is built lazily on first use. installTrustManager has to run before connections are opened
 * for these defaults to apply to them.
 */
package com.melriria.radiofrequencejurarfj.utilities

import android.annotation.SuppressLint
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@SuppressLint("CustomX509TrustManager")
class HttpsTrustManager : X509TrustManager {
    @SuppressLint("TrustAllX509TrustManager")
    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        platformTrustManager.checkClientTrusted(chain, authType)
    }

    @SuppressLint("TrustAllX509TrustManager")
    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        // This throws CertificateException whenever the platform manager rejects the chain.
        platformTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate?> {
        // Copies the platform's issuers into a nullable-typed array to match this override's
        // return type.
        return arrayOf<X509Certificate?>(*platformTrustManager.acceptedIssuers)
    }
    /**
     * Covers for the https request for checking the trust manager.
     */
    companion object {
        /*
   * Trust Manager that relies on the platform's certificate validation.
   */
        private val NO_CERTIFICATES = arrayOfNulls<X509Certificate>(0)
        /**
         * This is captured when the companion initialises, before installTrustManager replaces the
         * default. verifyHostname therefore calls the original verifier and not its own lambda.
         */
        private val platformHostnameVerifier: HostnameVerifier =
            HttpsURLConnection.getDefaultHostnameVerifier()
        /**
         * Passing a null KeyStore to init makes the factory use the system's default trusted
         * certificates; first() throws if the factory yields no X509TrustManager.
         */
        private val platformTrustManager: X509TrustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.filterIsInstance<X509TrustManager>().first()
        }
        fun verifyHostname(hostname: String?, sslSession: SSLSession?): Boolean {
            // A missing hostname or session fails verification without reaching the platform
            // verifier.
            if (hostname == null || sslSession == null) return false
            return platformHostnameVerifier.verify(hostname, sslSession)
        }
        var trustManagers: Array<TrustManager>? = null
        /**
         * Install the trust manager, if needed, to enable https requests.
         */
        fun installTrustManager() {
            // Verify host names with the platform's verifier
            HttpsURLConnection.setDefaultHostnameVerifier { hostname: String?, sslSession: SSLSession? ->
                verifyHostname(
                    hostname,
                    sslSession
                )
            }

            // Set the trust managers
            if (trustManagers == null) {
                // This is created only when unset, so trust managers assigned to the field
                // beforehand are used as they are.
                trustManagers = arrayOf(HttpsTrustManager())
            }

            // Get an instance of the SSLContext
            // This should always succeed, so log an error if it doesn't
            var sslContext: SSLContext? = null
            try {
                // If getInstance throws, sslContext stays null and the default socket factory is
                // left unchanged.
                sslContext = SSLContext.getInstance("TLS")
                sslContext.init(
                    null,
                    trustManagers,
                    SecureRandom()
                )
            } catch (e: NoSuchAlgorithmException) {
                Log.logException(e)
            } catch (e: KeyManagementException) {
                Log.logException(e)
            }

            // Install our HTTPS Certificate Trust Manager
            if (sslContext != null) {
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.socketFactory)
            }
        }
    }
}
