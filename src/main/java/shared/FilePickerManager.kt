/*
 * Handle from rememberFilePickerManager; launch() runs its remembered picker-opening callback.
 */
package shared

class FilePickerManager(private val onLaunch: () -> Unit) {
    fun launch() {
        onLaunch()
    }
}
