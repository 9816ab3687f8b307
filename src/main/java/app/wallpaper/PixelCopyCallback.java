/*
 * Bridges PixelCopy's finished callback to a suspended coroutine, resuming it with the copy result
 * code.
 */
package app.wallpaper;

import android.view.PixelCopy;

import kotlinx.coroutines.CancellableContinuation;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final CancellableContinuation $cont;

    public PixelCopyCallback(CancellableContinuation continuation) {
        this.$cont = continuation;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        // The int result is autoboxed and delivered as the resumed value.
        this.$cont.resumeWith(result);
    }
}
