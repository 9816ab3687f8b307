package app.telemetry

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

object TelemetrySender {
    @JvmStatic
    @Throws(IOException::class)
    fun send(payload: JSONObject): Boolean {
        val endpoint = "https://tv.telemetry.example/api/v1/telemetry"
        val connection = URL(app.net.HostOverride.apply(endpoint)).openConnection() as HttpURLConnection

        try {
            connection.apply {
                requestMethod = "POST"
                connectTimeout = 5_000
                readTimeout = 5_000
                doOutput = true
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                setRequestProperty("Accept", "application/json")
            }

            connection.outputStream.use { out ->
                out.write(payload.toString().toByteArray(Charsets.UTF_8))
            }

            val code = connection.responseCode
            // Only 2xx codes count as success and other codes return false. Connection and timeout
            // failures throw IOException instead.
            return code in 200..299
        } finally {
            // Runs even when writing the body or reading the response throws.
            connection.disconnect()
        }
    }
}
