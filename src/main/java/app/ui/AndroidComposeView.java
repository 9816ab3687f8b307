package app.ui;

/** The view pointer steps are made for (FolderStore.applyChanges). */
public interface AndroidComposeView {
}
