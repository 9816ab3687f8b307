package player;

import com.google.common.base.Supplier;

/**
 * The load control supplier ExoPlayer.Builder.setLoadControl installs: kind 0 hands back the load
 * control it was made with (the only kind the code constructs).
 */
public final class LoadControlProvider implements Supplier<Object> {
    public final int kind;
    public final Object value;

    public LoadControlProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
