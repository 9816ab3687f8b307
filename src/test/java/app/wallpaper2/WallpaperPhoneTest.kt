package app.wallpaper2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Looper
import app.wallpaper.LambdaDispatcher
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/**
 * The wallpaper jobs the phone page reaches: photo import, thumbnails, selection, photo rotation,
 * video import, photo and video removal. The controller is process-wide, so each test has a sandbox of its own.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperPhoneTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var page: PhonePage
    private val base get() = page.base

    @Before
    fun startPage() {
        page = PhonePage("w")
    }

    @After
    fun stopPage() = page.stop()

    /**
     * Rotation shows the photo of the current period, the hour's photo on the local clock once the
     * period chosen is an hour, and the one left once that photo is removed.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.wall3"])
    fun rotatingPhotosShowsThePhotoOfTheCurrentPeriod() {
        repeat(3) { assertEquals(1, upload(jpeg()).getInt("added")) }
        post("/api/wallpaper", "id=photos:rotate".toByteArray())
        assertEquals("photos:rotate", WallpaperController.selectedId)
        val photos = WallpaperController.catalog.filter { it.kind == WallpaperKind.Photo }.map { it.id }.sorted()
        val expected = photos[WallpaperController.dayIndex().mod(3L).toInt()]
        val key = File(app.filesDir, "key")
        fun awaitKey(id: String) {
            val until = System.currentTimeMillis() + 10_000L
            while (!(key.isFile && key.readText().startsWith("$id|")) && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(key.readText(), key.readText().startsWith("$id|"))
        }
        awaitKey(expected)
        // An hour ahead of the clock's hour, or two: whichever puts another photo than the day's.
        fun hour(ahead: Int) = System.currentTimeMillis() / 3_600_000L + ahead
        val ahead = if (photos[hour(1).mod(3L).toInt()] != expected) 1 else 2
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("GMT+0$ahead:00"))
        try {
            LambdaDispatcher(6).invoke(60)
            awaitKey(photos[hour(ahead).mod(3L).toInt()])
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
        val shown = key.readText().substringBefore('|')
        // Removing the photo shown turns the rotation to the one left.
        post("/api/delete", "id=$shown".toByteArray())
        awaitKey((photos - shown)[WallpaperController.dayIndex().mod(2L).toInt()])
    }

    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.wall4"])
    fun anUploadedPhotoIsSelectedServedAsAThumbnailAndFallsBackToTheDayWhenDeleted() {
        assertEquals(1, upload(jpeg()).getInt("added"))
        val id = WallpaperController.selectedId
        assertTrue(id, id.startsWith("photo:"))
        assertTrue(File(WallpaperController.photoDir, id.removePrefix("photo:") + ".jpg").isFile)

        val thumb = URL("$base/thumb/" + URLEncoder.encode(id, "UTF-8")).openConnection() as HttpURLConnection
        assertEquals("image/jpeg", thumb.contentType)
        assertNotNull(BitmapFactory.decodeStream(thumb.inputStream))
        assertEquals(404, (URL("$base/thumb/photo:none").openConnection() as HttpURLConnection).responseCode)

        post("/api/delete", "id=$id".toByteArray())
        assertFalse(WallpaperController.catalog.any { it.id == id })
        assertEquals("daily:latest", WallpaperController.selectedId)
    }

    /** A photo taken sideways (EXIF orientation 6, turned a quarter) is kept upright: 64 by 48 as sent, 48 by 64 as saved. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.re17"])
    fun `re17 a photo taken sideways is saved upright`() {
        val sent = File(app.cacheDir, "sideways.jpg").apply { writeBytes(jpeg()) }
        android.media.ExifInterface(sent.path).apply { setAttribute(android.media.ExifInterface.TAG_ORIENTATION, "6") }.saveAttributes()
        assertEquals(1, upload(sent.readBytes()).getInt("added"))
        val saved = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(File(WallpaperController.photoDir, WallpaperController.selectedId.removePrefix("photo:") + ".jpg").path, saved)
        assertEquals(listOf(48, 64), listOf(saved.outWidth, saved.outHeight))
    }

    /**
     * Only folders that hold a video are listed, and the screensaver follows the one chosen; a removal
     * names a stored video's id. Removing the selected video falls back to the other videos in turn;
     * the frame and place the wallpaper kept go with the video they were kept of, and removing the
     * last video falls back to the day.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.wall5"])
    fun removingTheSelectedVideoPrunesItAndFallsBackToTheDay() {
        val video = "0123456789abcdef0123456789abcdef"
        val other = "fedcba9876543210fedcba9876543210"
        for (id in listOf(video, other)) File(ScreensaverVideoStore.videoDir(app), id).apply { mkdirs() }.let {
            File(it, "video.mp4").writeBytes(ByteArray(64))
            File(it, "info.json").writeText("{\"name\":\"Beach.mp4\"}")
        }
        val dir = File(ScreensaverVideoStore.videoDir(app), video)
        // A folder with no video in it is no video.
        File(File(ScreensaverVideoStore.videoDir(app), "f".repeat(32)).apply { mkdirs() }, "info.json").writeText("{\"name\":\"Gone.mp4\"}")
        WallpaperController.refresh()
        assertEquals(setOf("video:$video", "video:$other"), WallpaperController.catalog.map { it.id }.filter { it.startsWith("video:") }.toSet())
        // The screensaver follows the wallpaper: the Aerial film gives Aerial, a video Videos.
        assertEquals(AerialMode.Aerial.key, post("/api/wallpaper", "id=aerial:live".toByteArray()).getString("screensaver"))
        assertEquals(AerialMode.Videos.key, post("/api/wallpaper", "id=video:$video".toByteArray()).getString("screensaver"))
        assertEquals("video:$video", WallpaperController.selectedId)
        // The wallpaper kept a frame of the other video and its place.
        WallpaperController.videoPosterFile.writeBytes(jpeg())
        WallpaperController.prefs.edit().putString("video_film", other).putLong("video_at", 5_000L).commit()

        // An id that names no video of the store (a path out of it) removes nothing.
        assertFalse(post("/api/videos/delete", "id=..".toByteArray()).getBoolean("removed"))
        assertTrue(File(dir, "video.mp4").exists())
        assertTrue(post("/api/videos/delete", "id=$video".toByteArray()).getBoolean("removed"))
        assertEquals("videos:mine", WallpaperController.selectedId)
        assertEquals(other to 5_000L, WallpaperController.videoPosition())
        assertTrue(post("/api/videos/delete", "id=$other".toByteArray()).getBoolean("removed"))
        assertFalse(WallpaperController.videoPosterFile.exists())
        assertEquals(null, WallpaperController.videoPosition())
        assertFalse(WallpaperController.catalog.any { WallpaperController.isVideo(it.id) })
        assertEquals("daily:latest", WallpaperController.selectedId)
    }

    /** A video sent from the phone is kept only when it holds a video (by its metadata or a video track); a refused one leaves no file behind, and takes an hour-old leftover with it. */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.ra1"])
    fun aSentVideoIsKeptOnlyWhenItHoldsAVideo() {
        // A part file left over an hour ago goes at the next import; one still being sent stays.
        val videos = ScreensaverVideoStore.videoDir(app)
        File(videos, "import-old.part").apply { writeBytes(ByteArray(8)) }.setLastModified(System.currentTimeMillis() - 7_200_000L)
        File(videos, "import-sending.part").writeBytes(ByteArray(8))
        // Robolectric reads no video from the sent bytes.
        assertFalse(post("/api/videos/send?name=Beach.mp4", ByteArray(4096), "application/octet-stream").getBoolean("saved"))
        assertEquals(listOf("import-sending.part"), videos.list()!!.toList())
        val file = File(app.cacheDir, "sent.part").apply { writeBytes(ByteArray(64)) }
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes")
        ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        val video = ScreensaverVideoStore.INSTANCE.importVideo(app, file, "Beach.mp4")!!
        WallpaperController.refresh()
        assertTrue(WallpaperController.catalog.any { it.id == "video:" + video.id })
        // A file whose metadata tells of no video is still kept when one of its tracks is a video.
        val tracked = File(app.cacheDir, "tracked.part").apply { writeBytes(ByteArray(64)) }
        org.robolectric.shadows.ShadowMediaExtractor.addTrack(org.robolectric.shadows.util.DataSource.toDataSource(tracked.absolutePath),
            android.media.MediaFormat.createVideoFormat("video/avc", 320, 180), ByteArray(16))
        assertNotNull(ScreensaverVideoStore.INSTANCE.importVideo(app, tracked, "Hills.mp4"))
    }

    /**
     * What the page refuses unread: photos whose body is declared over 200 MiB, and a video too big
     * for the room left or of no known format (no import runs, so an hour-old leftover stays).
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.re19"])
    fun `re19 an upload past its limits is refused before it is read`() {
        val status = java.net.Socket("127.0.0.1", URL(base).port).use { socket ->
            socket.getOutputStream().write(("POST /w/api/upload HTTP/1.1\r\nHost: tv\r\n" +
                "Content-Type: multipart/form-data; boundary=b\r\nContent-Length: 209715201\r\n\r\n").toByteArray())
            socket.getInputStream().bufferedReader().readLine().trim()
        }
        assertEquals("HTTP/1.1 400 Bad Request", status)
        assertFalse(WallpaperController.catalog.any { it.id.startsWith("photo:") })

        val videos = ScreensaverVideoStore.videoDir(app)
        File(videos, "import-old.part").apply { writeBytes(ByteArray(8)) }.setLastModified(System.currentTimeMillis() - 7_200_000L)
        assertFalse(post("/api/videos/send?name=notes.txt", ByteArray(4096), "application/octet-stream").getBoolean("saved"))
        for (id in (1..64).map { "%032x".format(it) }) File(videos, id).apply { mkdirs() }.let {
            File(it, "video.mp4").writeBytes(ByteArray(64))
            File(it, "info.json").writeText("{\"name\":\"$id.mp4\"}")
        }
        assertFalse(post("/api/videos/send?name=Beach.mp4", ByteArray(4096), "application/octet-stream").getBoolean("saved"))
        assertTrue(File(videos, "import-old.part").exists())
    }

    /** Sixty-four stored videos leave the phone page no room for another; removing one gives room back (with over a GiB free). */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.re18"])
    fun theStoreTakesNoVideoPastTheSixtyFourth() {
        val ids = (1..64).map { "%032x".format(it) }
        for (id in ids) File(ScreensaverVideoStore.videoDir(app), id).apply { mkdirs() }.let {
            File(it, "video.mp4").writeBytes(ByteArray(64))
            File(it, "info.json").writeText("{\"name\":\"$id.mp4\"}")
        }
        fun room() = JSONObject(URL("$base/api/state").readText()).getLong("videoRoom")
        assertEquals(0L, room())
        assertTrue(post("/api/videos/delete", "id=${ids[0]}".toByteArray()).getBoolean("removed"))
        assertTrue(room() > 0L)
    }

    /**
     * A video's thumbnail on the phone page is read from its first frame, which is kept beside it as
     * its poster; the wallpaper's frame of another video (the shared poster) is not its thumbnail.
     */
    @Test
    @Config(instrumentedPackages = ["app.orchard.tv.re6"])
    fun aVideosThumbnailIsItsFirstFrameKeptAsItsPoster() {
        for (id in listOf("0123456789abcdef0123456789abcdef", "fedcba9876543210fedcba9876543210")) {
            val dir = File(ScreensaverVideoStore.videoDir(app), id).apply { mkdirs() }
            val file = File(dir, "video.mp4").apply { writeBytes(ByteArray(64)) }
            File(dir, "info.json").writeText("{\"name\":\"$id.mp4\"}")
            ShadowMediaMetadataRetriever.addFrame(file.path, 0L, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888))
        }
        WallpaperController.refresh()
        val (first, second) = VideoLibrary.videos(app).map { it.id }
        WallpaperController.videoPosterFile.writeBytes(jpeg())
        WallpaperController.prefs.edit().putString("video_film", first).commit()
        val thumb = URL(page.base + "/thumb/video:$second").openConnection()
        assertEquals("image/jpeg", thumb.contentType)
        assertTrue(File(ScreensaverVideoStore.videoDir(app), "$second/poster.jpg").length() > 0L)
        assertFalse(File(ScreensaverVideoStore.videoDir(app), "$first/poster.jpg").exists())
    }

    private fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    private fun upload(jpeg: ByteArray): JSONObject {
        val boundary = "----b0undary"
        val body = "--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n"
            .toByteArray() + jpeg + "\r\n--$boundary--\r\n".toByteArray()
        return post("/api/upload", body, "multipart/form-data; boundary=$boundary")
    }

    private fun post(path: String, body: ByteArray, type: String = "application/x-www-form-urlencoded"): JSONObject =
        page.post(path, body, type)
}
