/*
 * Declares the notice list destination and the general notice details destination, each with a
 * fixed route.
 */
package navigation

sealed class NoticeNavGraph(val route: String) {
    object GeneralNoticeDetails : NoticeNavGraph(route = "general_notice_details")
    object Notice : NoticeNavGraph(route = "notice")
}
