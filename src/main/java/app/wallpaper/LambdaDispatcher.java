/*
 * Groups many small, unrelated one-argument functions into a single class, and arity picks which
 * one invoke runs. The cases include UI callbacks (resetting a TvView, setting layer alpha,
 * clipping drawn content, setting focus properties), settings writes persisted to
 * SharedPreferences, integer division, parsing city records from tab-separated text and JSON, and
 * conversions between Float, Integer, FloatValue and Dimension. Most cases return Unit or a
 * computed value. Cases 2, 3, 11 and 12 break out of the switch and return obj, which starts as
 * the argument.
 */
package app.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.tv.TvView;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import app.aerial.CanvasDrawContext;
import app.aerial.DrawOwner;
import app.aerial.ProviderValue;
import app.anim.AnimationFrame;
import app.anim.FloatValue;
import app.base.Pair2;
import app.base.Unit;
import app.checks.Intrinsics;
import app.config.Config2;
import app.core.AppHelper;
import app.drawing.CanvasDrawScope;
import app.focus.AerialReceiver;
import app.focus.FocusScope;
import app.functions.Action;
import app.functions.Function1;
import app.graphics.GraphicsLayerScope;
import app.layout.ContentDrawScope;
import app.logging.LogSink;
import app.refresh.City;
import app.restriction.AppSettings;
import app.restriction.SoundKind;
import app.snapshot.IdGenerator;
import app.snapshot.SubscriptionRequest;
import aerial.mitv.AerialLog;
import app.text.StringRegionSearch;
import app.text.StringUtils;
import app.units.Dimension;
import app.util.DebugLog;
import app.wallpaper2.WallpaperController;

public final class LambdaDispatcher implements Function1 {
    /**
     * Chooses the invoke branch. Every value above 28 uses the default branch, which converts a
     * FloatValue into a Dimension.
     */
    public final int arity;

    public LambdaDispatcher(int i) {
        this.arity = i;
    }

    @Override
    public final Object invoke(Object t) {
        Unit unit = Unit.INSTANCE;
        Object obj = t;
        switch (this.arity) {
            case 0:
                TvView view = (TvView) t;
                Intrinsics.checkNotNullParameter(view, "view");
                // The tag is cleared and the view is reset; TvView.reset releases the session the
                // view was bound to.
                view.setTag(null);
                view.reset();
                return unit;
            case 1:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) t;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                graphicsLayerScope.setAlpha(0.01f);
                return unit;
            case 2:
                // Integer division truncates toward zero: 10 gives 3, and −10 gives −3.
                obj = Integer.valueOf(((Integer) t).intValue() / 3);
                break;
            case 3:
                obj = Integer.valueOf(((Integer) t).intValue() / 4);
                break;
            case 4:
                Intrinsics.checkNotNullParameter((Set) t, "it");
                return unit;
            case 5:
                SoundKind soundKind = (SoundKind) t;
                Intrinsics.checkNotNullParameter(soundKind, "it");
                AppSettings settings = AppSettings.instance;
                ProviderValue providerValue = AppSettings.uiSoundsKind;
                // The in-memory value is set before the appContext check, so readers see the new
                // kind even if the preferences write below throws.
                providerValue.setValue(soundKind);
                Context context = AppSettings.appContext;
                // appContext must be set before this runs; if it is not, this throws the
                // uninitialized-property exception naming "app".
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                SharedPreferences.Editor edit = DebugLog.getPrefsEditor(context, "settings", 0, "getSharedPreferences(...)");
                edit.putString("ui_sounds_kind", soundKind.key);
                // SharedPreferences.apply commits to memory right away and writes to disk
                // asynchronously.
                edit.apply();
                // The sound pool is loaded only when the kind read back is Aerial.
                if (((SoundKind) providerValue.getValue()) == SoundKind.Aerial) {
                    AppHelper.getOrLoadSoundPool();
                }
                return unit;
            case 6:
                Integer integer = (Integer) t;
                int intValue = integer;
                AppSettings settings2 = AppSettings.instance;
                // A value outside photoMinuteOptions is neither stored nor persisted, but the
                // rotation is refreshed in either case.
                if (AppSettings.photoMinuteOptions.contains(integer)) {
                    AppSettings.photoMinutes.set(intValue);
                    Context context2 = AppSettings.appContext;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("app");
                        throw null;
                    }
                    SharedPreferences.Editor edit2 = DebugLog.getPrefsEditor(context2, "settings", 0, "getSharedPreferences(...)");
                    edit2.putInt("photo_minutes", intValue);
                    edit2.apply();
                }
                WallpaperController controller = WallpaperController.instance;
                WallpaperController.refreshRotation();
                return unit;
            case 7:
                ContentDrawScope drawScope = (ContentDrawScope) t;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
                // The 16-unit margin converted to pixels; the clip below extends the top and
                // bottom edges by this amount.
                float px = drawScope.toPx(16);
                float f2 = -px;
                CanvasDrawScope canvasDrawScope = drawScope.canvasDrawScope;
                // A Size packs two floats into one long: the low 32 bits hold the height and the
                // high 32 bits hold the width. So this is height + margin, and the next line is
                // the width.
                float intBitsToFloat = Float.intBitsToFloat((int) (canvasDrawScope.drawContext.getSize() & 4294967295L)) + px;
                float intBitsToFloat2 = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                CanvasDrawContext drawContext = canvasDrawScope.drawContext;
                // Saved so that the finally block can restore the canvas and size even if
                // drawContent throws.
                long previousSize = drawContext.getSize();
                drawContext.getCanvas().begin();
                try {
                    // Let the content draw past the top and bottom edges by the same margin.
                    ((CanvasDrawContext) ((DrawOwner) drawContext.owner).drawContext).getCanvas().clipRect(0.0f, f2, intBitsToFloat2, intBitsToFloat, 1);
                    drawScope.drawContent();
                } finally {
                    DebugLog.restoreState(drawContext, previousSize);
                }
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter((Set) t, "it");
                return unit;
            case 9:
                FocusScope focusScope = (FocusScope) t;
                Intrinsics.checkNotNullParameter(focusScope, "$this$focusProperties");
                AerialReceiver aerialReceiver = AerialReceiver.instance;
                // The same receiver instance is used for both focus entry and focus exit.
                focusScope.setEnter(aerialReceiver);
                focusScope.setExit(aerialReceiver);
                return unit;
            case 10:
                Map map = (Map) t;
                return new Config2(map);
            case 11:
                // Returns the argument unchanged.
                break;
            case 12:
                String str = (String) t;
                Intrinsics.checkNotNullParameter(str, "it");
                Log.i("AerialUpdates", str);
                LogSink sink = AerialLog.sink;
                AerialLog.log("update check: ".concat(str));
                obj = unit;
                break;
            case 13:
                // Each registered listener receives the argument while IdGenerator.lock is held;
                // the list size is read once, before the loop starts.
                synchronized (IdGenerator.lock) {
                    List list2 = (List) IdGenerator.listeners;
                    int size2 = list2.size();
                    for (int i = 0; i < size2; i++) {
                        ((Function1) list2.get(i)).invoke(t);
                    }
                }
                return unit;
            case 14:
                SubscriptionRequest subscriptionRequest = (SubscriptionRequest) t;
                LambdaDispatcher lambdaDispatcher = IdGenerator.instance;
                return unit;
            case 15:
                String str2 = (String) t;
                Intrinsics.checkNotNullParameter(str2, "it");
                return StringUtils.take(str2, 8);
            case 16:
                File file = (File) t;
                Intrinsics.checkNotNullParameter(file, "it");
                return Boolean.valueOf(file.isFile());
            case 17:
                Pair2 pair2 = (Pair2) t;
                Intrinsics.checkNotNullParameter(pair2, "it");
                // Sort key taken from the City in the pair's first slot; case 18 instead uses the
                // second slot as the key.
                return ((City) pair2.first).sortKey;
            case 18:
                Pair2 pair22 = (Pair2) t;
                Intrinsics.checkNotNullParameter(pair22, "it");
                return (Comparable) pair22.second;
            case 19:
                String str3 = (String) t;
                Intrinsics.checkNotNullParameter(str3, "it");
                // Line filter: it returns false for lines the helpers report as starting with "#"
                // or as blank, and true for everything else.
                return Boolean.valueOf(!(StringRegionSearch.startsWith(str3, "#") || StringUtils.isBlank(str3)));
            case 20:
                String str4 = (String) t;
                Intrinsics.checkNotNullParameter(str4, "line");
                // Reads seven tab-separated fields, at indexes 0 to 6. If fewer are present,
                // List.get throws IndexOutOfBoundsException. Fields 3 and 4 must parse as doubles
                // and field 5 as an int, or a NumberFormatException is thrown.
                List split = StringUtils.split(str4, new char[]{'\t'}, 6);
                String str5 = (String) split.get(0);
                Iterable split2 = StringUtils.split((CharSequence) split.get(1), new char[]{','}, 6);
                ArrayList arrayList = new ArrayList();
                Iterator it = split2.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Empty pieces from the comma-separated list in field 1 are dropped, for
                    // example those from "a,,b" or a trailing comma.
                    if (((String) next).length() > 0) {
                        arrayList.add(next);
                    }
                }
                String str6 = (String) split.get(2);
                double parseDouble = Double.parseDouble((String) split.get(3));
                double parseDouble2 = Double.parseDouble((String) split.get(4));
                int parseInt = Integer.parseInt((String) split.get(5));
                String str7 = (String) split.get(6);
                return new City(str5, arrayList, str6, parseDouble, parseDouble2, parseInt, str7);
            case 21:
                // org.json optLong returns 0 when "population" is missing or cannot be read as a
                // number.
                return Long.valueOf(((JSONObject) t).optLong("population"));
            case 22:
                String optString = ((JSONObject) t).optString("feature_code");
                Intrinsics.checkNotNull(optString);
                // Matches any code that starts with PPLA (such as PPLA or PPLA2), or exactly PPLC;
                // optString returns an empty string for a missing key, which matches neither.
                return Boolean.valueOf(StringRegionSearch.startsWith(optString, "PPLA") || optString.equals("PPLC"));
            case 23:
                AnimationFrame animationFrame = (AnimationFrame) t;
                return unit;
            case 24:
                ((Action) t).invoke();
                return unit;
            case 25:
                return new FloatValue(((Float) t).floatValue());
            case 26:
                return new FloatValue(((Integer) t).intValue());
            case 27:
                // The cast truncates toward zero, so 2.9 becomes 2 and −2.9 becomes −2.
                return Integer.valueOf((int) ((FloatValue) t).value);
            case 28:
                return new FloatValue(((Dimension) t).value);
            default:
                return new Dimension(((FloatValue) t).value);
        }
        return obj;
    }
}
