package app.lambdas;

import kotlin.jvm.functions.Function0;

/**
 * No-argument lambdas R8 merged into one class; [kind] picks the body.
 * Kind 7: FrameExtractor.lazyAllowedCodecs, the decoder names allowed for key frames (null: no
 * filter). No caller or file tells where a narrower set would come from, so it gives null and every
 * listed decoder is tried in order.
 */
public final class SharedLambda implements Function0 {
    public final int kind;

    public SharedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 7:
                return null;
            default:
                throw new IllegalStateException("app.lambdas.SharedLambda kind " + this.kind);
        }
    }
}
