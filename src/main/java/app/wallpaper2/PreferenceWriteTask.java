/*
 * Runs one deferred layout edit when invoked as a Kotlin no-argument function, always returning
 * Unit. kind 0 moves the entry with key before value, and kind 1 moves it after value; both go
 * through the owner's model.layoutStore and then call updateLists so the shown lists catch up. Any
 * other kind creates a folder named by key through the model.
 */
package app.wallpaper2;

import app.home.AppsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.home.LayoutOwner;

public final class PreferenceWriteTask implements Function0 {
    public final int kind;
    public final LayoutOwner owner;
    public final String key;
    public final String value;

    public PreferenceWriteTask(LayoutOwner owner, String key, String value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LayoutOwner receiver = this.owner;
                // getClass() throws a NullPointerException if owner is null, before any store
                // change is made.
                receiver.getClass();
                String key = this.key;
                Intrinsics.checkNotNullParameter(key, "key");
                String value = this.value;
                Intrinsics.checkNotNullParameter(value, "target");
                AppsViewModel model = receiver.model;
                model.layoutStore.moveBefore(key, value);
                model.updateLists();
                break;
            case 1:
                LayoutOwner receiver2 = this.owner;
                receiver2.getClass();
                String key2 = this.key;
                Intrinsics.checkNotNullParameter(key2, "key");
                String value2 = this.value;
                Intrinsics.checkNotNullParameter(value2, "target");
                AppsViewModel model2 = receiver2.model;
                model2.layoutStore.moveAfter(key2, value2);
                model2.updateLists();
                break;
            default:
                String target = this.value;
                // An empty value is passed on as null, meaning no relocation token for the new
                // folder.
                String relocateToken = target.length() == 0 ? null : target;
                LayoutOwner creator = this.owner;
                creator.getClass();
                String folderKey = this.key;
                Intrinsics.checkNotNullParameter(folderKey, "key");
                creator.model.createFolder(folderKey, relocateToken);
                break;
        }
        return Unit.INSTANCE;
    }
}
