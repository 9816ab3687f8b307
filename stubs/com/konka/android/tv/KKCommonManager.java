// Stand-in for the Konka TV firmware's common manager (com.konka.android.tv), reached by
// reflection from aerial.mitv.KonkaSources: the TV's input list, the inputs with a signal, and
// each input's display name.
package com.konka.android.tv;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class KKCommonManager {
    public enum EN_KK_INPUT_SOURCE {
        ATV, DTMB, AV1, YPBPR1, HDMI1, HDMI2, HDMI3, DP, STORAGE
    }

    private static KKCommonManager instance;
    public final List<EN_KK_INPUT_SOURCE> sources = new ArrayList<>(Arrays.asList(EN_KK_INPUT_SOURCE.values()));
    public final List<EN_KK_INPUT_SOURCE> available = new ArrayList<>();

    public static synchronized KKCommonManager getInstance(Context context) {
        if (instance == null) {
            instance = new KKCommonManager();
        }
        return instance;
    }

    public List<EN_KK_INPUT_SOURCE> getTVInputSourceList() {
        return sources;
    }

    public List<EN_KK_INPUT_SOURCE> getAvaliableInputSourceList() {
        return available;
    }

    public String getInputSourceName(EN_KK_INPUT_SOURCE source) {
        String name = source.name();
        return name.startsWith("HDMI") ? "HDMI " + name.substring(4) : name;
    }
}
