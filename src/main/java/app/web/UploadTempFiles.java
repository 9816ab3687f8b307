package app.web;

import fi.iki.elonen.NanoHTTPD;

/**
 * Where the phone page's uploads (PhoneWebHandler: photos, icons) are spooled while NanoHTTPD parses
 * a multipart body: one temp file manager per request, files in java.io.tmpdir, removed when the
 * request ends.
 */
public final class UploadTempFiles implements NanoHTTPD.TempFileManagerFactory {
    @Override
    public NanoHTTPD.TempFileManager create() {
        return new NanoHTTPD.DefaultTempFileManager();
    }
}
