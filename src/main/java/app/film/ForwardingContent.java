/*
 * Holds every argument of one AnimatedCrossfade call and replays that call when invoked with a
 * Composer; the second argument is ignored. Each invocation passes the same key, flags, easing,
 * modifier, label and content lambda again, so the crossfade is composed with the state captured
 * at construction.
 */
package app.film;

import androidx.compose.animation.core.Easing;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import functions.SuspendFunction2;

import androidx.compose.ui.Modifier;

import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.tv.settings.TvUiUtils;

// Re-invokes the animated crossfade with its captured arguments.
public final class ForwardingContent implements SuspendFunction2 {
    public final int changed;
    public final int changedMask;
    public final Object data;
    public final int flags;
    public final Easing state;
    public final Modifier modifier;
    public final String label;
    public final ComposableLambda content;

    public ForwardingContent(Object key, int flags, Easing state, Modifier modifier, String lbl, ComposableLambda content, int changed, int changedMask) {
        this.data = key;
        this.flags = flags;
        this.state = state;
        this.modifier = modifier;
        this.label = lbl;
        this.content = content;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        Composer composer2 = (Composer) composer;
        // Forces the lowest bit of changed on before ComposeHelpers.changedFlags recomputes the
        // flags. changedMask is passed through as captured.
        int changed2 = ComposeHelpers.changedFlags(this.changed | 1);
        TvUiUtils.AnimatedCrossfade(this.data, this.flags, this.state, this.modifier, this.label, this.content, composer2, changed2, this.changedMask);
        // Always returns Unit, whatever the crossfade composes.
        return Unit.INSTANCE;
    }
}
