package com.galtevik.pharmacy.common.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileUtils {

    /**
     * Copies a content Uri (picker, camera) into the app cache so it can be resized and uploaded
     * as a File. Null when the Uri cannot be read.
     */
    fun getCashedFile(uri: Uri, context: Context): File? = try {
        val file = File(context.cacheDir, "${System.currentTimeMillis()}_${displayName(uri, context) ?: "file"}")
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            file
        }
    } catch (e: Exception) {
        null
    }

    private fun displayName(uri: Uri, context: Context): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment?.substringAfterLast('/')
}
