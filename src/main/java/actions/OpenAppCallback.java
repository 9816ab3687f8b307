package actions;

import app.home.AppsViewModel;
import app.settings.IntentHandler;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of the home screen that open something, under the name HomeScreenKt
 * builds them by: they are IntentHandler's variants, which this hands on to (1: the control panel
 * opens an intent: the panel closes, focus back to Idle, and the home's onOpen, MainActivity.open,
 * starts it).
 */
public final class OpenAppCallback implements o3.c_2 {
    public final AppsViewModel vm;
    public final Function1 onOpen;
    public final int kind;
    private final IntentHandler handler;

    public OpenAppCallback(AppsViewModel vm, Function1 onOpen, int kind) {
        this.vm = vm;
        this.onOpen = onOpen;
        this.kind = kind;
        this.handler = new IntentHandler(vm, onOpen, kind);
    }

    @Override
    public final Object a(Object target) {
        return this.handler.invoke(target);
    }
}
