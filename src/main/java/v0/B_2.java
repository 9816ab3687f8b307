/*
 * Gathers the Compose text Saver objects into static fields that are set once when the class
 * loads, and passes save calls straight to SaversKt.save. The public savers come from SaversKt's
 * getters, and the five that the library keeps private are fetched by field name through own(). If
 * any of those fields is absent, the static initializer throws and the whole class fails to load,
 * so none of its savers can be used.
 */
package v0;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.unit.TextUnit;

/**
 * The Compose text savers (androidx.compose.ui.text.SaversKt) under their R8 name: a is save(value,
 * saver, scope), the fields are the library's own Saver objects. Those the library keeps private
 * are read from its class.
 */
public final class B_2 {
    /**
     * Only the static members are used; no instance is made.
     */
    private B_2() {
    }

    /** Null is saved as false; anything else through the saver. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object a(Object value, Saver saver, SaverScope scope) {
        // With raw types the compiler does not check that saver matches the type of value, so a
        // mismatch shows up only when the saver runs.
        return SaversKt.save(value, saver, scope);
    }

    /** AnnotatedString.Range */
    public static final Saver b = own("AnnotationRangeSaver");
    /** VerbatimTtsAnnotation */
    public static final Saver c = own("VerbatimTtsAnnotationSaver");
    /** UrlAnnotation */
    public static final Saver d = own("UrlAnnotationSaver");
    /** LinkAnnotation.Url */
    public static final Saver e = own("LinkSaver");
    /** LinkAnnotation.Clickable */
    public static final Saver f = own("ClickableSaver");
    /** ParagraphStyle */
    public static final Saver g = SaversKt.getParagraphStyleSaver();
    /** SpanStyle */
    public static final Saver h = SaversKt.getSpanStyleSaver();
    /** TextLinkStyles */
    public static final Saver i = SaversKt.getTextLinkStylesSaver();
    /** TextDecoration */
    public static final Saver j = SaversKt.getSaver(TextDecoration.Companion);
    /** TextGeometricTransform */
    public static final Saver k = SaversKt.getSaver(TextGeometricTransform.Companion);
    /** TextIndent */
    public static final Saver l = SaversKt.getSaver(TextIndent.Companion);
    /** FontWeight */
    public static final Saver m = SaversKt.getSaver(FontWeight.Companion);
    /** BaselineShift */
    public static final Saver n = SaversKt.getSaver(BaselineShift.Companion);
    /** Shadow */
    public static final Saver o = SaversKt.getSaver(Shadow.Companion);
    /** Color */
    public static final Saver p = SaversKt.getSaver(Color.Companion);
    /** TextUnit */
    public static final Saver q = SaversKt.getSaver(TextUnit.Companion);
    /** Offset */
    public static final Saver r = SaversKt.getSaver(Offset.Companion);
    /** LocaleList */
    public static final Saver s = SaversKt.getSaver(LocaleList.Companion);
    /** LineHeightStyle */
    public static final Saver u = SaversKt.getSaver(LineHeightStyle.Companion);

    private static Saver own(String name) {
        try {
            // getDeclaredField also finds private fields, by their exact JVM name; a field under
            // any other name throws NoSuchFieldException.
            java.lang.reflect.Field field = SaversKt.class.getDeclaredField(name);
            // Without this, reading the private field throws IllegalAccessException.
            field.setAccessible(true);
            // The field is static, so no instance is passed.
            return (Saver) field.get(null);
        } catch (ReflectiveOperationException e) {
            // This exception carries the field's name and escapes a static initializer, so it
            // stops B_2 from loading at all.
            throw new IllegalStateException(name, e);
        }
    }
}
