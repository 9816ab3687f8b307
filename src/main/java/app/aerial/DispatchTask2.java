package app.aerial;

import aerial.mitv.TvSource;
import app.launcher.AppEntry;
import app.launcher.ArtSpec;
import app.launcher.Folder;
import functions.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The row actions of the app options menu (MenuContentLambda), one Action per row: the kind picks
 * how the three captured values are read.
 * Kind 3 moves the app into the row's folder: onToFolder(app key, folder id), as DispatchTask 9
 * passes a null folder id for a new folder.
 * Kind 4 picks the row's look for an input source: onSourceDevice(source id, look); the look is null
 * for the source's own look.
 * Kind 5 (any other) names the app's folder with the row's title: onRenameFolder(folder id, name); the
 * folder is the menu's destination as it stands (null when the app is in none).
 */
public final class DispatchTask2 implements Action {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask2(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 3: {
                Function2 onToFolder = (Function2) this.first;
                AppEntry app = (AppEntry) this.second;
                Folder folder = (Folder) this.third;
                onToFolder.invoke(app.packageName, folder.id);
                return Unit.INSTANCE;
            }
            case 4: {
                TvSource source = (TvSource) this.first;
                Function2 onSourceDevice = (Function2) this.second;
                // The menu's callbacks take the id (the options' pair actions key on it).
                onSourceDevice.invoke(source.id, (ArtSpec) this.third);
                return Unit.INSTANCE;
            }
            default: {
                Function2 onRenameFolder = (Function2) this.second;
                onRenameFolder.invoke(((Folder) this.first).id, (String) this.third);
                return Unit.INSTANCE;
            }
        }
    }
}
