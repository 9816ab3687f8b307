package app.wallpaper2;

import app.folders.FolderStore;
import app.home.AppsViewModel;
import app.home.LayoutOwner;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;

/**
 * A phone page layout edit of one tile or folder (PhoneWebHandler.applyLayoutOp, run on the main
 * thread): 0 hides [key], 1 shows it again (the hidden keys are the store's files, saved at once,
 * as the hidden-apps sheet does), 2 takes it out of its folder to the place after the folder
 * (AppsViewModel.placeAfterFolder), 3 dissolves the folder with id [key]
 * (AppsViewModel.deleteFolder).
 */
public final class LayoutEdit implements o3.a_2 {
    public final LayoutOwner owner;
    public final String key;
    public final int kind;

    public LayoutEdit(LayoutOwner owner, String key, int kind) {
        this.owner = owner;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        AppsViewModel model = owner.model;
        FolderStore store = model.layoutStore;
        switch (kind) {
            case 0:
                store.files = SetsKt.plus((Set) store.files, key);
                store.save();
                model.updateLists();
                break;
            case 1:
                store.files = SetsKt.minus((Set) store.files, key);
                store.save();
                model.updateLists();
                break;
            case 2:
                model.placeAfterFolder(key);
                break;
            default:
                model.deleteFolder(key);
                break;
        }
        return Unit.INSTANCE;
    }
}
