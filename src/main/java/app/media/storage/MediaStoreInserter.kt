/*
 * Inserts MediaStore rows for audio, generic files and images. Each row is named sName followed by
 * sFormat and placed in a SpeechToText subfolder. From Android Q the folder is given as
 * RELATIVE_PATH. Before Q the method creates the public directory itself and sets DATA to the
 * absolute file path. Each method returns the new row's content URI, or null if the resolver
 * refuses the insert.
 */
package app.media.storage

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Object responsible for inserting media files into the MediaStore.
 */
object MediaStoreInserter {

    fun insertAudio(context: Context, sFormat: String, sName: String): Uri? {

        val saveName = "$sName$sFormat"
        val audioTableCollection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val audioDetails = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, saveName)
            // The MIME type is fixed at audio/mp3 whatever sFormat is.
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.Audio.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_MUSIC + "/SpeechToText",
                )
            } else {
                val directory = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                    "SpeechToText"
                )
                // Before Q the DATA path points into this directory, so it is created first.
                // mkdirs does nothing if it already exists.
                directory.mkdirs()
                val file = File(directory, saveName)
                put(MediaStore.Audio.Media.DATA, file.absolutePath)
            }
        }
        // buildUpon().build() yields an equal URI, and a null result from insert passes through as
        // null.
        return context.contentResolver.insert(audioTableCollection, audioDetails)
            ?.buildUpon()
            ?.build()
    }

    fun insertFile(context: Context, sFormat: String, sName: String): Uri? {
        val saveName = "$sName$sFormat"
        // This uses the generic Files collection. From Android Q it takes a document only with a
        // real MIME type and only under Documents or Download, not DCIM.
        val filesCollection = MediaStore.Files.getContentUri("external")

        val fileDetails = ContentValues().apply {
            // The Audio.Media column names are the shared MediaColumns keys, so they also apply to
            // the Files collection.
            put(MediaStore.Audio.Media.DISPLAY_NAME, saveName)
            // The leading dot is stripped for the lookup, so ".pdf" is looked up as "pdf". An
            // unknown extension gives a null MIME type.
            put(MediaStore.Audio.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(sFormat.removePrefix(".")))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.Audio.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DOCUMENTS + "/SpeechToText",
                )
            } else {
                // Before Q, generic files go under DCIM/SpeechToText, while from Q on they go
                // under Documents/SpeechToText.
                val directory = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "SpeechToText"
                )
                directory.mkdirs()
                val file = File(directory, saveName)
                put(MediaStore.Audio.Media.DATA, file.absolutePath)
            }
        }
        return context.contentResolver.insert(filesCollection, fileDetails)?.buildUpon()
            ?.build()

    }

    /**
     * 插入图片到 MediaStore
     */
    fun insertImage(context: Context, sFormat: String, sName: String): Uri? {
        val saveName = "$sName$sFormat"
        val imageTableCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val imageDetails = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, saveName)
            // The MIME type is fixed at image/png even when sFormat names another type.
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM + "/SpeechToText",
                )
            } else {
                val directory = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "SpeechToText"
                )
                directory.mkdirs()
                val file = File(directory, saveName)
                put(MediaStore.Images.Media.DATA, file.absolutePath)
            }
        }
        return context.contentResolver.insert(imageTableCollection, imageDetails)
            ?.buildUpon()
            ?.build()
    }


}
