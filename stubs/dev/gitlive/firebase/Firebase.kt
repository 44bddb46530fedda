// Stands in for dev.gitlive.firebase.Firebase of the Firebase Kotlin SDK (its Android side needs com.google.firebase, which no registry serves).
package dev.gitlive.firebase

object Firebase
