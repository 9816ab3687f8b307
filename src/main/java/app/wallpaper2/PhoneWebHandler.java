/*
 * Runs an embedded NanoHTTPD server on the port that SharedCompanion.port picks for the context,
 * and answers only URIs that begin with a slash plus the base path. serve strips that prefix and
 * applies a PIN gate to POSTs made while the kids mode is active or sent to kids routes. It then
 * matches the route through a fixed chain of string checks. An unmatched route gets a 404 and any
 * throwable gets a 500. Most edits go through dispatch or z3.C_2.u and are answered with
 * stateJson, so the page gets the full state back after each change. The PIN counters change only
 * inside the synchronized checkPin.
 */
package app.wallpaper2;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Method;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.NanoHTTPD.ResponseException;
import app.home.LayoutOwner;
import aerial.mitv.DiagnosticReport;
import aerial.mitv.TvSource;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import app.edit.AppRenameTask;
import app.launcher.AppArtLookup;
import app.launcher.AppEntry;
import app.launcher.AppNames;
import app.launcher.AppTiles;
import app.launcher.CategoryStyle;
import app.launcher.ArtRenderer;
import app.launcher.ArtSpec;
import app.launcher.Folder;
import app.launcher.IconCache;
import app.launcher.IconCache2;
import app.launcher.IconEntry;
import app.launcher.AppOrigin;
import app.launcher.SourceLook;
import app.launcher.SourceLookStore;
import app.launcher.AerialTile;
import app.options.OptionParser;
import app.orchard.tv.guard.HomeGuardService;
import app.refresh.WeatherData;
import app.refresh.WeatherRepository;
import app.restriction.AppSettings;
import app.restriction.BreakLock;
import app.restriction.DayLock;
import app.restriction.FocusStyle;
import app.restriction.RestrictionKind;
import app.restriction.KidsRestrictions;
import app.restriction.LateLock;
import app.restriction.LockState;
import app.restriction.RestrictedRules;
import app.focus.StoragePurgeAction;
import app.settings.UpdateCheckTask;
import app.wallpaper.BackgroundRefreshJob;
import app.wallpaper.BitmapSaveTask;
import app.wallpaper.SuspendRunner;
import app.wallpaper.ToggleAction;
import app.tv.HomeGuardUtilKt;
import app.web.UploadTempFiles;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * HTTP handler behind the phone page: serves the page, the whole state as JSON, tile and icon
 * pictures, and applies the edits the page sends.
 */
public final class PhoneWebHandler extends NanoHTTPD {

    /**
     * Static handle marked volatile, so a value written by one thread is seen by the request
     * threads that read it.
     */
    public static volatile PhoneWebHandler instance;
    public static final SharedCompanion Companion = new SharedCompanion();
    /** StartupTask's name for the companion, which starts the page. */
    public static final SharedCompanion registry = Companion;

    /** PIN guesses since the last good one; [pinLockUntil] is the soonest the next one is allowed. */
    public volatile int pinFailures;
    /**
     * Measured on the SystemClock.elapsedRealtime clock, not the wall clock. It stays 0 until the
     * first lockout, and while it is 0 every PIN check gets through the time test.
     */
    public volatile long pinLockUntil;

    public final Context context;
    /**
     * A path segment with no leading slash. serve puts a slash in front of it and answers 404 to
     * every URI that does not start with the result, so with the base 'phone' only URIs under
     * '/phone' are handled.
     */
    public final String basePath;

    /**
     * super must run first, so the port is taken from the context before any field is set.
     * UploadTempFiles supplies NanoHTTPD's temp-file manager, which parseBody uses for the parts
     * of multipart uploads.
     */
    public PhoneWebHandler(Context context, String basePath) {
        super(SharedCompanion.port(context));
        setTempFileManagerFactory(new UploadTempFiles());
        this.context = context;
        this.basePath = basePath;
    }

    // ---------- dispatch ----------

    /** Reads the form fields, taking the first value of each. */
    public static LinkedHashMap<String, String> readParams(IHTTPSession session)
            throws ResponseException, IOException {
        // parseBody has to run before getParameters, or the fields of a POST form body are not
        // merged into the parameters. The map it fills with upload paths is thrown away here, so
        // this reader serves plain form fields only.
        session.parseBody(new HashMap<>());
        Map params = session.getParameters();
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        for (Object item : params.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            // A null result becomes an empty string. Every key that was sent is therefore in the
            // map with a non-null value, and callers get null only for keys that were never sent.
            String first = (String) a3.p_2.r0((List) entry.getValue());
            values.put((String) entry.getKey(), first != null ? first : "");
        }
        return values;
    }

    /** Whether the key names an app or a source tile that the home shows. */
    public static boolean isAllowedApp(String pkg) {
        // An empty key skips both searches and is refused outright. Otherwise loadedShortcuts is
        // searched first, then pinnedFolders (whose entries stateJson lists as source tiles), and
        // the first equal key ends the search.
        if (pkg.length() > 0) {
            for (AppEntry entry : (Iterable<AppEntry>) AppTiles.loadedShortcuts) {
                if (Objects.equals(entry.key, pkg)) return true;
            }
            for (AppEntry entry : (Iterable<AppEntry>) AppTiles.pinnedFolders) {
                if (Objects.equals(entry.key, pkg)) return true;
            }
        }
        return false;
    }

    public static Response jsonResponse(JSONObject body) {
        // The status is always 200. A refusal is signalled inside the body, through flags such as
        // saved, pinRight or found, and never by the status code.
        return newFixedLengthResponse(Status.OK, "application/json; charset=utf-8", body.toString());
    }

    /**
     * Returns fallback both when the field is missing and when x3.o_2.h0 gives null for its text.
     * saveKidsConfig relies on this to keep every stored value the form leaves out or sends in a
     * form that does not convert.
     */
    public static final int intParam(LinkedHashMap<String, String> form, String key, int fallback) {
        String raw = form.get(key);
        if (raw != null) {
            Integer value = x3.o_2.h0(x3.h_2.J0(raw).toString());
            if (value != null) {
                return value;
            }
        }
        return fallback;
    }

    /**
     * kind is chosen folder first, so an entry that has both a folder and a source reports
     * 'folder'. id is sent only for folders and port only for sources.
     */
    public static final JSONObject appToJson(AppEntry entry) throws JSONException {
        String key = entry.key;
        TvSource src = entry.source;
        Folder folder = entry.folder;
        JSONObject json = new JSONObject()
                .put("key", key)
                .put("label", entry.label)
                .put("kind", folder != null ? "folder" : src != null ? "source" : "app");
        // Plain apps add the two icon-cache stamps; for example, stamps 5 and 7 give 12. Folders
        // and sources send their art's hashCode instead, so a change to the picture of any kind of
        // tile changes the stamp.
        long stamp = folder == null && src == null
                ? IconCache.stamp(key) + IconCache2.stamp(key)
                : entry.art.hashCode();
        json.put("stamp", stamp);
        if (folder != null) json.put("id", folder.id);
        if (src != null) json.put("port", src.port);
        return json;
    }

    /** Every icon the library offers, by app. */
    public static JSONObject libraryToJson() throws JSONException {
        JSONObject root = new JSONObject().put("base", "https://icons.example/icons/");
        JSONArray apps = new JSONArray();
        // The TreeMap copy sorts apps by package key, so the list comes out in the same order on
        // every call and the shared map is not reordered.
        TreeMap sortedPackages = new TreeMap(IconCache2.packages);
        for (Object item : sortedPackages.entrySet()) {
            Map.Entry app = (Map.Entry) item;
            String pkg = (String) app.getKey();
            // name comes from iconsJson and is null when that app has no entry there.
            // JSONObject.put with a null value removes the key, so 'name' is then left out of the
            // object.
            JSONObject icon = new JSONObject().put("app", pkg).put("name", IconCache2.iconsJson.optJSONObject(pkg));
            JSONArray choices = new JSONArray();
            for (IconEntry choice : (Iterable<IconEntry>) app.getValue()) {
                // Each choice sends only its id, plus its path under 'p'.
                choices.put(new JSONObject().put("id", choice.id).put("p", choice.path));
            }
            apps.put(icon.put("choices", choices));
        }
        return root.put("apps", apps);
    }

    /** A library choice as a picture, found through [IconCache2.findIconFile]. */
    public static Response libraryImage(String pkg, String choice) throws FileNotFoundException {
        File file = IconCache2.findIconFile(pkg, choice);
        // A missing file gives a 404 with an empty body. Otherwise the extension decides the type,
        // and every name that does not end in .png is labelled as JPEG.
        if (file == null) return newFixedLengthResponse(Status.NOT_FOUND, "text/plain; charset=utf-8", "");
        String mime = file.getName().endsWith(".png") ? "image/png" : "image/jpeg";
        // The response streams exactly file.length() bytes from the opened file, and the browser
        // may keep the picture for 600 seconds.
        Response r = newFixedLengthResponse(Status.OK, mime, new FileInputStream(file), file.length());
        r.addHeader("Cache-Control", "max-age=600");
        return r;
    }

    /** Dispatches and waits, so the response the remote reads can show what the press changed. */
    public static void dispatch(Function0 action) {
        // The action is wrapped in a CacheClearCoroutine with mode 1. applyLayoutOp uses the same
        // wrapper with mode 0 for its layout events.
        z3.C_2.u(E3.n_2.a, new CacheClearCoroutine(action, null, 1));
    }

    public static Response thumbnail(String escaped) throws UnsupportedEncodingException {
        // The id arrives URL-escaped in the path, so it is decoded before the lookup. A missing
        // thumbnail gives a 404 with an empty body.
        String id = URLDecoder.decode(escaped, "UTF-8");
        Bitmap thumb = WallpaperController.loadThumbnail(id);
        if (thumb == null) return newFixedLengthResponse(Status.NOT_FOUND, "text/plain; charset=utf-8", "");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The thumbnail is re-encoded as JPEG at quality 82 into memory, so the length is known
        // before the response is built.
        thumb.compress(Bitmap.CompressFormat.JPEG, 82, out);
        byte[] bytes = out.toByteArray();
        Response r = newFixedLengthResponse(Status.OK, "image/jpeg", new ByteArrayInputStream(bytes), bytes.length);
        r.addHeader("Cache-Control", "max-age=600");
        return r;
    }

    /** Whether the declared body is over 200 MiB. */
    public static boolean isTooLarge(IHTTPSession session) {
        // Only the declared header is checked, not the bytes that actually arrive, and a missing
        // or unparsable header counts as 0 and passes. NanoHTTPD keeps header names in lower case,
        // which is why the lower-case name is used. At the limit, 209715200 passes and 209715201
        // is refused.
        String header = session.getHeaders().get("content-length");
        Long parsed = header != null ? x3.o_2.j0(header) : null;
        long declared = parsed != null ? parsed : 0L;
        return declared > 209715200L;
    }

    @Override
    public final Response serve(IHTTPSession session) {
        Context ctx = context;
        String prefix = "/" + basePath;
        String uri = session.getUri();
        // Example: with the base 'phone', '/phone/api/state' gives the route '/api/state', and
        // '/phone' on its own gives an empty route.
        if (!uri.startsWith(prefix)) {
            return newFixedLengthResponse(Status.NOT_FOUND, "text/plain; charset=utf-8", "Not found");
        }
        String route = uri.substring(prefix.length());
        try {
            // An empty route is treated as the page itself. Of the POSTs, unlock, power off and
            // kids start pass the gate below without a PIN. A wrong non-empty PIN sent in the
            // header also counts toward checkPin's lockout.
            if (route.length() == 0) route = "/";
            // Method 3 is POST. While the kids mode is active, or for any kids setting, a change
            // needs the PIN in the request header.
            if (session.getMethod() == Method.POST
                    && !route.equals("/api/kids/unlock")
                    && !route.equals("/api/power/off")
                    && (KidsRestrictions.isActive() || route.startsWith("/api/kids/"))
                    && !route.equals("/api/kids/start")
                    && !checkPin((String) ((HashMap) session.getHeaders()).get("x-aerial-pin"))) {
                // The refusal still carries the full state, flagged with kidsLocked so the page
                // can ask for the PIN, and it comes with status 200 like every other JSON answer.
                Response refused = jsonResponse(stateJson().put("saved", false).put("kidsLocked", true));
                // The refused change's body is left unread, so the connection is closed rather
                // than reused: the next request on it would start with that body.
                refused.addHeader("connection", "close");
                return refused;
            }

            // The page is sent for '/' whatever the method.
            if (route.equals("/")) {
                return newFixedLengthResponse(Status.OK, "text/html; charset=utf-8", indexHtml());
            }
            // The status is 200 either way, and pinRight tells the page whether the PIN matched.
            // During a lockout even the right PIN is reported as wrong, because checkPin refuses
            // every PIN then.
            if (session.getMethod() == Method.POST && route.equals("/api/kids/unlock")) {
                boolean right = checkPin(readParams(session).get("pin"));
                return jsonResponse(stateJson().put("saved", right).put("pinRight", right));
            }
            if (session.getMethod() == Method.POST && route.equals("/api/kids/allow")) {
                String minutesRaw = readParams(session).get("minutes");
                // Missing or unparsable minutes are passed on as null, inside an A.J0_2 built with
                // the code 14.
                Integer minutes = minutesRaw != null ? x3.o_2.h0(minutesRaw) : null;
                dispatch(new A.J0_2(14, minutes));
                return jsonResponse(stateJson().put("saved", true));
            }
            if (session.getMethod() == Method.POST && route.equals("/api/kids/config")) {
                return saveKidsConfig(readParams(session));
            }
            if (session.getMethod() == Method.POST && route.equals("/api/kids/leave")) {
                dispatch(new J.d_2(14));
                return jsonResponse(stateJson().put("saved", true));
            }

            if (session.getMethod() == Method.POST && route.equals("/api/kids/start")) {
                // Starting is refused unless the mode is enabled and at least one app is allowed.
                // This route skips the PIN gate, so these two conditions are its only check.
                boolean active = KidsRestrictions.isEnabled()
                        && !KidsRestrictions.allowedApps().isEmpty();
                if (active) dispatch(new J.d_2(15));
                return jsonResponse(stateJson().put("saved", active));
            }

            // Answered for any method, so a plain GET gets the state.
            if (route.equals("/api/state")) {
                return jsonResponse(stateJson());
            }
            if (route.equals("/api/diagnostics")) {
                // The report is returned as plain text, not as JSON.
                return newFixedLengthResponse(Status.OK, "text/plain; charset=utf-8",
                        DiagnosticReport.buildReport(ctx));
            }

            // Matched for any method, ahead of the POST-only routes below.
            if (route.startsWith("/thumb/")) {
                return thumbnail(route.substring("/thumb/".length()));
            }
            if (session.getMethod() == Method.POST && route.equals("/api/wallpaper")) {
                String selId = readParams(session).get("id");
                // A missing id is sent as an empty string to a PhotoDeleteTask with mode 1.
                // /api/delete uses the same task with mode 0.
                dispatch(new PhotoDeleteTask(selId != null ? selId : "", 1));
                return jsonResponse(stateJson());
            }

            if (session.getMethod() == Method.POST && route.equals("/api/power/off")) {
                // Sleep is requested directly, not through dispatch, and its boolean result
                // becomes saved. This route is exempt from the PIN gate.
                return jsonResponse(stateJson().put("saved", HomeGuardUtilKt.requestSleep("phone page")));
            }

            if (session.getMethod() == Method.POST && route.equals("/api/screensaver")) {
                // modeFromName is given null when the mode field is missing.
                AerialMode mode = SharedCompanion.modeFromName(readParams(session).get("mode"));
                dispatch(new StoragePurgeAction(mode, 1));
                return jsonResponse(stateJson());
            }
            if (session.getMethod() == Method.POST && route.equals("/api/setting")) {
                LinkedHashMap<String, String> params = readParams(session);
                // Only the exact text '1' turns a setting on. Any other value, including a missing
                // field, turns it off.
                boolean on = "1".equals(params.get("on"));
                boolean applied;
                String key = params.get("key");
                if (key != null) {
                    // Each known key maps to its own ToggleAction code. An unknown or missing key
                    // dispatches nothing and reports saved as false.
                    switch (key) {
                        case "showWeather": {
                            dispatch(new ToggleAction(3, on));
                            applied = true;
                            break;
                        }
                        case "screensaverClock": {
                            dispatch(new ToggleAction(4, on));
                            applied = true;
                            break;
                        }
                        case "screensaverCaption": {
                            dispatch(new ToggleAction(5, on));
                            applied = true;
                            break;
                        }
                        case "wallpaperAlwaysMoves": {
                            dispatch(new ToggleAction(2, on));
                            applied = true;
                            break;
                        }
                        default: {
                            applied = false;
                            break;
                        }
                    }
                } else {
                    applied = false;
                }
                return jsonResponse(stateJson().put("saved", applied));
            }

            if (session.getMethod() == Method.POST && route.equals("/api/focus")) {
                // parseStyle is given null when the style field is missing. Its result is
                // dispatched as A.J0_2 code 13 without further checks.
                FocusStyle selected = OptionParser.parseStyle(readParams(session).get("style"));
                dispatch(new A.J0_2(13, selected));
                return jsonResponse(stateJson());
            }

            if (session.getMethod() == Method.POST && route.equals("/api/delete")) {
                String remId = readParams(session).get("id");
                dispatch(new PhotoDeleteTask(remId != null ? remId : "", 0));
                return jsonResponse(stateJson());
            }
            if (session.getMethod() == Method.POST && route.equals("/api/upload")) {
                return uploadPhotos(session);
            }
            if (session.getMethod() == Method.POST && route.equals("/api/videos/send")) {
                return uploadVideo(session);
            }
            if (session.getMethod() == Method.POST && route.equals("/api/videos/delete")) {
                String vidRemId = readParams(session).get("id");
                // The video is deleted right here on the request thread. J.d_2 with code 11 is
                // dispatched only when something was actually removed, and removed reports the
                // same boolean.
                boolean gone = ScreensaverVideoStore.INSTANCE
                        .deleteVideo(ctx, vidRemId != null ? vidRemId : "");
                if (gone) dispatch(new J.d_2(11));
                return jsonResponse(stateJson().put("removed", gone));
            }

            if (route.startsWith("/tile/")) {
                // The tile key is decoded from the path. art=own in the query asks for the tile's
                // own art instead of its custom or library icon, and these query parameters are
                // readable without parseBody.
                String key = URLDecoder.decode(route.substring("/tile/".length()), "UTF-8");
                List candidate = (List) session.getParameters().get("art");
                boolean ownArt = "own".equals(candidate != null ? (String) a3.p_2.r0(candidate) : null);
                return appIconImage(key, ownArt);
            }
            if (route.startsWith("/library/")) {
                String app = URLDecoder.decode(route.substring("/library/".length()), "UTF-8");
                // c names a library choice. Without it, null is passed on to findIconFile.
                List candidate = (List) session.getParameters().get("c");
                return libraryImage(app, candidate != null ? (String) a3.p_2.r0(candidate) : null);
            }
            if (session.getMethod() == Method.POST && route.equals("/api/icon")) {
                return saveCustomIcon(session);
            }
            if (session.getMethod() == Method.POST && route.equals("/api/source/name")) {
                // The first source tile whose packageName equals the 'app' field is used. When
                // nothing matches, nothing is queued and the reply is the plain state with no
                // saved flag.
                LinkedHashMap<String, String> candidate = readParams(session);
                AppEntry src = null;
                for (AppEntry s : (Iterable<AppEntry>) AppTiles.sourceTiles()) {
                    if (Objects.equals(s.packageName(), candidate.get("app"))) {
                        src = s;
                        break;
                    }
                }
                TvSource src2 = src != null ? src.source : null;
                if (src2 != null) {
                    // InputUpdateCoroutine mode 1 is handed the whole form, not only the name
                    // field.
                    z3.C_2.u(z3.K_2.a(), new InputUpdateCoroutine(src2, candidate, null, 1));
                }
                return jsonResponse(stateJson());
            }
            // A source tile is renamed through its source; any other app through its key.
            if (session.getMethod() == Method.POST && route.equals("/api/app/name")) {
                LinkedHashMap<String, String> body = readParams(session);
                String appPkg = body.get("app");
                String key = appPkg != null ? appPkg : "";
                AppEntry match = null;
                // Source tiles are searched before apps, so a key shared by a source and an app
                // renames the source.
                for (AppEntry src : (Iterable<AppEntry>) AppTiles.sourceTiles()) {
                    if (Objects.equals(src.packageName(), key)) {
                        match = src;
                        break;
                    }
                }
                TvSource src2 = match != null ? match.source : null;
                boolean found2;
                if (src2 == null) {
                    found2 = false;
                    for (AppEntry app : (Iterable<AppEntry>) AppTiles.appTiles()) {
                        if (Objects.equals(app.packageName(), key)) {
                            // AppRenameTask gets the key and the whole form, and only the first
                            // matching app is renamed.
                            z3.C_2.u(z3.K_2.a(), new AppRenameTask(key, body, null, 7));
                            found2 = true;
                            break;
                        }
                    }
                } else {
                    z3.C_2.u(z3.K_2.a(), new InputUpdateCoroutine(src2, body, null, 2));
                    found2 = true;
                }
                return jsonResponse(stateJson().put("saved", found2));
            }
            if (session.getMethod() == Method.POST && route.equals("/api/layout")) {
                return applyLayoutOp(readParams(session));
            }

            if (session.getMethod() == Method.POST && route.equals("/api/source/device")) {
                LinkedHashMap<String, String> body = readParams(session);
                AppEntry dev = null;
                for (AppEntry s : (Iterable<AppEntry>) AppTiles.sourceTiles()) {
                    // The same search as the source-name route, but the coroutine uses mode 0, and
                    // saved reports whether a source was found.
                    if (Objects.equals(s.packageName(), body.get("app"))) {
                        dev = s;
                        break;
                    }
                }
                TvSource src = dev != null ? dev.source : null;
                if (src != null) {
                    z3.C_2.u(z3.K_2.a(), new InputUpdateCoroutine(src, body, null, 0));
                }
                return jsonResponse(stateJson().put("saved", src != null));
            }
            if (session.getMethod() == Method.POST && route.equals("/api/source/pin")) {
                LinkedHashMap<String, String> body = readParams(session);
                String srcId = body.get("id");
                String id = srcId != null ? srcId : "";
                // The pin editor may be null, and then nothing is saved even for a known source.
                // The id must match a TvSource in tvSources.
                Function2 editor = AppTiles.sourcePinEditor();
                boolean found2 = false;
                for (TvSource s : (Iterable<TvSource>) AppTiles.tvSources()) {
                    if (Objects.equals(s.id, id)) {
                        found2 = true;
                        break;
                    }
                }
                if (found2 && editor != null) {
                    z3.C_2.u(z3.K_2.a(), new SuspendRunner(editor, id, body, null, 1));
                }
                return jsonResponse(stateJson().put("saved", found2 && editor != null));
            }
            if (session.getMethod() == Method.POST && route.equals("/api/folder/name")) {
                LinkedHashMap<String, String> body = readParams(session);
                String folderId = body.get("id");
                if (folderId == null) folderId = "";
                String candNameOpt = body.get("name");
                // Trimmed and cut to 24 characters.
                String name = x3.h_2.I0(x3.h_2.J0(candNameOpt != null ? candNameOpt : "").toString(), 24);
                Function2 editor = AppTiles.folderRenamer();
                boolean found2 = false;
                for (AppEntry src : (Iterable<AppEntry>) AppTiles.folderTiles()) {
                    Folder fld = src.folder;
                    if (Objects.equals(fld != null ? fld.id : null, folderId)) {
                        found2 = true;
                        break;
                    }
                }
                // A name that is empty after trimming is refused, and so is an unknown folder id
                // or a missing renamer. saved repeats the same three-part condition.
                if (found2 && name.length() > 0 && editor != null) {
                    z3.C_2.u(z3.K_2.a(), new SuspendRunner(editor, folderId, name, null, 2));
                }
                return jsonResponse(stateJson().put("saved", found2 && name.length() > 0 && editor != null));
            }

            // Answered for any method.
            if (route.equals("/api/library/all")) {
                return jsonResponse(libraryToJson());
            }

            // Only an app the home shows may be named here, and a library pick may name only an
            // icon that is on offer for it.
            if (session.getMethod() == Method.POST && route.equals("/api/icon/pick")) {
                LinkedHashMap<String, String> body = readParams(session);
                String appPkg = body.get("app");
                String appKey = appPkg != null ? appPkg : "";
                String kindStr = body.get("pick");
                // Only 'library' and 'own' are known picks. Any other value leaves kind null, and
                // the pick is refused.
                AppOrigin kind = "library".equals(kindStr) ? AppOrigin.Library : "own".equals(kindStr) ? AppOrigin.Own : null;
                String candIdOpt = body.get("choice");
                String choiceId = candIdOpt != null && candIdOpt.length() > 0 ? candIdOpt : null;
                String candFromOpt = body.get("from");
                // from counts only for a library pick, and only when it names a different app.
                // Naming the app itself is the same as not borrowing.
                String borrowedFrom = kind == AppOrigin.Library && candFromOpt != null && candFromOpt.length() > 0 && !candFromOpt.equals(appKey) ? candFromOpt : null;
                boolean accepted = false;
                // An own pick is accepted for any app the home shows. A borrowed pick needs an
                // explicit choice that the donor's list offers. A plain library pick needs the app
                // to have at least one choice, and if a choice is given, that exact one.
                if (isAllowedApp(appKey) && kind != null) {
                    if (kind != AppOrigin.Library) {
                        accepted = true;
                    } else if (borrowedFrom != null) {
                        if (choiceId != null) {
                            List offered = (List) IconCache2.packages.get(borrowedFrom);
                            if (offered == null) offered = Collections.emptyList();
                            for (Object p : offered) {
                                if (Objects.equals(((IconEntry) p).id, choiceId)) {
                                    accepted = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        for (IconEntry idx : (Iterable<IconEntry>) IconCache2.choicesFor(appKey)) {
                            if (choiceId == null || Objects.equals(idx.id, choiceId)) {
                                accepted = true;
                                break;
                            }
                        }
                    }
                }
                if (accepted && borrowedFrom != null) {
                    // The donor entry is looked up again in the same list that made the pick
                    // acceptable, so that it can be downloaded.
                    List packs = (List) IconCache2.packages.get(borrowedFrom);
                    if (packs == null) packs = Collections.emptyList();
                    IconEntry chosen = null;
                    for (Object p : packs) {
                        if (Objects.equals(((IconEntry) p).id, choiceId)) {
                            chosen = (IconEntry) p;
                            break;
                        }
                    }
                    if (chosen == null) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    // An icon borrowed from another app has to be downloaded before it is applied.
                    if (!IconCache2.download(chosen)) {
                        return jsonResponse(stateJson().put("saved", false));
                    }
                }
                if (accepted) {
                    // The custom icon file is deleted first, so any accepted pick, own pick
                    // included, replaces an uploaded icon. The selection is stored next, and
                    // UpdateCheckTask runs after that.
                    IconCache.fileFor(appKey).delete();
                    IconCache2.select(appKey, kind, choiceId, borrowedFrom);
                    z3.C_2.u(z3.K_2.a(), new UpdateCheckTask());
                }
                return jsonResponse(stateJson().put("saved", accepted));
            }

            if (session.getMethod() == Method.POST && route.equals("/api/icon/reset")) {
                String resetPkg = readParams(session).get("app");
                String app = resetPkg != null ? resetPkg : "";
                // Reset deletes only the custom icon file, and only for an app the home shows. The
                // library selection is not touched here.
                if (isAllowedApp(app)) {
                    IconCache.fileFor(app).delete();
                    dispatch(new J.d_2(12));
                }
                return jsonResponse(stateJson());
            }
            if (session.getMethod() == Method.POST && route.equals("/api/weather/city")) {
                String weatherPlaceOpt = readParams(session).get("name");
                String name = weatherPlaceOpt != null ? weatherPlaceOpt : "";
                // When x3.h_2.u0 holds for the name, the lookup is skipped and found is false.
                // Otherwise the Boolean returned by the lookup is the answer.
                boolean found = !x3.h_2.u0(name)
                        && (Boolean) z3.C_2.u(z3.K_2.a(), app.wallpaper.BackgroundRefreshJobNames.BackgroundRefreshJob(name, null, 2));
                return jsonResponse(stateJson().put("found", found));
            }
            if (session.getMethod() == Method.POST && route.equals("/api/weather/auto")) {
                dispatch(new J.d_2(13));
                return jsonResponse(stateJson());
            }

            // Every route not matched above ends here, including a GET to a POST-only path.
            return newFixedLengthResponse(Status.NOT_FOUND, "text/plain; charset=utf-8", "Not found");
        } catch (Throwable th) {
            // Any throwable, including body-parsing and JSON errors, is logged and turned into a
            // plain-text 500, so no exception leaves serve.
            Log.w("AerialPhone", "request failed", th);
            return newFixedLengthResponse(Status.INTERNAL_ERROR, "text/plain; charset=utf-8", "error");
        }
    }

    /** Saves the first non-empty uploaded file as the app's own icon. */
    public final Response saveCustomIcon(IHTTPSession session) throws ResponseException, IOException, JSONException {
        // The size is checked from the header before parseBody, so an oversized body is never
        // parsed. Because that body is left unread, the reply closes the connection.
        if (isTooLarge(session)) {
            Response tooLarge = newFixedLengthResponse(Status.BAD_REQUEST, "text/plain; charset=utf-8", "too large");
            tooLarge.addHeader("connection", "close");
            return tooLarge;
        }
        HashMap files = new HashMap<>();
        session.parseBody(files);
        // For multipart bodies, the app field is in the parameters only after parseBody has run.
        List appParam = (List) session.getParameters().get("app");
        String appVal = appParam != null ? (String) a3.p_2.r0(appParam) : null;
        String app = appVal != null ? appVal : "";
        if (!isAllowedApp(app)) {
            return newFixedLengthResponse(Status.BAD_REQUEST, "text/plain; charset=utf-8", "unknown app");
        }
        File file = null;
        // The map holds temp-file paths. HashMap order decides which non-empty file counts as
        // first, not the order of the fields in the form.
        for (String token : (Collection<String>) files.values()) {
            File candidate = new File(token);
            if (candidate.exists() && candidate.length() > 0L) {
                file = candidate;
                break;
            }
        }
        if (file == null) {
            return newFixedLengthResponse(Status.BAD_REQUEST, "text/plain; charset=utf-8", "no picture");
        }
        boolean saved;
        try (FileInputStream in = new FileInputStream(file)) {
            // The stream is closed when the try ends, even if save throws. J.d_2 code 10 is
            // dispatched only after a successful save.
            saved = IconCache.save(app, in, context.getCacheDir());
        }
        if (saved) dispatch(new J.d_2(10));
        return jsonResponse(stateJson().put("saved", saved));
    }

    /** Missing fields keep the current values; turning the mode on needs at least one allowed app. */
    public final Response saveKidsConfig(LinkedHashMap<String, String> form) throws JSONException {
        // Each of the six rule fields falls back to its stored value. For example, a form that
        // sends only weekday=90 keeps the stored weekend, start, end and break values.
        RestrictedRules kept = KidsRestrictions.rules();
        RestrictedRules rules = new RestrictedRules(
                intParam(form, "weekday", kept.weekdayMinutes),
                intParam(form, "weekend", kept.weekendMinutes),
                intParam(form, "start", kept.startMinute),
                intParam(form, "end", kept.endMinute),
                intParam(form, "breakEvery", kept.breakEvery),
                intParam(form, "breakMinutes", kept.breakMinutes));

        // Only keys of apps offered as candidates are kept; others are dropped.
        HashSet<String> shown = new HashSet<>();
        // hiddenFolders is the same list that stateJson sends as the kids candidates, so only keys
        // the page was offered can be stored.
        for (AppEntry e : (Iterable<AppEntry>) AppTiles.hiddenFolders) shown.add(e.key);
        String allowedRaw = form.get("allowed");
        List allowed;
        if (allowedRaw != null) {
            ArrayList<String> trimmed = new ArrayList<>();
            // The allowed field holds one key per line. Each line goes through x3.h_2.J0 and is
            // kept only if it names a candidate.
            for (Object line : (Iterable<?>) x3.h_2.B0(allowedRaw, new char[]{'\n'}, 6)) {
                trimmed.add(x3.h_2.J0((String) line).toString());
            }
            ArrayList<String> known = new ArrayList<>();
            for (String line : trimmed) {
                if (shown.contains(line)) known.add(line);
            }
            // An empty allowed field yields an empty list, which together with enabled makes the
            // save fail. Leaving the field out keeps the stored list.
            allowed = a3.p_2.n0(known);
        } else {
            allowed = KidsRestrictions.allowedApps();
        }

        String candEnabledOpt = form.get("enabled");
        // '1' enables the mode, any other sent value disables it, and leaving the field out keeps
        // the current flag.
        boolean enabled = candEnabledOpt != null ? candEnabledOpt.equals("1") : KidsRestrictions.isEnabled();
        String kindRaw = form.get("kind");
        RestrictionKind kind = kindRaw != null
                ? OptionParser.parseKind(kindRaw)
                : KidsRestrictions.kind();

        // Validation comes before dispatch, so a refused form changes nothing.
        // RestrictedRules.isValid decides which values are in range.
        if (!rules.isValid() || (enabled && allowed.isEmpty())) {
            return jsonResponse(stateJson().put("saved", false));
        }
        // KidsConfigApply also gets the raw form, alongside the parsed kind, rules, allowed list
        // and flag.
        dispatch(new KidsConfigApply(kind, form, rules, allowed, enabled));
        return jsonResponse(stateJson().put("saved", true));
    }

    /** Applies one layout operation to tiles that are on the home, in a folder or hidden. */
    public final Response applyLayoutOp(LinkedHashMap<String, String> q) throws JSONException {
        LayoutOwner store = (LayoutOwner) AppTiles.state;
        // Nothing changes while AppTiles.state is null. stateJson reports the same condition as
        // layout.ready being false.
        if (store == null) {
            return jsonResponse(stateJson().put("saved", false));
        }
        String candKeyOpt = q.get("key");
        String key = candKeyOpt != null ? candKeyOpt : "";
        String candTargetOpt = q.get("target");
        String target = candTargetOpt != null ? candTargetOpt : "";
        String candFolderOpt = q.get("folder");
        String fid = candFolderOpt != null ? candFolderOpt : "";

        // Keys are gathered from hiddenShortcuts, from every list in missingArt and from
        // fallbackArt. stateJson sends these as the home rows, the folder contents and the hidden
        // rows, and only keys from this set may be moved, hidden or filed.
        ArrayList allEntries = a3.p_2.B0(
                a3.p_2.B0((Collection) AppTiles.hiddenShortcuts, a3.q_2.i0((Iterable) ((Map) AppTiles.missingArt).values())),
                (Iterable) AppTiles.fallbackArt);
        ArrayList<String> keys = new ArrayList<>();
        for (Object e : allEntries) keys.add(((AppEntry) e).key);
        Set shown = a3.p_2.N0(keys);

        // At most one event is built. Unknown ops, and keys outside the set, leave it null.
        o3.a_2 event = null;
        String op = q.get("op");
        if (op != null) {
            switch (op) {
                case "move": {
                    // move and movein differ only in the LayoutMove mode, 0 or 1. Both need the
                    // key and the target to be in the set.
                    if (shown.contains(key) && shown.contains(target)) {
                        event = new LayoutMove(store, key, target, 0);
                    }
                    break;
                }
                case "movein": {
                    if (shown.contains(key) && shown.contains(target)) {
                        event = new LayoutMove(store, key, target, 1);
                    }
                    break;
                }
                case "hide": {
                    if (shown.contains(key)) event = new LayoutEdit(store, key, 0);
                    break;
                }
                case "unhide": {
                    // Unhiding is refused while the layout is locked, which matches stateJson
                    // leaving the hidden list empty in that state.
                    if (shown.contains(key) && !AppSettings.isLocked())
                        event = new LayoutEdit(store, key, 1);
                    break;
                }
                case "folder": {
                    // A folder tile cannot be put into a folder. The folder id is passed on
                    // exactly as it was sent.
                    if (shown.contains(key) && !key.startsWith("folder:"))
                        event = new LayoutMove(store, key, fid, 2);
                    break;
                }
                case "unfolder": {
                    if (shown.contains(key)) event = new LayoutEdit(store, key, 2);
                    break;
                }
                case "ungroup": {
                    // ungroup checks the folder id against the keys of missingArt, not against the
                    // tile key set.
                    if (((Map) AppTiles.missingArt).containsKey(fid)) event = new LayoutEdit(store, fid, 3);
                    break;
                }
                default:
                    break;
            }
        }
        if (event != null) {
            // saved reports only whether an event was built and handed on, not what happened when
            // it ran.
            z3.C_2.u(E3.n_2.a, new CacheClearCoroutine(event, null, 0));
        }
        return jsonResponse(stateJson().put("saved", event != null));
    }

    public final String indexHtml() throws IOException {
        // The page is read whole from the app's assets on every request, and the try closes the
        // reader and the asset stream.
        InputStream open = context.getAssets().open("web/index.html");
        String page;
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open, StandardCharsets.UTF_8), 8192)) {
            page = k.z_2.B(bufferedReader);
        }
        // The TV's model names the page.
        String model = Build.MODEL;
        // Every '{{DEVICE}}' placeholder is replaced, with the model's underscores shown as
        // spaces; for example, the model 'AB_12' appears as 'AB 12'.
        return page.replace("{{DEVICE}}", model.replace("_", " "));
    }

    /**
     * Checks a PIN. Five wrong ones in a row stop all checks for a minute; a right one resets the
     * count.
     */
    public final synchronized boolean checkPin(String pin) {
        // elapsedRealtime keeps counting through deep sleep and ignores changes to the clock, so
        // the lockout lasts a full minute of real time.
        long now = SystemClock.elapsedRealtime();
        // A null or empty PIN, or any PIN sent during a lockout, returns false without counting as
        // a failure.
        if (pin != null && pin.length() != 0 && now >= pinLockUntil) {
            // While no hash is stored nothing can match, so every non-empty PIN counts as a
            // failure.
            if (AppSettings.pinHash != null && Objects.equals(AppSettings.hashPin(pin), AppSettings.pinHash)) {
                pinFailures = 0;
                return true;
            }
            // synchronized keeps two requests from both reading the same count. Example: with 4
            // failures, a fifth wrong PIN at time T resets the count to 0 and refuses every PIN
            // until T plus 60000 ms, after which counting starts again from 0.
            pinFailures++;
            if (pinFailures >= 5) {
                pinFailures = 0;
                pinLockUntil = now + 60000L;
            }
        }
        return false;
    }

    public final JSONObject stateJson() throws JSONException {
        JSONArray outCatalog = new JSONArray();
        // Every wallpaper in the catalog is listed with its kind in lower case. A null caption is
        // sent as an empty string.
        String selected = WallpaperController.selectedId();
        for (Wallpaper wp : (Iterable<Wallpaper>) WallpaperController.catalog()) {
            outCatalog.put(new JSONObject()
                    .put("id", wp.id)
                    .put("kind", wp.kind.name().toLowerCase(Locale.ROOT))
                    .put("title", wp.title)
                    .put("caption", wp.caption != null ? wp.caption : ""));
        }
        JSONObject root = new JSONObject()
                .put("selected", selected)
                .put("latestDaily", "daily:latest")
                .put("rotatePhotos", "photos:rotate");
        root.put("screensaver", WallpaperController.screensaverMode().key)
                .put("canSleep", HomeGuardService.instance != null
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                .put("screensaverFollows", WallpaperController.modeOverride.getValue() == null);
        JSONArray clips = new JSONArray();
        for (ScreensaverVideo clip : (Iterable<ScreensaverVideo>) ScreensaverVideoStore.INSTANCE.listVideos(context)) {
            clips.put(new JSONObject().put("id", clip.id).put("name", clip.name));
        }
        root.put("videos", clips)
                .put("videoRoom", ScreensaverVideoStore.INSTANCE.availableBytes(context, 0L));
        root.put("focusStyle", AppSettings.focusStyle().key);
        long now = System.currentTimeMillis();
        JSONObject kids = new JSONObject()
                .put("enabled", KidsRestrictions.isEnabled())
                .put("active", KidsRestrictions.isActive())
                .put("kind", KidsRestrictions.kind().key)
                .put("pinSet", AppSettings.isPinSet())
                .put("pinArrows", ((Boolean) AppSettings.pinArrows.getValue()).booleanValue())
                .put("usedMin", KidsRestrictions.usage().usedMillis / 60000L)
                .put("limitMin", KidsRestrictions.limitMinutes(now));
        long allowUntil = KidsRestrictions.usage().allowUntil;
        // An allowance that has already passed is sent as 0.
        kids.put("allowUntil", allowUntil > now ? allowUntil : 0L);
        LockState lock = KidsRestrictions.lock();
        String lockName;
        // BreakLock is tested by type, while the day and late locks are compared with their
        // singletons. Any other state, including no lock, gives an empty name.
        if (lock instanceof BreakLock) {
            lockName = "break";
        } else if (Objects.equals(lock, DayLock.INSTANCE)) {
            lockName = "day";
        } else if (Objects.equals(lock, LateLock.INSTANCE)) {
            lockName = "late";
        } else {
            lockName = "";
        }
        JSONArray candidates = new JSONArray();
        // candidates are exactly the apps that saveKidsConfig accepts into allowed. source marks
        // the entries that are source tiles.
        for (AppEntry e : (Iterable<AppEntry>) AppTiles.hiddenFolders) {
            candidates.put(new JSONObject()
                    .put("key", e.key)
                    .put("label", e.label)
                    .put("source", e.source != null));
        }
        kids.put("lock", lockName)
                .put("startMinute", KidsRestrictions.rules().startMinute)
                .put("endMinute", KidsRestrictions.rules().endMinute)
                .put("blockOthers", KidsRestrictions.blocksOthers())
                .put("guard", HomeGuardUtilKt.guardActive())
                .put("weekdayMinutes", KidsRestrictions.rules().weekdayMinutes)
                .put("weekendMinutes", KidsRestrictions.rules().weekendMinutes)
                .put("breakEvery", KidsRestrictions.rules().breakEvery)
                .put("breakMinutes", KidsRestrictions.rules().breakMinutes)
                .put("allowed", new JSONArray(KidsRestrictions.allowedApps()))
                .put("candidates", candidates);
        root.put("kids", kids);
        root.put("wallpaperAlwaysMoves", ((Boolean) AppSettings.wallpaperAlwaysMoves.getValue()).booleanValue());
        root.put("showWeather", AppSettings.showWeather());
        root.put("screensaverClock", AppSettings.screensaverClock());
        root.put("screensaverCaption", AppSettings.screensaverCaption());
        root.put("wallpapers", outCatalog);
        JSONArray appsJson = new JSONArray();
        // Each app is paired with its custom name when one is set, or else its label, and the
        // pairs are sorted with LabelOrder before output.
        ArrayList<Pair> labelled = new ArrayList<>();
        for (AppEntry e : (Iterable<AppEntry>) AppTiles.loadedShortcuts) {
            String displayName = (String) ((Map) AppNames.customNames.getValue()).get(e.key);
            if (displayName == null) displayName = e.label;
            labelled.add(new Pair(e, displayName));
        }
        Iterable sorted = a3.p_2.F0(labelled, new LabelOrder(0));
        // Source tiles come first in apps, ahead of the sorted apps, and entries of pinnedFolders
        // without a source are skipped. Each label falls back from the look's name to its device
        // label and then to the port.
        for (AppEntry src : (Iterable<AppEntry>) AppTiles.pinnedFolders) {
            TvSource tvSource = src.source;
            if (tvSource == null) continue;
            SourceLook look = SourceLookStore.lookFor(tvSource.id);
            String label;
            if (look != null) {
                label = look.name;
                if (label == null) {
                    ArtSpec art = look.device;
                    label = art != null ? context.getString(art.labelRes) : null;
                }
                if (label == null) label = tvSource.port;
            } else {
                label = tvSource.port;
            }
            appsJson.put(new JSONObject()
                    .put("key", src.key)
                    .put("label", label)
                    .put("default", tvSource.port)
                    .put("custom", IconCache.hasCustom(src.key))
                    .put("stamp", IconCache.stamp(src.key))
                    .put("source", true)
                    .put("port", tvSource.port)
                    .put("name", look != null && look.name != null ? look.name : "")
                    .put("device", look != null && look.device != null && look.device.key != null ? look.device.key : "")
                    .put("look", look != null ? look.hashCode() : 0));
        }
        for (Object item : sorted) {
            Pair pair = (Pair) item;
            AppEntry e = (AppEntry) pair.getFirst();
            String displayLabel = (String) pair.getSecond();
            String icon;
            // The icon kind is chosen in order: an uploaded custom icon first, then a library icon
            // when one is selected and the tile uses library icons, and otherwise the app's own.
            if (IconCache.hasCustom(e.key)) {
                icon = "custom";
            } else if (IconCache2.selectedFor(e.key) != null && AppTiles.usesLibraryIcon(e.key)) {
                icon = "library";
            } else {
                icon = "own";
            }
            String naming = (String) ((Map) AppNames.customNames.getValue()).get(e.key);
            String customLabel = naming != null ? naming : "";
            JSONObject app = new JSONObject()
                    .put("key", e.key)
                    .put("label", displayLabel)
                    .put("default", e.label)
                    .put("name", customLabel)
                    .put("custom", IconCache.hasCustom(e.key))
                    .put("library", IconCache2.selectedFor(e.key) != null)
                    .put("icon", icon);
            String pkg = e.key;
            boolean libraryOn = icon.equals("library");
            JSONArray choices = new JSONArray();
            IconEntry selectedEntry = IconCache2.selectedFor(pkg);
            String onId = selectedEntry != null ? selectedEntry.id : null;
            Pair borrowed = IconCache2.borrowedFor(pkg);
            // on marks the app's own selected choice, and only when no borrowed icon is in use.
            for (IconEntry it : (Iterable<IconEntry>) IconCache2.choicesFor(pkg)) {
                JSONObject by = IconCache2.creditsJson.optJSONObject(it.author);
                if (by == null) by = new JSONObject();
                choices.put(new JSONObject().put("id", it.id)
                        .put("by", by)
                        .put("on", libraryOn && borrowed == null && it.id.equals(onId)));
            }
            if (borrowed != null) {
                String fromPkg = (String) borrowed.getFirst();
                IconEntry donor = (IconEntry) borrowed.getSecond();
                // A borrowed choice is listed only while its file can be found under this app's
                // key.
                if (IconCache2.findIconFile(pkg, donor.id) != null) {
                    JSONObject by = IconCache2.creditsJson.optJSONObject(donor.author);
                    if (by == null) by = new JSONObject();
                    choices.put(new JSONObject()
                            .put("id", donor.id)
                            .put("from", fromPkg)
                            .put("by", by)
                            .put("on", libraryOn && donor.id.equals(onId)));
                }
            }
            // The icon kind is part of the stamp, so a change of kind alone still counts as a change.
            long iconStamp = IconCache.stamp(e.key);
            // Example: stamps 3 and 4 with the icon kind 'own' give 7 plus the hashCode of 'own'.
            appsJson.put(app
                    .put("choices", choices)
                    .put("stamp", IconCache2.stamp(e.key) + iconStamp + icon.hashCode()));
        }
        root.put("apps", appsJson);
        JSONObject folderJson = new JSONObject();
        // folders maps each folder id to its apps, in the form appToJson gives them.
        for (Object item : ((Map) AppTiles.missingArt).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String fid = (String) entry.getKey();
            JSONArray arr = new JSONArray();
            for (AppEntry fapp : (Iterable<AppEntry>) entry.getValue()) {
                arr.put(appToJson(fapp));
            }
            folderJson.put(fid, arr);
        }

        boolean locked = AppSettings.isLocked();
        JSONObject layout = new JSONObject();
        JSONArray homeRows = new JSONArray();
        for (AppEntry t : (Iterable<AppEntry>) AppTiles.hiddenShortcuts) {
            homeRows.put(appToJson(t));
        }
        layout.put("home", homeRows).put("folders", folderJson);
        JSONArray hiddenRows = new JSONArray();
        if (!locked) {
            // Hidden tiles are listed only while the layout is not locked.
            for (AppEntry t : (Iterable<AppEntry>) AppTiles.fallbackArt) {
                hiddenRows.put(appToJson(t));
            }
        }
        layout.put("hidden", hiddenRows);
        // hiddenCount is sent even while the layout is locked, so the page can show how many tiles
        // are hidden without listing them.
        layout.put("hiddenCount", ((List) AppTiles.fallbackArt).size());
        layout.put("columns", AppSettings.homeColumns())
                .put("locked", locked)
                .put("ready", AppTiles.state != null);
        root.put("layout", layout);
        JSONArray devices = new JSONArray();
        // Every ArtSpec is listed with its localised label.
        java.util.Iterator specs = ArtSpec.entries.iterator();
        while (specs.hasNext()) {
            ArtSpec spec = (ArtSpec) specs.next();
            devices.put(new JSONObject()
                    .put("key", spec.key)
                    .put("label", context.getString(spec.labelRes)));
        }
        root.put("devices", devices);
        JSONArray inputs = new JSONArray();
        // Each pinned source is listed. Its name is the look's name or its device label, or else
        // empty, unlike the apps list, which falls back to the port.
        for (TvSource t : (Iterable<TvSource>) AppTiles.pinnedShortcuts) {
            SourceLook look = SourceLookStore.lookFor(t.id);
            JSONObject input = new JSONObject()
                    .put("id", t.id)
                    .put("port", t.port)
                    .put("device", t.device != null ? t.device : "");
            String labelStr;
            if (look != null) {
                labelStr = look.name;
                if (labelStr == null) {
                    labelStr = look.device != null ? context.getString(look.device.labelRes) : null;
                }
                if (labelStr == null) labelStr = "";
            } else {
                labelStr = "";
            }
            inputs.put(input
                    .put("name", labelStr)
                    .put("pinned", AppSettings.pinnedSources().contains(t.id)));
        }
        root.put("inputs", inputs);
        JSONArray fl = new JSONArray();
        // Tiles without a folder are skipped. count is the number of apps in the folder, and stamp
        // is the art's hashCode.
        for (AppEntry t : (Iterable<AppEntry>) AppTiles.loadedFolders) {
            Folder f = t.folder;
            if (f == null) continue;
            fl.put(new JSONObject().put("id", f.id)
                    .put("key", t.key)
                    .put("name", f.name)
                    .put("count", f.apps.size())
                    .put("stamp", t.art.hashCode()));
        }
        root.put("folders", fl);

        JSONObject weather = new JSONObject();
        // A null place is sent as an empty string. Temperature, kind and day are sent only when a
        // reading exists.
        String place = WeatherRepository.place.getValue();
        weather.put("place", place == null ? "" : place);
        weather.put("chosen", WeatherRepository.placeChosen.getValue().booleanValue());
        WeatherData current = WeatherRepository.current.getValue();
        if (current != null) {
            weather.put("celsius", current.celsius);
            weather.put("kind", current.kind.name().toLowerCase(Locale.ROOT));
            weather.put("day", current.daytime);
        }
        root.put("weather", weather);

        return root;
    }

    /**
     * A tile as a picture. Unless the tile's own art is asked for, an app shows its custom icon or
     * its library icon first; otherwise its art is drawn.
     */
    public final Response appIconImage(String key, boolean ownArt) {
        // The tile is looked for in pinnedFolders, then loadedShortcuts, then loadedFolders, and
        // the first equal key wins. An unknown key gives a 404 with an empty body.
        ArrayList allTiles = a3.p_2.B0(
                a3.p_2.B0((Collection) AppTiles.pinnedFolders, (Iterable) AppTiles.loadedShortcuts),
                (Iterable) AppTiles.loadedFolders);
        AppEntry entry = null;
        for (Object tile : allTiles) {
            if (Objects.equals(((AppEntry) tile).key, key)) {
                entry = (AppEntry) tile;
                break;
            }
        }
        if (entry == null) {
            return newFixedLengthResponse(Status.NOT_FOUND, "text/plain; charset=utf-8", "");
        }
        boolean plainApp = entry.source == null && entry.folder == null;
        // librarySelected is false for sources, for folders and for own-art requests.
        boolean librarySelected = plainApp && !ownArt && IconCache2.selectedFor(key) != null;
        Bitmap bitmap = null;
        if (!ownArt && plainApp) {
            // An uploaded custom icon takes priority. The library file is used only when IconCache
            // has none, the tile uses library icons, and the file has been downloaded.
            bitmap = IconCache.load(key);
            if (bitmap == null && librarySelected && AppTiles.usesLibraryIcon(key)) {
                File file = IconCache2.isDownloaded(key) ? IconCache2.findIconFile(key, null) : null;
                if (file != null) {
                    bitmap = BitmapFactory.decodeFile(file.getPath());
                }
            }
        }
        if (bitmap == null) {
            AerialTile art;
            // When own art is asked for, or a library icon is selected but gave no bitmap, the
            // app's art is rebuilt. It comes from its category style or from the package manager,
            // not from entry.art.
            if (plainApp && (ownArt || librarySelected)) {
                Object built;
                try {
                    CategoryStyle override = (CategoryStyle) AppTiles.packageTypes.get(entry.key);
                    if (override != null) {
                        built = ArtRenderer.artFromGlyph(override.gradientStart, override.gradientEnd, override.icon);
                    } else {
                        PackageManager packageManager = context.getPackageManager();
                        ActivityInfo activityInfo = packageManager.getActivityInfo(entry.component, 0);
                        built = AppTiles.artOf(packageManager, activityInfo,
                                AppTiles.bannerOf(packageManager, activityInfo, entry.leanback),
                                AppArtLookup.forPackage(packageManager, entry.key));
                    }
                } catch (Throwable e) {
                    // Any failure while rebuilding, such as getActivityInfo throwing for a package
                    // that is gone, falls back to entry.art.
                    built = null;
                }
                art = (AerialTile) built;
                if (art == null) art = entry.art;
            } else {
                art = entry.art;
            }
            bitmap = ArtRenderer.render(art);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bitmap is recycled once it is compressed, since the bytes already hold the JPEG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        bitmap.recycle();
        byte[] bytes = out.toByteArray();
        Response r = newFixedLengthResponse(Status.OK, "image/jpeg", new ByteArrayInputStream(bytes), bytes.length);
        // no-store is used here, unlike thumbnails and library pictures, which may be kept for 600
        // seconds.
        r.addHeader("Cache-Control", "no-store");
        return r;
    }

    /** Imports every non-empty uploaded file as a photo and reports how many were taken. */
    public final Response uploadPhotos(IHTTPSession session) throws ResponseException, IOException, JSONException {
        // The same declared-size check and connection close as saveCustomIcon, applied before
        // anything is parsed.
        if (isTooLarge(session)) {
            Response tooLarge = newFixedLengthResponse(Status.BAD_REQUEST, "text/plain; charset=utf-8", "too large");
            tooLarge.addHeader("connection", "close");
            return tooLarge;
        }
        HashMap files = new HashMap<>();
        session.parseBody(files);
        int added = 0;
        // Each temp file is imported on its own, and an import that returns null is not counted.
        // Example: three files, one of them empty and one whose import fails, give added 1.
        for (String token : (Collection<String>) files.values()) {
            File file = new File(token);
            if (file.exists() && file.length() > 0L) {
                String imported;
                try (FileInputStream in = new FileInputStream(file)) {
                    // The stream stays open until the import returns and is closed when the try
                    // ends.
                    imported = (String) z3.C_2.u(E3.n_2.a, new BitmapSaveTask(in, null, 2));
                }
                if (imported != null) {
                    added++;
                }
            }
        }
        return jsonResponse(stateJson().put("added", added));
    }

    /**
     * Streams the raw request body into a part file and imports it as a screensaver video. Only a
     * declared length that fits the free room, with a name the store accepts, is read.
     */
    public final Response uploadVideo(IHTTPSession session) throws JSONException {
        // The body is never parsed here, so the name is taken from the query string, and the
        // length is taken only from the header.
        String header = session.getHeaders().get("content-length");
        Long declared = header != null ? x3.o_2.j0(header) : null;
        long remaining = declared != null ? declared : 0L;
        List nameParam = (List) session.getParameters().get("name");
        String nameVal = nameParam != null ? (String) a3.p_2.r0(nameParam) : null;
        String name = nameVal != null ? nameVal : "";
        ScreensaverVideoStore store = ScreensaverVideoStore.INSTANCE;
        InputStream body = session.getInputStream();
        Context ctx = context;
        ScreensaverVideo video = null;
        // Example: a declared 10 MB with 50 MB free and a name that formatOf accepts is read. A
        // zero or missing length, too little room, or an unknown format skips reading altogether.
        if (remaining > 0L && remaining <= store.availableBytes(ctx, 0L) && ScreensaverVideoStore.formatOf(name) != null) {
            File dir = ScreensaverVideoStore.videoDir(ctx);
            // A random part name keeps two uploads from writing to the same file.
            String partName = "import-" + UUID.randomUUID().toString().replace("-", "") + ".part";
            File part = new File(dir, partName);
            try {
                try (FileOutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[262144];
                    while (remaining > 0L) {
                        // No read goes past the declared length, so any bytes after it stay
                        // unread. A read of -1 ends the loop early and leaves remaining above 0.
                        int read = body.read(buffer, 0, (int) Math.min(262144, remaining));
                        if (read < 0) {
                            break;
                        }
                        out.write(buffer, 0, read);
                        remaining -= read;
                    }
                }
                // A body that ended before its declared length is not imported.
                if (remaining <= 0L) {
                    video = store.importVideo(ctx, part, name);
                }
            } catch (IOException e) {
                Log.w("AerialVideos", "screensaver video upload broke off", e);
            } finally {
                // The part file is deleted whatever happens, so it never stays behind. If
                // importVideo has already moved it, delete simply returns false.
                part.delete();
            }
        }
        boolean saved = video != null;
        if (saved) {
            dispatch(new J.d_2(9));
        }
        Response response = jsonResponse(stateJson().put("saved", saved));
        // A failed upload may leave bytes of the body unread, so the connection is closed. A
        // success has read the whole declared length, so the connection can stay open.
        if (!saved) {
            response.addHeader("connection", "close");
        }
        return response;
    }
}
