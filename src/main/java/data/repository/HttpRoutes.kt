/*
 * Appends a path to the configured base URL, adding no separator.
 */
package data.repository

import common.Constant

object HttpRoutes {
    private val BASE_URL = Constant.url
    fun allJobsApi(path: String): String {
        return "${BASE_URL}${path}"
    }
}
