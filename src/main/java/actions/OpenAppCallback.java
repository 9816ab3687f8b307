package actions;

import app.home.AppsViewModel;
import app.home.Idle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of the home screen that open something; kind picks the body. 1: the
 * control panel opens an intent: the panel closes (focus back to Idle) and the home's onOpen
 * (MainActivity.open) starts it.
 */
public final class OpenAppCallback implements o3.c_2 {
    public final AppsViewModel vm;
    public final Function1 onOpen;
    public final int kind;

    public OpenAppCallback(AppsViewModel vm, Function1 onOpen, int kind) {
        this.vm = vm;
        this.onOpen = onOpen;
        this.kind = kind;
    }

    @Override
    public final Object a(Object target) {
        switch (this.kind) {
            case 1:
                this.vm.focusArea.setValue(Idle.INSTANCE);
                this.onOpen.invoke(target);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("OpenAppCallback kind " + this.kind);
        }
    }
}
