// Stands in for com.pellalix.kmpauth.core.UiContainerScope of the sign-in library (no registry serves com.pellalix).
package com.pellalix.kmpauth.core

/** The scope of a sign-in button's content; onClick starts the sign-in. */
interface UiContainerScope {
    fun onClick()
}
