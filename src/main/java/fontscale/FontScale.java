package fontscale;

/**
 * The name FontScaleConverter implements for Compose's font-scale converter interface; the instance
 * is the real androidx.compose.ui.unit.fontscaling.FontScaleConverter.
 */
public interface FontScale extends androidx.compose.ui.unit.fontscaling.FontScaleConverter {
}
