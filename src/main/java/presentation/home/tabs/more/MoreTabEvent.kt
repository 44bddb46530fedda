/*
 * Sealed event type for the More tab; logout is its only event.
 */
package presentation.home.tabs.more

sealed class MoreTabEvent {
  object LogoutPressed : MoreTabEvent()
}
