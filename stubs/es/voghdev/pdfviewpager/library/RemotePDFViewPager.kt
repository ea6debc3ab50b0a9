// Replacement for the PDF pager library's remote pager, written from the app's calls: creating it
// downloads the URL into the cache dir and reports to the listener on the main thread.
package es.voghdev.pdfviewpager.library

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil
import java.io.File
import java.net.URL
import kotlin.concurrent.thread

class RemotePDFViewPager(context: Context, url: String, listener: DownloadFile.Listener) : ViewPager(context) {
    init {
        val main = Handler(Looper.getMainLooper())
        val file = File(context.cacheDir, FileUtil.extractFileNameFromURL(url))
        thread {
            try {
                val connection = URL(url).openConnection()
                val total = connection.contentLength
                connection.getInputStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0
                        while (true) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                            done += count
                            val progress = done
                            main.post { listener.onProgressUpdate(progress, total) }
                        }
                    }
                }
                main.post { listener.onSuccess(url, file.absolutePath) }
            } catch (e: Exception) {
                main.post { listener.onFailure(e) }
            }
        }
    }
}
