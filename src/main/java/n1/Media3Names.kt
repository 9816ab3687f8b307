package n1

import android.net.Uri
import androidx.media3.datasource.DataSpec

/* R8 names of Media3's data source classes, as PosterStore.kt spells them: each is the real class. */
typealias t_2 = androidx.media3.datasource.HttpDataSource.HttpDataSourceException
typealias i_2 = androidx.media3.datasource.DataSourceException

/** DataSpec's full constructor (private in Media3), through its builder. */
fun k_2(
    uri: Uri,
    uriPositionOffset: Long,
    httpMethod: Int,
    httpBody: ByteArray?,
    httpRequestHeaders: Map<String, String>,
    position: Long,
    length: Long,
    key: String?,
    flags: Int,
): DataSpec = DataSpec.Builder()
    .setUri(uri)
    .setUriPositionOffset(uriPositionOffset)
    .setHttpMethod(httpMethod)
    .setHttpBody(httpBody)
    .setHttpRequestHeaders(httpRequestHeaders)
    .setPosition(position)
    .setLength(length)
    .setKey(key)
    .setFlags(flags)
    .build()
