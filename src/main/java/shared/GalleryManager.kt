/*
 * Launch handle whose launch() only runs the callback given at construction.
 */
package shared

class GalleryManager(private val onLaunch: () -> Unit) {
    fun launch() {
        onLaunch()
    }
}
