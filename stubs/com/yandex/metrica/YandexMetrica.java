// Stand-in for the Yandex AppMetrica analytics SDK (mobmetricalib is not served here): it keeps
// the activation and reports nothing anywhere.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public class YandexMetrica {
    private static YandexMetricaConfig config;

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    /** The configuration given to activate, or null before it. */
    public static YandexMetricaConfig getConfig() {
        return config;
    }
}
