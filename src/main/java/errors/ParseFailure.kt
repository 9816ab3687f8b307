package errors

import androidx.media3.common.ParserException

/** Media3's malformed-container ParserException, cause first as the callers pass it. */
object ParseFailure {
    fun create(cause: Throwable?, message: String?): ParserException =
        ParserException.createForMalformedContainer(message, cause)
}
