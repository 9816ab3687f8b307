package font;

/** Compose FontWeight constants under the names the text styles read. */
public final class FontWeight {
    private FontWeight() {
    }

    public static final androidx.compose.ui.text.font.FontWeight normal =
            androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
    public static final androidx.compose.ui.text.font.FontWeight regular = normal;
    public static final androidx.compose.ui.text.font.FontWeight medium =
            androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
    /** Weight 900 (Black, also called Heavy). */
    public static final androidx.compose.ui.text.font.FontWeight heavy =
            androidx.compose.ui.text.font.FontWeight.Companion.getBlack();
}
