package app.view;

/**
 * What FileCoroutine's variant 1 shows when its effect starts. No code in the app creates that
 * variant, so what stands behind this name is not known; it is kept to the one member the effect
 * calls.
 */
public interface ModalDialog {
    void show();
}
