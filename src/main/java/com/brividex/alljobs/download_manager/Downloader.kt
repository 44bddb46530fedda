/*
 * Declares a single operation that starts a download from a URL and returns a numeric id.
 */
package com.brividex.alljobs.download_manager

interface Downloader {
    fun downloadFile(url: String):Long
}
