// Replacement for the PDF pager library's file helper, written from the app's calls.
package es.voghdev.pdfviewpager.library.util

import android.net.Uri

object FileUtil {
    @JvmStatic
    fun extractFileNameFromURL(url: String): String = Uri.parse(url).lastPathSegment.orEmpty()
}
