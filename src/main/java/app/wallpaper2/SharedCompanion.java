package app.wallpaper2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.util.UUID;

import fi.iki.elonen.NanoHTTPD;

/**
 * PhoneWebHandler's companion (PhoneWebHandler.Companion, PhoneWebHandler.registry): starts the
 * phone page once per process and reads the screensaver mode a phone sends.
 *
 * Settings, in the "system" preferences: web_port, the port the page listens on (8790 when unset),
 * and web_path, the page's base path, a random token made on the first start and kept from then on,
 * so only a phone that was given the address reaches the page.
 *
 * Settings' BitmapLoader reads the same object as a BitmapCache (its QR codes go through it).
 */
public final class SharedCompanion extends BitmapCache {
    /** The mode whose key the phone sent ("aerial", "photos", "videos", "system", "sleep"). */
    public static AerialMode modeFromName(String name) {
        return AerialMode.fromKey(name);
    }

    /** The port the phone page listens on. */
    public static int port(Context context) {
        return context.getApplicationContext().getSharedPreferences("system", 0).getInt("web_port", 8790);
    }

    /** The phone page's base path, made once. */
    public static String basePath(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("system", 0);
        String path = prefs.getString("web_path", null);
        if (path == null || path.isEmpty()) {
            path = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            prefs.edit().putString("web_path", path).apply();
        }
        return path;
    }

    /**
     * Starts the phone page (StartupTask's call, once the home screen is up). Only the first call
     * starts a server; a port already taken leaves the page off and is logged.
     */
    public synchronized void readParams(Context context) {
        if (PhoneWebHandler.instance != null) {
            return;
        }
        Context app = context.getApplicationContext();
        String path = basePath(app);
        PhoneWebHandler server = new PhoneWebHandler(app, path);
        try {
            server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            PhoneWebHandler.instance = server;
            Log.i("AerialWeb", "phone page on port " + server.getListeningPort() + ", path /" + path);
        } catch (IOException e) {
            Log.w("AerialWeb", "the phone page could not start", e);
        }
    }
}
