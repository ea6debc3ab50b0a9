// Replacement for the PDF pager library's adapter: it opens the downloaded file from the cache dir
// and keeps it open until close(). Drawing pages is a renderer's work: this stand-in shows none.
package es.voghdev.pdfviewpager.library.adapter

import android.content.Context
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import java.io.File
import java.io.RandomAccessFile

class PDFPagerAdapter(context: Context, fileName: String) : PagerAdapter() {
    private val file = RandomAccessFile(File(context.cacheDir, fileName), "r")

    override fun getCount(): Int = 0

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    fun close() {
        file.close()
    }
}
