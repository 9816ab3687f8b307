package logging;

import kotlin.jvm.functions.Function1;

/**
 * Small Function1s for log lines, chosen by kind. Kind 17 names a file (FilmSupport lists the media
 * libraries it scanned for TCL's extractor): the first commit's TransformMapper kind 17 (the same
 * R8 class), its path.
 */
public final class LogLambdas implements Function1<Object, Object> {
    public final int kind;

    public LogLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 17:
                return new aerial.mitv.TransformMapper(17).a(arg);
            default:
                throw new UnsupportedOperationException("LogLambdas kind " + this.kind + " is not written yet");
        }
    }
}
