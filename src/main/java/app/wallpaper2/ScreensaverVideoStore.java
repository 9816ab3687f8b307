/*
 * Keeps imported screensaver videos under screensaver-videos in app storage, one directory per
 * video, named by a 32-character lower-case hex id and holding video.mp4 and an info.json with the
 * display name. importVideo clears stale staging directories, checks size against availableBytes,
 * cleans the name with sanitizeName, confirms a video stream, then builds the entry in an
 * "import-" directory and renames it into place. listVideos rebuilds ScreensaverVideo values from
 * directories matching idPattern, and deleteVideo removes one by id. The synchronized methods
 * share one monitor, so imports, listings and deletes on the same store do not interleave.
 */
package app.wallpaper2;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.Result.Failure;
import kotlin.text.Regex;
import kotlin.collections.IntIterator;

public final class ScreensaverVideoStore {
    /**
     * The shared store; its synchronized methods lock on this object, and instance at the end of
     * the class refers to it as well.
     */
    public static final ScreensaverVideoStore INSTANCE = new ScreensaverVideoStore();
    /**
     * Exactly 32 characters from 0-9 and a-f, matched against the whole name; an "import-" staging
     * name never matches, so listVideos skips it and deleteVideo refuses it.
     */
    public static final Regex idPattern = new Regex("[a-f0-9]{32}");
    /**
     * Upper bound in bytes on what availableBytes reports, however much space is free.
     */
    public static final long storageCap = 2000000000;

    /**
     * Called on every access, so the directory is recreated if it was removed; the mkdirs result
     * is not checked.
     */
    public static File videoDir(Context context) {
        File file = new File(context.getFilesDir(), "screensaver-videos");
        file.mkdirs();
        return file;
    }

    /**
     * Second check used when metadata does not confirm a video: opens the file with MediaExtractor
     * and reports true at the first track whose "mime" string passes the x3.o_2.g0 check against
     * "video/", stopping the scan there.
     */
    public static boolean hasVideoTrack(File file) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        boolean found = false;
        try {
            mediaExtractor.setDataSource(file.getAbsolutePath());
            Iterable trackIndices = j1.g_2.Y(0, mediaExtractor.getTrackCount());
            if (!(trackIndices instanceof Collection) || !((Collection) trackIndices).isEmpty()) {
                Iterator it = trackIndices.iterator();
                while (it.hasNext()) {
                    String mime = mediaExtractor.getTrackFormat(((IntIterator) it).nextInt()).getString("mime");
                    if (mime != null && x3.o_2.g0(mime, "video/")) {
                        found = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // An unreadable file counts as having no video track
        } catch (Throwable error) {
            // Errors that are not Exceptions still release the extractor before being rethrown; a
            // failure inside release goes to P.f_2.t and does not replace the original error.
            try {
                mediaExtractor.release();
            } catch (Throwable releaseError) {
                P.f_2.t(releaseError);
            }
            throw error;
        }
        // The normal path and the Exception path both end here, so the extractor is released once
        // on each.
        try {
            mediaExtractor.release();
        } catch (Throwable releaseError) {
            P.f_2.t(releaseError);
        }
        return found;
    }

    /**
     * Returns the display name to store for an upload, or null when the name is refused; the path
     * part is cut with x3.h_2.E0 on '/' and then on '\\', and the dot position comes from
     * x3.h_2.v0.
     */
    public static String sanitizeName(String fileName) {
        int min;
        String substringAfterLast = x3.h_2.E0(fileName, '/', fileName);
        String baseName = x3.h_2.E0(substringAfterLast, '\\', substringAfterLast);
        int lastIndexOf = x3.h_2.v0(baseName, '.');
        if (lastIndexOf <= 0) {
            return null;
        }
        // The extension runs from the dot to the end and keeps its original case; only the
        // membership test uses the lower-cased copy.
        String extension = baseName.substring(lastIndexOf);
        p3.j_2.d(extension, "substring(...)");
        Set allowedExtensions = a3.E_2.k0(new String[]{".mp4", ".mov"});
        String lowerCase = extension.toLowerCase(Locale.ROOT);
        p3.j_2.d(lowerCase, "toLowerCase(...)");
        if (!allowedExtensions.contains(lowerCase)) {
            return null;
        }
        // The stem may use at most 120 minus the extension length: for 200 letters plus ".mp4" the
        // dot is at 200 and the limit is 116, so 116 letters are kept and the result is 120 long,
        // while a shorter stem is kept whole.
        int maxLength = Math.min(lastIndexOf, 120 - extension.length());
        // Only a real cut, with the limit below the dot, can split a character, so the surrogate
        // check runs just then.
        if (1 > maxLength || maxLength >= lastIndexOf) {
            min = maxLength;
        } else {
            min = maxLength;
            // Do not cut a surrogate pair in half
            if (Character.isHighSurrogate(baseName.charAt(maxLength - 1))) {
                min = maxLength - 1;
            }
        }
        String stem = baseName.substring(0, min);
        p3.j_2.d(stem, "substring(...)");
        return stem.concat(extension);
    }

    /**
     * Takes over the given file: on success it is renamed, or handed to l3.k_2.c0, into the store,
     * and each refusal or caught Exception gives null instead of a video.
     */
    public final synchronized ScreensaverVideo importVideo(Context context, File file, String fileName) {
        p3.j_2.e(context, "context");
        File videoDir = videoDir(context);
        File[] listFiles = videoDir.listFiles();
        if (listFiles != null) {
            // Drop imports left unfinished for more than an hour
            ArrayList arrayList = new ArrayList();
            for (File entry : listFiles) {
                String name = entry.getName();
                p3.j_2.d(name, "getName(...)");
                // This cleanup runs before the size check, so stale staging space is gone before
                // availableBytes measures free space.
                if (x3.o_2.g0(name, "import-") && entry.lastModified() < System.currentTimeMillis() - 3600000) {
                    arrayList.add(entry);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                File stale = (File) it.next();
                p3.j_2.b(stale);
                l3.k_2.d0(stale);
            }
        }
        long length = file.length();
        // An empty file is refused, and so is one larger than the budget availableBytes computes
        // with this file's length passed in.
        if (length <= 0 || length > availableBytes(context, length)) {
            return null;
        }
        String sanitizeName = sanitizeName(fileName);
        if (sanitizeName == null) {
            return null;
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        boolean hasVideo;
        // hasVideo comes from metadata: key 17 must read "yes" and key 9 must yield a number above
        // zero, with a missing or unconvertible key 9 counting as 0.
        metadata: {
            try {
                mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                if (p3.j_2.a(mediaMetadataRetriever.extractMetadata(17), "yes")) {
                    String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                    Long duration;
                    long durationMs;
                    if (extractMetadata != null && (duration = x3.o_2.j0(extractMetadata)) != null) {
                        durationMs = duration;
                    } else {
                        durationMs = 0L;
                    }
                    hasVideo = durationMs > 0L;
                } else {
                    hasVideo = false;
                }
            } catch (Exception e) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Throwable releaseError) {
                    P.f_2.t(releaseError);
                }
                hasVideo = false;
                // Leaving the block here skips the release below, which this catch has already
                // done.
                break metadata;
            } catch (Throwable error) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Throwable releaseError) {
                    P.f_2.t(releaseError);
                }
                throw error;
            }
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable releaseError) {
                P.f_2.t(releaseError);
            }
        }
        // When metadata does not confirm a video, the track scan gets a second chance before the
        // file is refused and its size logged.
        if (!(hasVideo || hasVideoTrack(file))) {
            Log.w("AerialVideos", "screensaver video refused: no video track found in " + length + " bytes");
            return null;
        }
        String uuid = UUID.randomUUID().toString();
        p3.j_2.d(uuid, "toString(...)");
        // The dash-free id names both the staging and the final directory; it must match idPattern
        // for listVideos and deleteVideo to see the result.
        String replace = x3.o_2.e0(uuid, "-", "");
        File importDir = new File(videoDir, "import-" + replace);
        File targetDir = new File(videoDir, replace);
        // Any Exception in the steps below, including the two IllegalStateException checks, is
        // logged and turned into null.
        try {
            if (!importDir.mkdir()) {
                throw new IllegalStateException("Check failed.");
            }
            File videoFile = new File(importDir, "video.mp4");
            // A failed rename falls back to l3.k_2.c0 with the same target; the stored file is
            // always video.mp4, even for a ".mov" name, whose real extension stays in info.json.
            if (!file.renameTo(videoFile)) {
                l3.k_2.c0(file, videoFile, 6);
            }
            File infoFile = new File(importDir, "info.json");
            String jSONObject = new JSONObject().put("name", sanitizeName).toString();
            p3.j_2.d(jSONObject, "toString(...)");
            l3.k_2.h0(infoFile, jSONObject);
            // This rename publishes the finished directory in one step; before it, the entry sits
            // under an "import-" name that listVideos does not pick up.
            if (!importDir.renameTo(targetDir)) {
                throw new IllegalStateException("Check failed.");
            }
            return new ScreensaverVideo(replace, sanitizeName, new File(targetDir, "video.mp4"));
        } catch (Exception e) {
            Log.w("AerialVideos", "could not store a screensaver video", e);
            return null;
        } finally {
            // Runs on every exit, including success, when importDir has already been renamed away;
            // after a failure it passes the partial staging directory to l3.k_2.d0.
            l3.k_2.d0(importDir);
        }
    }

    /**
     * Returns the readable videos, ordered through a3.p_2.F0 with ItemComparator(1), which
     * compares ids; a null directory listing is treated as empty.
     */
    public final synchronized List listVideos(Context context) {
        ArrayList arrayList;
        p3.j_2.e(context, "context");
        File[] listFiles = videoDir(context).listFiles();
        if (listFiles == null) {
            listFiles = new File[0];
        }
        ArrayList directories = new ArrayList();
        for (File file : listFiles) {
            if (file.isDirectory()) {
                Regex pattern = idPattern;
                String name = file.getName();
                p3.j_2.d(name, "getName(...)");
                if (pattern.toPattern().matcher(name).matches()) {
                    directories.add(file);
                }
            }
        }
        arrayList = new ArrayList();
        Iterator it = directories.iterator();
        while (it.hasNext()) {
            Object result;
            File directory = (File) it.next();
            try {
                File videoFile = new File(directory, "video.mp4");
                // A directory is skipped when its video.mp4 is not a regular file or has zero
                // length.
                if (!videoFile.isFile() || videoFile.length() <= 0) {
                    videoFile = null;
                }
                if (videoFile == null) {
                    result = null;
                } else {
                    // Errors from reading info.json, parsing it, or a missing "name" key
                    // (JSONObject.getString throws) land in the catch below.
                    String info = l3.k_2.g0(new File(directory, "info.json"));
                    JSONObject jSONObject = new JSONObject(info);
                    String string = jSONObject.getString("name");
                    String name = directory.getName();
                    p3.j_2.d(name, "getName(...)");
                    p3.j_2.b(string);
                    result = new ScreensaverVideo(name, string, videoFile);
                }
            } catch (Throwable error) {
                result = P.f_2.t(error);
            }
            // A null result and a Result.Failure result are both left out of the list.
            ScreensaverVideo video = (ScreensaverVideo) (result instanceof Failure ? null : result);
            if (video != null) {
                arrayList.add(video);
            }
        }
        return a3.p_2.F0(arrayList, new ItemComparator(1));
    }

    /**
     * Returns true only when a directory with that id existed and l3.k_2.d0 reported true for it.
     */
    public final synchronized boolean deleteVideo(Context context, String id) {
        boolean deleted = false;
        p3.j_2.e(context, "context");
        // Names outside idPattern, such as staging names or ones with path separators, are refused
        // before any file is touched.
        if (!idPattern.toPattern().matcher(id).matches()) {
            return false;
        }
        File file = new File(videoDir(context), id);
        if (file.isDirectory() && l3.k_2.d0(file)) {
            deleted = true;
        }
        return deleted;
    }

    /**
     * Budget in bytes for one incoming file of the given size; the method is not synchronized
     * itself, but its listVideos call takes the store's monitor.
     */
    public final long availableBytes(Context context, long incoming) {
        p3.j_2.e(context, "context");
        List listVideos = listVideos(context);
        // 64 or more stored videos leave no budget at all.
        if (listVideos.size() >= 64) {
            return 0L;
        }
        Iterator it = listVideos.iterator();
        long stored = 0;
        while (it.hasNext()) {
            stored += ((ScreensaverVideo) it.next()).file.length();
        }
        // Free space is counted with the incoming file's size added to it.
        long usableSpace = videoDir(context).getUsableSpace() + incoming;
        // The budget is the smallest of three limits: stored plus new videos may use half of
        // free-plus-stored space, 1073741824 bytes must stay free, and storageCap is never passed.
        // With 1,500,000,000 free, 500,000,000 incoming and nothing stored, usable is
        // 2,000,000,000; half gives 1,000,000,000 and the reserve leaves 926,258,176, so
        // 926,258,176 is returned.
        long min = Math.min((usableSpace + stored) / 2 - stored, Math.min(usableSpace - 1073741824, storageCap));
        // A negative result, as when stored videos already take more than their half, becomes 0.
        if (min < 0) {
            return 0L;
        }
        return min;
    }

    /**
     * The video format a file name names, as its lower-case extension (".mp4" or ".mov"), or null
     * when sanitizeName would refuse the name (the phone page checks an upload's name with it).
     */
    public static String formatOf(String fileName) {
        String name = sanitizeName(fileName);
        if (name == null) {
            return null;
        }
        // sanitizeName leaves the checked extension at the end, so the last dot starts it, and
        // lower-casing turns ".MP4" into ".mp4".
        return name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT);
    }

    /** The one store under the name WallpaperLoader reads. */
    public static final ScreensaverVideoStore instance = INSTANCE;
}
