// Replacement for the PDF pager library's download callbacks, written from the app's calls.
package es.voghdev.pdfviewpager.library.remote

interface DownloadFile {
    interface Listener {
        fun onSuccess(url: String, destinationPath: String)
        fun onFailure(e: Exception)
        fun onProgressUpdate(progress: Int, total: Int)
    }
}
