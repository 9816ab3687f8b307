/*
 * Bundles several small behaviors: casts to autofill types, the default blend mode, an ID3 frame
 * predicate that rejects every frame, a consumer that shuts down an executor, a cosine easing
 * curve, and reflective lookup of the FLAC or MIDI extractor constructor chosen by type.
 */
package app.extractor;

import android.graphics.BlendMode;
import android.view.ViewStructure;
import android.view.autofill.AutofillValue;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;

import androidx.compose.animation.core.Easing;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

public final class ExtractorLoader implements Id3Decoder.FramePredicate, Easing, Consumer {
    public final int type;

    public ExtractorLoader(int type) {
        this.type = type;
    }

    public static ViewStructure asViewStructure(Object obj) {
        return (ViewStructure) obj;
    }

    public static AutofillValue asAutofillValue(Object obj) {
        return (AutofillValue) obj;
    }

    /**
     * BlendMode is an Android API 29 class, so this must only be reached on that level or higher.
     */
    public static BlendMode defaultBlendMode() {
        BlendMode blendMode;
        blendMode = BlendMode.SRC_OVER;
        return blendMode;
    }

    @Override // common.FeatureCheck
    public boolean evaluate(int version, int majorVersion, int minorVersion, int nativeVersion, int threshold) {
        return false;
    }

    @Override // tasks.ExecutorCloser
    public void accept(Object obj) {
        ExecutorService executorService = (ExecutorService) obj;
        // shutdown lets tasks already submitted finish but accepts no new ones, and it does not
        // wait for them to end.
        executorService.shutdown();
    }

    @Override // support.Interpolator
    public float transform(float amount) {
        // Follows half a cosine wave: 0 maps to 0, 0.5 to 0.5 and 1 to 1, with a slope of zero at
        // both ends.
        return (1.0f - (float) Math.cos(amount * 3.141592653589793d)) / 2.0f;
    }

    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Class.forName throws ClassNotFoundException when the decoder module is absent, so
        // callers must handle that as well as a null result from type 1; any type other than 1
        // looks up the MIDI extractor.
        switch (this.type) {
            case 1:
                // The FLAC extractor is only usable when its native library is available
                Class<?> cls = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
                if (!Boolean.TRUE.equals(cls.getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return null;
                }
                Class<?> cls2 = Class.forName("androidx.media3.decoder.flac.FlacExtractor");
                // The FLAC constructor takes one int argument, while the MIDI constructor below
                // takes none.
                return cls2.asSubclass(Extractor.class).getConstructor(Integer.TYPE);
            default:
                Class<?> cls3 = Class.forName("androidx.media3.decoder.midi.MidiExtractor");
                return cls3.asSubclass(Extractor.class).getConstructor(new Class[0]);
        }
    }
}
