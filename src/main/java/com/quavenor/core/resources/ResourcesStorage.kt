/*
 * Keeps a list of ResourceElement as JSON in resources.json under the app's files directory.
 * saveResources serializes the list with Gson and writes it to that file, and getPersistent reads
 * the whole file back and parses it.
 */
package com.quavenor.core.resources

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.resources.responses.ResourceElement
import com.quavenor.core.util.IoUtils
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.Reader
import java.io.Writer

class ResourcesStorage {

    val file = File(CoreServices.getContext().filesDir, "resources.json")

    fun getPersistent(): List<ResourceElement> {
        // The file must already exist: FileReader throws FileNotFoundException otherwise, so
        // nothing can be read before the first save.
        val fh: Reader = FileReader(file)
        val json = try {
            val buffer = CharArray(512)
            var len = fh.read(buffer)
            val sb = StringBuilder()
            // read returns -1 at end of file, and any other count is how many chars of the
            // 512-char buffer to append.
            while (len != -1) {
                sb.append(buffer, 0, len)
                len = fh.read(buffer)
            }
            sb.toString()
        } finally {
            // Runs even if a read fails, so the reader is always released.
            IoUtils.closeQuietly(fh)
        }
        // Empty content gives an empty list without calling Gson.
        return if (TextUtils.isEmpty(json)) emptyList() else Gson()
            .fromJson(json, object : TypeToken<List<ResourceElement>>() {}.type)
    }

    @Throws(IOException::class)
    fun saveResources(list: List<ResourceElement>) {
        val json = Gson().toJson(list)
        if (TextUtils.isEmpty(json)) return

        // FileWriter truncates the file, so each save replaces the whole stored list.
        val fw: Writer = FileWriter(file)
        try {
            fw.write(json)
        } finally {
            IoUtils.closeQuietly(fw)
        }
    }
}
