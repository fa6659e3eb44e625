/*
 * Streams the response body into a PDF file named after the selected month, then switches to the
 * main thread to publish the file through PdfSaveContinuation.
 */
package app.dordara

import android.content.Context
import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun DordaraViewModel.saveDordaraPdf(
    context: Context,
    body: ResponseBody,
) {
    // Uses app-internal storage when external storage is unavailable.
    val downloadsDirectory =
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
    // With selectedMonth "03" the file is dordara_03.pdf; a repeat download for that month
    // overwrites it.
    val outputFile =
        File(
            downloadsDirectory,
            "dordara_${selectedMonth}.pdf",
        )
    FileOutputStream(outputFile).use { outputStream ->
        body.byteStream().copyTo(outputStream)
    }
    withContext(Dispatchers.Main) { onPdfSaved(outputFile) }
}

/** Runs PdfSaveContinuation, the main-thread block that publishes the saved file to pdfFile. */
private suspend fun DordaraViewModel.onPdfSaved(file: File): Any? =
    suspendCoroutineUninterceptedOrReturn { PdfSaveContinuation(this, file, null).invoke(CoroutineScope(it.context), it) }
