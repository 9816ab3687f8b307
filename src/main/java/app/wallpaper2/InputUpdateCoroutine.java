/*
 * Runs one update of an input's stored look, taken from a parameter map, as a two-argument
 * coroutine body. i builds a fresh copy through k, bound to the given completion, and calls its m
 * with Unit; m hands the incoming result to P.f_2.b0 and then writes to SourceLookStore under
 * input.id. Variant 0 resolves the "device" value to an ArtSpec and saves a look, while every
 * other variant sets the look name from "name". The copy gets the same map reference, so the map's
 * contents at the time m runs are what get stored.
 */
package app.wallpaper2;

import aerial.mitv.TvSource;
import androidx.compose.runtime.MutableState;
import app.launcher.ArtSpec;
import app.launcher.SourceLook;
import app.launcher.SourceLookStore;
import app.launcher.TileSheetBuilder;

import java.util.LinkedHashMap;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class InputUpdateCoroutine extends g3.i_2 implements Function2<Object, Object, Object> {
    // 0 stores the look for the "device" parameter, other values store the "name" parameter
    public final int variant;
    public final TvSource input;
    public final LinkedHashMap<String, String> params;

    public InputUpdateCoroutine(TvSource input, LinkedHashMap<String, String> params, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.input = input;
        this.params = params;
    }

    @Override
    public final Object i(Object scopeValue, Object completionValue) {
        int variant = this.variant;
        CoroutineScope scope = (CoroutineScope) scopeValue;
        Continuation completion = (Continuation) completionValue;
        switch (variant) {
            case 0: {
                InputUpdateCoroutine coroutine = (InputUpdateCoroutine) k(completion, scope);
                Unit unit = Z2.o_2.a;
                coroutine.m(unit);
                return unit;
            }
            case 1: {
                InputUpdateCoroutine coroutine = (InputUpdateCoroutine) k(completion, scope);
                Unit unit = Z2.o_2.a;
                coroutine.m(unit);
                return unit;
            }
            default: {
                InputUpdateCoroutine coroutine = (InputUpdateCoroutine) k(completion, scope);
                Unit unit = Z2.o_2.a;
                coroutine.m(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation k(Continuation completion, Object value) {
        // The copy keeps input and params and keeps variants 0 and 1 as they are; any other
        // variant becomes 2, which m handles the same way as 1.
        switch (variant) {
            case 0: {
                LinkedHashMap<String, String> params = this.params;
                return new InputUpdateCoroutine(input, params, completion, 0);
            }
            case 1: {
                LinkedHashMap<String, String> params = this.params;
                return new InputUpdateCoroutine(input, params, completion, 1);
            }
            default: {
                LinkedHashMap<String, String> params = this.params;
                return new InputUpdateCoroutine(input, params, completion, 2);
            }
        }
    }

    @Override
    public final Object m(Object result) {
        int variant = this.variant;
        Unit unit = Z2.o_2.a;
        LinkedHashMap<String, String> params = this.params;
        TvSource input = this.input;
        switch (variant) {
            case 0: {
                P.f_2.b0(result);
                MutableState providerValue = SourceLookStore.providerValue;
                String id = input.id;
                // A missing "device" key gives null here, and whatever findByPackageName returns
                // for it decides the branch below.
                String str = params.get("device");
                ArtSpec.Companion.getClass();
                ArtSpec findByPackageName = TileSheetBuilder.findByPackageName(str);
                p3.j_2.e(id, "inputId");
                // When no ArtSpec is found the store receives null instead of a look; otherwise
                // the look carries the spec and a null second field.
                SourceLookStore.saveLook(id, findByPackageName != null ? new SourceLook(findByPackageName, null) : null);
                return unit;
            }
            case 1: {
                P.f_2.b0(result);
                MutableState providerValue = SourceLookStore.providerValue;
                // A missing "name" key passes null as the name.
                SourceLookStore.setLookName(input.id, params.get("name"));
                return unit;
            }
            default: {
                P.f_2.b0(result);
                MutableState providerValue = SourceLookStore.providerValue;
                SourceLookStore.setLookName(input.id, params.get("name"));
                return unit;
            }
        }
    }
}
