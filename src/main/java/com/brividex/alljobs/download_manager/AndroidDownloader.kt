package com.brividex.alljobs.download_manager

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * Enqueues downloads with the system DownloadManager and returns the id it assigns.
 */
class AndroidDownloader(
    context: Context
):Downloader {
    private val downloadManager = context.getSystemService(DownloadManager::class.java)!!
    override fun downloadFile(url: String): Long {
        // The name comes from the last path segment, without any query string. The part after
        // the last dot is the extension; a segment without a dot gets no extension.
        val lastSegment = Uri.parse(url).lastPathSegment.orEmpty()
        val splittedValue = listOf(lastSegment.substringBeforeLast("."), lastSegment.substringAfterLast(".", ""))
        // Example: ".../report.pdf" becomes "report_allJobs_1700000000000.pdf". The timestamp
        // keeps repeat downloads from sharing a name.
        val fileName = splittedValue[0] + "_allJobs_" + System.currentTimeMillis() +
            (if (splittedValue[1].isEmpty()) "" else "." + splittedValue[1])
        val request =  DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setTitle(fileName)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName
            )
        return downloadManager.enqueue(request)
    }
}
