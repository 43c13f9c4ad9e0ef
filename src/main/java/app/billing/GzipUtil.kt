/*
 * Inflates a gzip byte array into a UTF-8 string, copying it 32 bytes at a time into an in-memory
 * buffer.
 */
package app.billing

import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream

class GzipUtil {

    companion object {

        /**
         * A null array makes the stream constructor throw NullPointerException, which is caught
         * and yields an empty string; other failures, such as non-gzip input, reach the caller.
         */
        fun decompress(zipped: ByteArray?): String {

            try {
                val input = ByteArrayInputStream(zipped)
                val gis = GZIPInputStream(input, 32)
                val output = ByteArrayOutputStream()
                val data = ByteArray(32)
                var bytesRead: Int
                while ((gis.read(data).also { bytesRead = it }) != -1) {
                    output.write(data, 0, bytesRead)
                }
                gis.close()
                input.close()

                return output.toString(Charsets.UTF_8.name())

            } catch (e: NullPointerException) {
                Log.e("GzipString decompress", e.message.toString())

                return ""
            }

        }
    }
}
