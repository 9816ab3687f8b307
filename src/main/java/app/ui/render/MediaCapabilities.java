/*
 * Works out which video qualities (AerialEnvironment values) the device can play, and picks the
 * one to use. supportedEnvironments probes the decoders once: Hd is always in the set, Uhd is
 * added when an HEVC decoder accepts 3840x2160 at 30 fps, and DolbyVision is added only when that
 * holds along with a passing Dolby Vision decoder profile and a display that reports Dolby Vision
 * HDR. The result is cached in supportedHdrCache. clampToSupported, resolveMaxSupported and
 * resolveMaxSupportedHdr turn the quality saved in AppSettings into a member of that set, and the
 * other methods wrap single platform or helper calls.
 */
package app.ui.render;

import android.text.TextPaint;

import app.restriction.AppSettings;
import app.wallpaper2.AerialEnvironment;

import p3.j_2;

import P.f_2;

import a3.A_2;
import a3.n_2;
import a3.q_2;
import a3.w_2;

import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.LocaleList;
import android.view.Display;
import android.view.WindowManager;

import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Result;

import app.text.o_2;

public abstract class MediaCapabilities {

    /**
     * Holds the result of supportedEnvironments and stays null until the first probe finishes.
     * Being volatile, a set written by one thread is seen by the others; two threads that both
     * find it null each probe and write their own set.
     */
    public static volatile LinkedHashSet supportedHdrCache;

    public static boolean notificationsEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static IntStream codePoints(CharSequence charSequence) {
        return W0.c_2.d(charSequence);
    }

    public static IntStream chars(CharSequence charSequence) {
        return W0.c_2.c(charSequence);
    }

    /**
     * When dolbyVisionEnabled is set and lacksDolbyVision is true, the HDR path is taken, which
     * never yields DolbyVision; otherwise the saved quality is only clamped to what the device
     * supports.
     */
    public static AerialEnvironment resolveMaxSupported(Context context, boolean dolbyVisionEnabled) {
        j_2.e(context, "context");

        // For example, with saved quality Auto on a device that supports DolbyVision,
        // lacksDolbyVision is true and clamping picks DolbyVision, which the HDR path then turns
        // into Uhd.
        if (dolbyVisionEnabled && lacksDolbyVision(context)) {
            return resolveMaxSupportedHdr(context);
        }

        AppSettings settings = AppSettings.instance;

        return clampToSupported(context, AppSettings.getAerialQuality());
    }

    /**
     * Applies the same clamp as clampToSupported to the saved quality, but a DolbyVision result is
     * replaced by Uhd, so this never returns DolbyVision.
     */
    public static AerialEnvironment resolveMaxSupportedHdr(Context context) {
        j_2.e(context, "context");

        AppSettings settings = AppSettings.instance;
        AerialEnvironment requested = AppSettings.getAerialQuality();
        AerialEnvironment aerialEnvironment = clampToSupported(context, requested);

        return (aerialEnvironment == AerialEnvironment.DolbyVision)
            ? AerialEnvironment.Uhd
            : aerialEnvironment;
    }

    /**
     * Walks codecInfos in order. For each codec it takes the capabilities for mimeType from the
     * first supported type for which o_2.c0(type, mimeType) holds. Codecs with no such type, or
     * whose lookup is dropped, add nothing, so the result can be shorter than codecInfos.
     */
    public static ArrayList filterCapabilities(String mimeType, List codecInfos) {
        ArrayList filteredCapabilities = new ArrayList();
        int index = 0;
        int length = codecInfos.size();

        while (index < length) {
            Object matchingCapabilities = null;
            MediaCodecInfo codecInfo = (MediaCodecInfo) codecInfos.get(index);

            String[] types = codecInfo.getSupportedTypes();
            j_2.d(types, "getSupportedTypes(...)");

            int i = 0;
            int length2 = types.length;

            while (i < length2) {
                if (!o_2.c0(types[i], mimeType)) {
                    i++;
                    continue;
                }

                Object capabilities;

                // If getCapabilitiesForType throws, the caught value is dropped when it is a
                // Result.Failure, and this codec then gets no entry.
                try {
                    capabilities = codecInfo.getCapabilitiesForType(mimeType);
                } catch (Throwable throwable) {
                    capabilities = f_2.t(throwable);
                }

                if (!(capabilities instanceof Result.Failure)) {
                    matchingCapabilities = capabilities;
                }

                matchingCapabilities = (android.media.MediaCodecInfo.CodecCapabilities) matchingCapabilities;

                // Only the first matching type of each codec is looked up.
                break;
            }

            if (matchingCapabilities != null) {
                filteredCapabilities.add(matchingCapabilities);
            }

            ++index;
        }

        return filteredCapabilities;
    }

    /**
     * A concrete choice that the device supports is returned unchanged. Otherwise the candidates
     * DolbyVision and Uhd are checked, and the first one that is supported and allowed by the
     * ordinal rule below wins, with Hd as the fallback. For example, Auto on a device with {Hd,
     * Uhd} gives Uhd, and on {Hd} it gives Hd.
     */
    public static AerialEnvironment clampToSupported(Context context, AerialEnvironment chosen) {
        j_2.e(context, "context");
        j_2.e(chosen, "chosen");

        Set<AerialEnvironment> supported = supportedEnvironments(context);
        AerialEnvironment defaultEnv = AerialEnvironment.Auto;

        // Auto is never returned as is; it always goes through the candidate search.
        if (chosen != defaultEnv && supported.contains(chosen)) {
            return chosen;
        }

        Object bestCandidate = null;
        Iterator iterator = n_2.S(new AerialEnvironment[]{
            AerialEnvironment.DolbyVision,
            AerialEnvironment.Uhd
        }).iterator();

        while (iterator.hasNext()) {
            AerialEnvironment candidate = (AerialEnvironment) iterator.next();

            if (!supported.contains(candidate))
                continue;

            // For a concrete choice, only candidates with a lower ordinal than that choice
            // qualify, so the fallback never picks one at or above it in the enum's declaration
            // order.
            if (chosen != defaultEnv && candidate.ordinal() >= chosen.ordinal())
                continue;

            bestCandidate = candidate;
            break;
        }

        AerialEnvironment result = (AerialEnvironment) bestCandidate;

        // With no qualifying candidate the result is Hd, which supportedEnvironments always
        // includes.
        return (result != null) ? result : AerialEnvironment.Hd;
    }

    /**
     * Returns true when the saved quality is not DolbyVision or the device cannot play
     * DolbyVision; it is false only when the saved quality is DolbyVision and the device supports
     * it.
     */
    public static boolean lacksDolbyVision(Context context) {
        j_2.e(context, "context");

        AppSettings settings = AppSettings.instance;
        AerialEnvironment current = AppSettings.getAerialQuality();
        AerialEnvironment dolbyVision = AerialEnvironment.DolbyVision;

        return current != dolbyVision || !supportedEnvironments(context).contains(dolbyVision);
    }

    /**
     * Converts each Compose locale to a java.util.Locale through its language tag, keeping their
     * order, and sets the resulting LocaleList on the paint.
     */
    public static void applyTextLocales(TextPaint textView, androidx.compose.ui.text.intl.LocaleList localeInfo) {
        ArrayList tempList = new ArrayList(q_2.h0(localeInfo, 10));

        for (androidx.compose.ui.text.intl.Locale localeItem : localeInfo.getLocaleList()) {
            tempList.add(Locale.forLanguageTag(localeItem.toLanguageTag()));
        }

        Locale[] localeArray = (Locale[]) tempList.toArray(new Locale[0]);
        Locale[] copiedArray = Arrays.copyOf(localeArray, localeArray.length);

        textView.setTextLocales(new LocaleList(copiedArray));
    }

    /** The video qualities this device can play (the settings' quality row): supportedEnvironments. */
    public static Set supportedQualities(Context context) {
        return supportedEnvironments(context);
    }

    /**
     * Returns the cached set when one exists, otherwise probes and caches it. The set keeps
     * insertion order (Hd, then Uhd, then DolbyVision as each is found), and callers receive the
     * cached object itself.
     */
    public static Set supportedEnvironments(Context context) {
        j_2.e(context, "context");

        LinkedHashSet cached = supportedHdrCache;

        if (cached != null) {
            return cached;
        }

        Object firstElement = AerialEnvironment.Hd;
        LinkedHashSet defaultSet = new LinkedHashSet(A_2.T(1));
        defaultSet.add(firstElement);

        // Below API 24 nothing is probed, and the cached set holds only Hd.
        if (Build.VERSION.SDK_INT >= 24) {
            Object codecInfos;

            try {
                // MediaCodecList(0) lists the regular codecs; encoders are filtered out so that
                // only decoders are checked.
                MediaCodecInfo[] allInfos = new MediaCodecList(0).getCodecInfos();
                j_2.d(allInfos, "getCodecInfos(...)");

                ArrayList nonEncoders = new ArrayList();

                for (MediaCodecInfo info : allInfos) {
                    if (!info.isEncoder()) {
                        nonEncoders.add(info);
                    }
                }

                codecInfos = nonEncoders;
            } catch (Throwable throwable) {
                codecInfos = f_2.t(throwable);
            }

            List emptyList = w_2.i;

            // When listing the codecs fails with a Result.Failure, w_2.i takes the place of the
            // decoder list.
            if (codecInfos instanceof Result.Failure) {
                codecInfos = emptyList;
            }

            List<android.media.MediaCodecInfo> infos = (List) codecInfos;

            List hevcCaps = filterCapabilities("video/hevc", infos);
            boolean hevcSupportsUhd = false;

            if (!hevcCaps.isEmpty()) {
                int uhdIndex = 0;
                int hevcSize = hevcCaps.size();

                while (uhdIndex < hevcSize) {
                    android.media.MediaCodecInfo.CodecCapabilities hevcCaps2 = (android.media.MediaCodecInfo.CodecCapabilities) hevcCaps.get(uhdIndex);
                    uhdIndex++;

                    Object areSupported;

                    try {
                        // One HEVC decoder that accepts 3840x2160 at 30 fps is enough. A throw
                        // from this query counts as false when its caught value is a
                        // Result.Failure.
                        areSupported = hevcCaps2.getVideoCapabilities().areSizeAndRateSupported(3840, 2160, 30.0d);
                    } catch (Throwable throwable) {
                        areSupported = f_2.t(throwable);
                    }

                    Boolean b = Boolean.FALSE;

                    if (areSupported instanceof Result.Failure) {
                        areSupported = b;
                    }

                    if (((Boolean) areSupported)) {
                        hevcSupportsUhd = true;
                        break;
                    }
                }
            }

            if (hevcSupportsUhd) {
                defaultSet.add(AerialEnvironment.Uhd);
            }

            // Dolby Vision decoding needs some profile-level entry with profile 32 and level of at
            // least 64; the labelled break leaves both loops at the first match.
            List dvCaps = filterCapabilities("video/dolby-vision", infos);
            boolean dolbyVisionSupported = false;

            if (!dvCaps.isEmpty()) {
                Iterator dvIterator = dvCaps.iterator();

                search:
                while (true) {
                    if (!dvIterator.hasNext()) {
                        break;
                    }

                    android.media.MediaCodecInfo.CodecCapabilities dvCap = (android.media.MediaCodecInfo.CodecCapabilities) dvIterator.next();
                    MediaCodecInfo.CodecProfileLevel[] profileLevels = dvCap.profileLevels;
                    j_2.d(profileLevels, "profileLevels");

                    for (MediaCodecInfo.CodecProfileLevel profileLevel : profileLevels) {
                        if (profileLevel.profile == 32 && profileLevel.level >= 64) {
                            dolbyVisionSupported = true;
                            break search;
                        }
                    }
                }
            }

            Object isHdrCap = null;

            try {
                // The default display's HDR types are checked. A missing WindowManager, display,
                // capabilities object or type array leaves the result false, and a throw counts as
                // false when caught as a Result.Failure.
                WindowManager windowManager = I0.a_2.s(context, WindowManager.class);

                Object result = false;

                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();

                    if (display != null) {
                        Display.HdrCapabilities capabilities = display.getHdrCapabilities();

                        if (capabilities != null) {
                            int[] hdrTypes = capabilities.getSupportedHdrTypes();

                            if (hdrTypes != null) {
                                // 1 is Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION
                                for (int hdrType : hdrTypes) {
                                    if (hdrType == 1) {
                                        result = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                isHdrCap = result;
            } catch (Throwable throwable) {
                isHdrCap = f_2.t(throwable);
            }

            Boolean b = Boolean.FALSE;

            boolean hdrCapSupported = ((Boolean) ((isHdrCap instanceof Result.Failure) ? b : isHdrCap));

            // All three checks must pass. For example, UHD HEVC plus a passing Dolby Vision
            // decoder on a display without Dolby Vision gives {Hd, Uhd}.
            boolean supportsDolbyVision = hevcSupportsUhd && dolbyVisionSupported && hdrCapSupported;

            if (supportsDolbyVision) {
                defaultSet.add(AerialEnvironment.DolbyVision);
            }
        }

        // The set is cached even when probes failed and fell back to false. This class never
        // clears the cache, so later calls reuse the set without probing again.
        supportedHdrCache = defaultSet;

        return defaultSet;
    }
}
