/*
 * Runs one of several start-up jobs chosen by index. These are reinstalling the app through
 * SelfCompileHelper, initialising AerialUpdater, warming fonts by resolving typefaces and
 * measuring text, and, for any other index, opening the developer-options settings screen. The
 * font warm-up and the settings launch catch every Throwable, so failures there are swallowed and
 * Unit is still returned.
 */
package app.settings;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Pair;
import kotlin.Unit;
import updates.AerialUpdater;
import updates.SelfCompileHelper;
import o3.Function0;
import p3.Intrinsics;
import ui.FontVariations;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WarmUpTask implements Function0 {
    public final int index;
    public final Context context;

    public WarmUpTask(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (i) {
            case 0:
                SelfCompileHelper.reinstallSelf(context, false);
                return unit;
            case 1:
                AerialUpdater.INSTANCE.initialize(context);
                return unit;
            case 2:
                // Resolves the app's font families and measures sample text with each resulting typeface.
                try {
                    Intrinsics.b(context);
                    FontFamily.Resolver fontLoader = j1.g_2.F(context);
                    // Four combinations: the small and large variations, each paired with the
                    // y0.w_2.k and y0.w_2.l weights.
                    Pair[] fonts = {
                            new Pair(FontVariations.smallFontVariations, y0.w_2.k),
                            new Pair(FontVariations.smallFontVariations, y0.w_2.l),
                            new Pair(FontVariations.largeFontVariations, y0.w_2.k),
                            new Pair(FontVariations.largeFontVariations, y0.w_2.l)
                    };
                    Iterable warmFonts = a3.n_2.S(fonts);
                    ArrayList typefaces = new ArrayList();
                    for (Pair warmFont : (Iterable<Pair>) warmFonts) {
                        FontFamily fontFamily = (FontFamily) warmFont.getFirst();
                        FontWeight fontWeight = (FontWeight) warmFont.getSecond();
                        Object result = y0.l_2.b(fontLoader, fontFamily, fontWeight, 0, 65535).getValue();

                        // Only results that are Typeface instances are kept, and anything else is
                        // dropped.
                        Typeface asTypeface = result instanceof Typeface ? (Typeface) result : null;
                        if (asTypeface != null) {
                            typefaces.add(asTypeface);
                        }
                    }
                    TextPaint paint = new TextPaint(1);
                    // All typefaces are measured at one fixed size of 28 on a single reused paint.
                    paint.setTextSize(28.0f);
                    // If no combination resolved to a Typeface, Typeface.DEFAULT is measured
                    // instead, so at least one typeface is always warmed.
                    List<Typeface> typefacesToWarm = typefaces.isEmpty() ? P.f_2.M(Typeface.DEFAULT) : typefaces;
                    Iterator<Typeface> it = typefacesToWarm.iterator();
                    while (it.hasNext()) {
                        paint.setTypeface(it.next());
                        // The sample mixes digits, punctuation, Chinese and Cyrillic text so that
                        // glyphs from each script are measured.
                        paint.measureText("Aerial 0123456789:° 设置天气相册应用 Настройки");
                    }
                } catch (Throwable th) {
                    P.f_2.t(th);
                }
                return unit;
            default:
                try {
                    // FLAG_ACTIVITY_NEW_TASK is added because the Context may not be an Activity,
                    // and startActivity from a non-Activity context needs it.
                    context.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Throwable th2) {
                    P.f_2.t(th2);
                }
                return unit;
        }
    }
}
