/*
 * Serves the MediaStore authority in Robolectric from an in-memory SQLite table of the files under
 * external storage. install registers the provider and clears FileProvider's path cache. Every
 * query and call first runs sync, which indexes new or changed files by modification second and
 * size and drops rows whose file is gone, so a test's files appear without a scan. insert creates
 * an empty file and its row, call maps a path to a Files URI, and delete and update change
 * nothing. durationMs asks ffprobe for a file's length and is also used by the tests.
 */
package com.solvatec.speechtotext.testing

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The device's media database for tests: Robolectric has none. Indexes the files under external
 * storage on each query or scan, so files a test writes there are found as on a device.
 */
class FakeMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    companion object {
        fun install(): FakeMediaStore {
            // Each test has its own external storage, while FileProvider keeps the roots it first saw.
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            // Registering under MediaStore.AUTHORITY makes resolver calls on media URIs reach this
            // provider.
            return Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        }

        private val audio = setOf("mp3", "wav", "m4a", "aac", "flac", "amr", "ogg", "pcm")
        private val video = setOf("mp4", "mkv", "3gp", "avi", "mov", "webm")

        /**
         * Any failure, such as ffprobe missing, an unreadable file or non-numeric output, gives 0
         * through runCatching.
         */
        fun durationMs(file: File): Long = runCatching {
            val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.path)
                .redirectErrorStream(true).start()
            // The output is the length in seconds, such as 2.345000, which becomes 2345 ms below.
            val out = p.inputStream.bufferedReader().readText().trim()
            p.waitFor(20, TimeUnit.SECONDS)
            (out.toDouble() * 1000).toLong()
        }.getOrDefault(0L)
    }

    override fun onCreate(): Boolean {
        // create(null) makes an in-memory database, so the index lives only as long as this
        // provider.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT UNIQUE, _display_name TEXT, mime_type TEXT, " +
                "date_modified INTEGER, _size INTEGER, duration INTEGER, media_type INTEGER, title TEXT)"
        )
        return true
    }

    /**
     * The extension match ignores case; a name with no dot gives an empty extension and so
     * MEDIA_TYPE_NONE.
     */
    private fun mediaType(name: String) = when (name.substringAfterLast('.', "").lowercase()) {
        in audio -> MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
        in video -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        "png", "jpg", "jpeg" -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        else -> MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
    }

    private fun collection(uri: Uri): Int? = when (uri.pathSegments.getOrNull(1)) {
        "audio" -> MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO
        "video" -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        "images" -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        else -> null
    }

    private fun index(file: File) {
        val old = db.rawQuery("SELECT date_modified, _size FROM files WHERE _data = ?", arrayOf(file.path)).use {
            if (it.moveToFirst()) it.getLong(0) to it.getLong(1) else null
        }
        val modified = file.lastModified() / 1000
        // An unchanged second and size skip ffprobe; a rewrite within the same second at the same
        // size goes unnoticed.
        if (old == modified to file.length()) return
        val type = mediaType(file.name)
        val values = ContentValues().apply {
            put("_data", file.path)
            put("_display_name", file.name)
            put("title", file.nameWithoutExtension)
            put("date_modified", modified)
            put("_size", file.length())
            put("media_type", type)
            // MEDIA_TYPE_AUDIO is 2 and MEDIA_TYPE_VIDEO is 3, so only those types get an ffprobe
            // length.
            put("duration", if (type == 2 || type == 3) durationMs(file) else 0L)
        }
        // _data is UNIQUE, so a path has only one row, and an updated row keeps its _id.
        if (old == null) db.insert("files", null, values) else db.update("files", values, "_data = ?", arrayOf(file.path))
    }

    private fun sync() {
        val files = Environment.getExternalStorageDirectory().walkTopDown().filter { it.isFile }.toList()
        files.forEach(::index)
        db.rawQuery("SELECT _data FROM files", null).use { c ->
            val gone = ArrayList<String>()
            while (c.moveToNext()) if (!File(c.getString(0)).exists()) gone.add(c.getString(0))
            gone.forEach { db.delete("files", "_data = ?", arrayOf(it)) }
        }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        sync()
        val where = ArrayList<String>()
        val whereArgs = ArrayList<String>()
        // The collection and id filters are written inline; the caller's selection is wrapped in
        // parentheses so its OR stays inside the AND, and its ? arguments go to whereArgs.
        collection(uri)?.let { where.add("media_type = $it") }
        // A numeric last segment, as in .../video/media/42, limits the result to that row.
        if (uri.lastPathSegment?.toLongOrNull() != null) where.add("_id = ${ContentUris.parseId(uri)}")
        selection?.let { where.add("($it)") }
        args?.let { whereArgs.addAll(it) }
        // An empty filter list gives a null where, which returns every row.
        return db.query("files", projection, where.joinToString(" AND ").ifEmpty { null }, whereArgs.toTypedArray(), null, null, sort)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Without a display name, no file is created and null is returned.
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: return null
        val file = values.getAsString(MediaStore.MediaColumns.DATA)?.let(::File)
            ?: File(Environment.getExternalStorageDirectory(), (values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: "") + "/" + name)
        file.parentFile?.mkdirs()
        // The new file is empty, so its row records size 0 and, for audio or video, ffprobe's
        // fallback length of 0.
        file.createNewFile()
        index(file)
        // index has just written this path's row, so the cursor has a first row here.
        val id = db.rawQuery("SELECT _id FROM files WHERE _data = ?", arrayOf(file.path)).use { it.moveToFirst(); it.getLong(0) }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        sync()
        // arg is a file path; an unknown path gives an empty Bundle with no EXTRA_STREAM.
        val id = db.rawQuery("SELECT _id FROM files WHERE _data = ?", arrayOf(arg)).use { if (it.moveToFirst()) it.getLong(0) else null }
        return Bundle().apply { id?.let { putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), it)) } }
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
