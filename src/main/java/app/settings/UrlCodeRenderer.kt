package app.settings

import app.ui.UrlCode
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineScope

/**
 * Encodes [url] as a QR code (UpdateUrlLoader: kind 0 the setup link, kind 1 the update link),
 * without a quiet zone; the screen draws its own margin.
 */
class UrlCodeRenderer(private val url: String, private val kind: Int) : suspend (CoroutineScope) -> UrlCode {

    override suspend fun invoke(scope: CoroutineScope): UrlCode {
        val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 0))
        val size = matrix.width
        val modules = BooleanArray(size * size) { matrix.get(it % size, it / size) }
        return UrlCode(url, size, modules)
    }
}
