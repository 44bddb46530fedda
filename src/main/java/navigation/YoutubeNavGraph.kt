/*
 * Defines one navigation route, youtube_video_player, as a sealed-class object.
 */
package navigation

sealed class YoutubeNavGraph(val route: String) {
    object YoutubeVideoPlayer : YoutubeNavGraph("youtube_video_player")
}
