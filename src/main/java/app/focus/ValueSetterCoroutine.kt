/*
 * Runs ScaledBitmapLoader on Dispatchers.Default and writes its result into state back in the
 * caller's context, so only the load moves to the Default dispatcher.
 */
package app.focus

import app.aerial.MutableFlag
import app.wallpaper2.Wallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ValueSetterCoroutine(
    state: MutableFlag,
    repository: Wallpaper,
    pageIndex: Int,
    pageSize: Int,
    scaleFactor: Float
) {
    val bitmap = withContext( Dispatchers.Default ) {
        (ScaledBitmapLoader(
            repository,
            pageIndex,
            pageSize,
            scaleFactor, null
        ) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?).invoke(this)
    }
    state.value = bitmap
}
