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
        // The name comes from the last path segment. It must contain a dot, or splittedValue[1]
        // throws. Only the first two dot parts are kept.
        val splittedValue = url.split("/").last().split(".")
        // Example: ".../report.pdf" becomes "report_allJobs_1700000000000.pdf". The timestamp
        // keeps repeat downloads from sharing a name.
        val fileName = splittedValue[0] + "_allJobs_" + System.currentTimeMillis() + "." + splittedValue[1]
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
