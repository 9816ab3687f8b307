package fonts

import android.content.Context
import app.settings.WarmUpTask

/** A start-up warm-up task as a thread body (kind 2 preloads the fonts). */
fun FontTask(context: Context, kind: Int): () -> Unit {
    val task = WarmUpTask(context, kind)
    return { task.invoke() }
}
