package app.wallpaper2;

import app.home.LayoutOwner;

/**
 * A phone page layout edit that moves [key] relative to [target] (PhoneWebHandler.applyLayoutOp,
 * run on the main thread): 0 moves a tile among the home tiles onto the target's place, 1 moves
 * it within its folder onto the target's place (the two moves of AppsViewModel.moveItem), 2 puts
 * it into the folder [target], or into a new folder when that is empty or unknown
 * (AppsViewModel.createFolder). The first commit's PreferenceWriteTask does each.
 */
public final class LayoutMove implements o3.a_2 {
    public final LayoutOwner owner;
    public final String key;
    public final String target;
    public final int kind;

    public LayoutMove(LayoutOwner owner, String key, String target, int kind) {
        this.owner = owner;
        this.key = key;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        return new PreferenceWriteTask(owner, key, target, kind).invoke();
    }
}
