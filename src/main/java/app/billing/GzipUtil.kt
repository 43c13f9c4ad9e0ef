package app.billing

import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream

class GzipUtil {

    companion object {

        fun decompress(zipped: ByteArray?): String {

            try {
                val `is` = ByteArrayInputStream(zipped)
                val gis = GZIPInputStream(`is`, 32)
                val string = ByteArrayOutputStream()
                val data = ByteArray(32)
                var bytesRead: Int
                while ((gis.read(data).also { bytesRead = it }) != -1) {
                    string.write(data, 0, bytesRead)
                }
                gis.close()
                `is`.close()

                return string.toString(Charsets.UTF_8.name())

            } catch (e: NullPointerException) {
                Log.e("GzipString decompress", e.message.toString())

                return ""
            }

        }
    }
}
