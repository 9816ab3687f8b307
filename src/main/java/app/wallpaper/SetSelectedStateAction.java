package app.wallpaper;

import app.launcher.AppEntry;

public final class SetSelectedStateAction implements o3.a_2 {
    public final AppEntry item;
    public final int index;
    public final A.l0_2 nameState;
    public final A.l0_2 indexState;
    public final A.l0_2 expandedState;

    public SetSelectedStateAction(AppEntry item, int index, A.l0_2 nameState, A.l0_2 indexState,
            A.l0_2 expandedState) {
        this.item = item;
        this.index = index;
        this.nameState = nameState;
        this.indexState = indexState;
        this.expandedState = expandedState;
    }

    /**
     * Sets name, then index, then expanded to false. The index is the one captured at
     * construction, not looked up from item.
     */
    @Override
    public final Object b() {
        this.nameState.setValue(item.packageName);
        indexState.setValue(index);
        expandedState.setValue(Boolean.FALSE);
        return Z2.o_2.a;
    }
}
