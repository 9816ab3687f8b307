package motion;

import androidx.compose.animation.core.Animatable;

/**
 * No-argument readers of one of the home screen's Animatables, handed to the chrome as value
 * sources so the value is read where it is drawn; kind picks the animatable: 1 chrome emphasis
 * (big clock), 2 and 3 static emphasis (small clocks), 4 shelf scroll, 5 ambient progress, 6
 * static emphasis (backdrop), 7 film visibility, 8 wallpaper film fade. Each returns its current
 * value: the first commit's app.film.FlagSupplier (the same captures), which this hands on to.
 */
public final class AnimatableReader implements o3.a_2 {
    public final Animatable animatable;
    public final int kind;
    private final app.film.FlagSupplier body;

    public AnimatableReader(Animatable animatable, int kind) {
        this.animatable = animatable;
        this.kind = kind;
        this.body = new app.film.FlagSupplier(animatable, kind);
    }

    @Override
    public final Object b() {
        return body.get();
    }
}
