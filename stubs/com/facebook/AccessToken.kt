// Stands in for com.facebook.AccessToken of the Facebook Login SDK (not served by the registry).
package com.facebook

/** The token is the account's social id, "facebook:<id>", which the backend takes for that account. */
class AccessToken(val token: String)
