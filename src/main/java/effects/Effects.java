package effects;

/**
 * Static class that R8 merged from several libraries. Here is its Kotlin standard library member;
 * its Compose members (observeSideEffect) belong with it in this class.
 */
public final class Effects {
    private Effects() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /**
     * While enabled, the system back key runs onBack instead of its default (Compose's BackHandler).
     * changed carries onBack's slot in bits 4-6; enabled is checked by the call itself.
     */
    public static void observeSideEffect(boolean enabled, kotlin.jvm.functions.Function0 onBack,
            androidx.compose.runtime.Composer composer, int changed) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer, changed, 0);
    }
}
