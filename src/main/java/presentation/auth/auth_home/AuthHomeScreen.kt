/*
 * Draws the sign-in landing screen and runs three social logins that all end in the same
 * view-model response handling. Google and Facebook first sign in to Firebase; the Firebase ID
 * token is then passed to the view model. LinkedIn instead opens an in-app WebView on the OAuth
 * authorize page and hands the returned authorization code to the view model. The view model's
 * state carries the loading flags, the error texts and the three SSOLoginDto responses. On each
 * recomposition the screen shows any pending error once, then opens registration, opens home, or
 * shows a dialog, depending on the response that arrived.
 */
package presentation.auth.auth_home

import dorronix.composeapp.generated.resources.Res
import dorronix.composeapp.generated.resources.facebook
import dorronix.composeapp.generated.resources.google
import dorronix.composeapp.generated.resources.linkedin
import dorronix.composeapp.generated.resources.logo_icon
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pellalix.kmpauth.google.GoogleButtonUiContainer
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.rememberWebViewNavigator
import com.multiplatform.webview.web.rememberWebViewState
import common.Constant
import common.Height
import common.manager.AppStateManager
import common.strings.Strings
import common.strings.getString
import common.ui.MyButtons
import common.ui.MyLoading
import common.ui.dialog.MyDialog
import common.ui.theme.Mulish
import common.ui.theme.c_007456
import common.utils.UiText
import data.source.remote.dto.login.SSOLoginDto
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.auth.AuthResult
import dev.gitlive.firebase.auth.FacebookAuthProvider
import dev.gitlive.firebase.auth.GoogleAuthProvider
import dev.gitlive.firebase.auth.auth
import kotlinx.coroutines.launch
import models.Message
import models.SocialLoginInfo
import models.enums.AuthState
import models.enums.SocialAccountType
import moe.tlaster.precompose.navigation.BackHandler
import moe.tlaster.precompose.navigation.Navigator
import org.jetbrains.compose.resources.painterResource
import shared.FacebookButton
import shared.closeApp
import shared.getContext
import shared.showToast

/**
 * Recomposes whenever the view model's state changes. Error toasts and navigation are triggered
 * from the composition body, not from event callbacks, so each branch clears the state it reacts
 * to before the next recomposition.
 */
@Composable
fun AuthHomeScreen(
    navigator: Navigator,
    navigateToAuth: (AuthState) -> Unit,
    navigateToHomeScreen: () -> Unit,
    navigateToContactUsScreen: () -> Unit,
    viewModel: AuthHomeScreenViewModel,
) {
    val context = getContext()
    // Gate for the error toasts below: the social callbacks set it to true just before an error
    // can appear, and each toast block sets it back to false, so one error is shown only once.
    var isToastShow by remember {
        mutableStateOf(false)
    }
    // While true, the LinkedIn OAuth WebView is composed after the Scaffold; the LinkedIn icon
    // sets it, and cancel, callback or dispose of the WebView clear it.
    var showLinkedInAuthPanel by remember {
        mutableStateOf(false)
    }
    // Set by the back handler; the exit dialog below is shown only while it is true.
    var showExitDialog by remember {
        mutableStateOf(false)
    }
    // Scope tied to this composable; the Firebase sign-in calls are launched in it because they
    // suspend and the button callbacks cannot.
    val scope = rememberCoroutineScope()

    // Shows the Google error as a toast, then stops the Google spinner and empties the error, so
    // the next recomposition does not show it again. The Facebook and LinkedIn blocks below follow
    // the same order.
    if (viewModel.state.value.googleAuthError.isNotEmpty() && isToastShow) {
        showToast(context, viewModel.state.value.googleAuthError)
        isToastShow = false
        viewModel.onEvent(AuthHomeScreenEvent.GoogleLoading(false))
        viewModel.onEvent(AuthHomeScreenEvent.GoogleLoginError(""))
    }

    if (viewModel.state.value.fbAuthError.isNotEmpty() && isToastShow) {
        showToast(context, viewModel.state.value.fbAuthError)
        isToastShow = false
        viewModel.onEvent(AuthHomeScreenEvent.FbLoading(false))
        viewModel.onEvent(AuthHomeScreenEvent.FbLoginError(""))
    }

    if (viewModel.state.value.linkedInAuthError.isNotEmpty() && isToastShow) {
        showToast(context, viewModel.state.value.linkedInAuthError)
        isToastShow = false
        viewModel.onEvent(AuthHomeScreenEvent.LinkedInLoading(false))
        viewModel.onEvent(AuthHomeScreenEvent.LinkedInLoginError(""))
    }

    // Runs once any of the three server responses is set. If more than one is set, the elvis chain
    // takes Google first, then Facebook, then LinkedIn; the `!!` is reached only when the first
    // two are null, and the condition guarantees LinkedIn is non-null then.
    if (viewModel.state.value.googleLoginResponse != null || viewModel.state.value.facebookLoginResponse != null || viewModel.state.value.linkedInLoginResponse != null) {
        val response: SSOLoginDto = viewModel.state.value.googleLoginResponse
            ?: viewModel.state.value.facebookLoginResponse
            ?: viewModel.state.value.linkedInLoginResponse!!

        // Three outcomes: status 400 shows the server message in a dialog; details.userNotFound ==
        // true sends the user to registration; otherwise the token, when present, is stored and
        // the user goes home. When the token is null, no branch does anything.
        if (response.statusCode == 400) {
            MyDialog(UiText.DynamicString(response.message))
        } else if (response.details?.userNotFound == true) {
            // Only LinkedIn details are stored here, taken from the server response. For Google
            // and Facebook, afterFirebaseLoginSuccess has already stored a SocialLoginInfo built
            // from Firebase profile data. Missing fields become empty strings.
            if (viewModel.state.value.linkedInLoginResponse != null) {
                AppStateManager.setLoginType(
                    SocialLoginInfo(
                        name = viewModel.state.value.linkedInLoginResponse?.details?.name
                            ?: "",
                        mobile = "",
                        email = viewModel.state.value.linkedInLoginResponse?.details?.email
                            ?: "",
                        socialAccountType = SocialAccountType.LINKEDIN,
                        socialAccountId = viewModel.state.value.linkedInLoginResponse?.details?.socialAccountId
                            ?: "",
                        accessToken = viewModel.state.value.linkedInLoginResponse?.details?.accessToken
                            ?: ""
                    )
                )
            }
            // An unknown social user is sent to registration instead of home. The response is
            // cleared first, so coming back here does not send the user there again.
            viewModel.resetErrors()
            navigateToAuth.invoke(AuthState.RegisterEmailAndPhone)
        } else {
            // Stores the session token, then clears the responses through resetErrors before
            // navigating, so a later recomposition does not read the same response again and
            // navigate twice.
            response.details?.token?.let {
                showToast(
                    context,
                    UiText.DynamicString(value = response.message).asString()
                )
                AppStateManager.setToken(it)
                viewModel.resetErrors()
                navigateToHomeScreen.invoke()
            }
        }
    }

    // Intercepts every back press on this screen and asks for confirmation instead of leaving.
    BackHandler(true) {
        showExitDialog = true
    }
    if (showExitDialog) {
        MyDialog(
            UiText.DynamicString(
                Message("Are you sure you want to exit", "Are you sure you want to exit")
            ), onDismiss = {
                showExitDialog = false
            }, onConfirm = {
                closeApp()
            })
    }

    Scaffold {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The weights 3, 2 and 5 split the column height in those proportions. For
                // example, on 1000 dp the logo area gets 300 dp, the welcome text 200 dp and the
                // buttons 500 dp.
                Box(
                    modifier = Modifier.weight(3f),
                    contentAlignment = Alignment.Center
                ) {

                    Image(
                        painter = painterResource(Res.drawable.logo_icon),
                        contentDescription = "logo_icon",
                        modifier = Modifier.height(100.dp),
                        contentScale = ContentScale.Fit,
                    )

                }

                Box(
                    modifier = Modifier.weight(2f),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally

                    ) {
                        Text(
                            text = "Welcome to Alljobs",
                            textAlign = TextAlign.Center,
                            style = Mulish.Bold.s20()
                        )
                        Height(5)
                        Text(
                            text = "Sign in to access all feature",
                            textAlign = TextAlign.Center,
                            style = Mulish.Regular.s10().copy(
                                color = Color.Gray,
                                textAlign = TextAlign.Start
                            )
                        )
                    }

                }

                Box(
                    modifier = Modifier.weight(5f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Together with the matching spacer below the social row, it takes half of
                        // the leftover height, which keeps the button group centred in its area.
                        Spacer(Modifier.weight(1f))
                        Box(
                            modifier = Modifier.padding(horizontal = 30.dp).height(40.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Taps are ignored while any social login is in progress, so the user
                            // cannot leave mid-login. Errors and responses are reset before
                            // navigating, so nothing stale is handled when the user returns.
                            MyButtons(
                                text = getString(Strings.sign_in),
                                onClick = {
                                    if (!viewModel.state.value.isLoadingGoogleAuth
                                        && !viewModel.state.value.isLoadingFbAuth
                                        && !viewModel.state.value.isLoadingLinkedInAuth
                                    ) {
                                        viewModel.resetErrors()
                                        navigateToAuth.invoke(AuthState.LoginEmailOrPhone)
                                    }
                                }
                            )
                        }
                        Height(12)
                        // Outlined button built from a Box: border and clip share the 10 dp
                        // rounded shape. The same loading guard as Sign In applies, and it leads
                        // to the registration flow.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .padding(horizontal = 30.dp)
                                .border(1.dp, c_007456, RoundedCornerShape(10.dp))
                                .clip(RoundedCornerShape(10.dp))
                                .clickable(onClick = {
                                    if (!viewModel.state.value.isLoadingGoogleAuth
                                        && !viewModel.state.value.isLoadingFbAuth
                                        && !viewModel.state.value.isLoadingLinkedInAuth
                                    ) {
                                        viewModel.resetErrors()
                                        navigateToAuth.invoke(AuthState.RegisterEmailAndPhone)
                                    }
                                }),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "Create Account",
                                color = c_007456,
                                textAlign = TextAlign.Center,
                                style = Mulish.Medium.s14(),
                            )
                        }

                        Height(24)
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            Spacer(Modifier.weight(1f))

                            // A null result or a null ID token counts as failure and becomes the
                            // "Failed to Login" toast. With an ID token, the old error is cleared,
                            // toasts are enabled for the coming Firebase outcome, and the sign-in
                            // is launched in the screen scope.
                            GoogleButtonUiContainer(
                                onGoogleSignInResult = {
                                    val accessToken = it?.accessToken
                                    val idToken = it?.idToken
                                    if (idToken != null) {
                                        viewModel.onEvent(AuthHomeScreenEvent.GoogleLoginError(""))
                                        isToastShow = true
                                        scope.launch {
                                            firebaseGoogleLogin(
                                                accessToken = accessToken,
                                                idToken = idToken,
                                                viewModel = viewModel
                                            )
                                        }
                                    } else {
                                        isToastShow = true
                                        viewModel.onEvent(AuthHomeScreenEvent.GoogleLoading(false))
                                        viewModel.onEvent(
                                            AuthHomeScreenEvent.GoogleLoginError(
                                                "Failed to Login"
                                            )
                                        )
                                    }
                                },
                                content = {
                                    if (viewModel.state.value.isLoadingGoogleAuth) {
                                        // While Google auth is loading, the icon is replaced by a
                                        // spinner, which also removes the clickable target and
                                        // blocks a second start.
                                        MyLoading(Modifier.wrapContentSize())
                                    } else {
                                        Image(
                                            painter = painterResource(Res.drawable.google),
                                            contentDescription = "Res.drawable.google",
                                            modifier = Modifier
                                                .size(50.dp)
                                                .clickable {
                                                    // onClick is provided by the GoogleButtonUiContainer
                                                    // content scope and starts its sign-in flow.
                                                    onClick()
                                                },
                                            contentScale = ContentScale.Fit
                                        )
                                    }
                                }
                            )
                            Spacer(Modifier.width(30.dp))

                            // onStart turns the spinner on and clears the old error. Cancel and
                            // failure turn it off and set a message that the toast block shows.
                            // Success passes the Facebook access token to Firebase in the screen
                            // scope.
                            FacebookButton(
                                onCancel = {
                                    isToastShow = true
                                    viewModel.onEvent(AuthHomeScreenEvent.FbLoading(false))
                                    viewModel.onEvent(
                                        AuthHomeScreenEvent.FbLoginError("Login canceled")
                                    )
                                },
                                onStart = {
                                    viewModel.onEvent(AuthHomeScreenEvent.FbLoading(true))
                                    viewModel.onEvent(AuthHomeScreenEvent.FbLoginError(""))
                                },
                                onSuccess = { accessToken ->
                                    viewModel.onEvent(AuthHomeScreenEvent.FbLoginError(""))
                                    isToastShow = true
                                    scope.launch {
                                        firebaseFbLogin(
                                            accessToken = accessToken.token,
                                            viewModel = viewModel
                                        )
                                    }
                                },
                                onError = {
                                    isToastShow = true
                                    viewModel.onEvent(AuthHomeScreenEvent.FbLoading(false))
                                    viewModel.onEvent(
                                        AuthHomeScreenEvent.FbLoginError(
                                            it.message ?: "Failed to login"
                                        )
                                    )
                                },
                                content = {
                                    if (viewModel.state.value.isLoadingFbAuth) {
                                        MyLoading(Modifier.wrapContentSize())
                                    } else {
                                        Image(
                                            painter = painterResource(Res.drawable.facebook),
                                            contentDescription = "Res.drawable.facebook",
                                            modifier = Modifier.size(50.dp),
                                            contentScale = ContentScale.Fit
                                        )
                                    }
                                }
                            )

                            Spacer(Modifier.width(30.dp))
                            // Opens the LinkedIn WebView panel; the login itself only starts when
                            // the callback URL is loaded there.
                            LinkedInButton(viewModel) {
                                showLinkedInAuthPanel = true
                            }
                            Spacer(Modifier.weight(1f))
                        }
                        // Pairs with the spacer above the buttons, so the footer texts sit at the
                        // bottom of the area.
                        Spacer(Modifier.weight(1f))
                        Text(
                            text = "© Example Corp",
                            textAlign = TextAlign.Center,
                            style = Mulish.Regular.s10().copy(color = Color.Gray)
                        )
                        Height(10)
                        Text(
                            text = "Contact Us",
                            modifier = Modifier.clickable {
                                navigateToContactUsScreen.invoke()
                            },
                            textAlign = TextAlign.Center,
                            style = Mulish.Bold.s12().copy(color = Color.Black)
                        )

                        Height(10)
                    }

                }

            }
        }
    }
    // LinkedIn OAuth runs inside this WebView. The redirect URI points to the app's server, and
    // the screen watches loaded URLs for either a cancel page or that redirect carrying a code.
    if (showLinkedInAuthPanel) {
        val serverCallBackUrl =
            Constant.url.split("/api").first() + "/login-with-linkedin"
        // JavaScript is turned on for the WebView that loads the LinkedIn authorization pages.
        val webViewState = rememberWebViewState(
            "https://www.linkedin.com/oauth/v2/authorization?response_type=code&client_id=YOUR_LINKEDIN_CLIENT_ID&redirect_uri=$serverCallBackUrl&scope=openid%20profile%20email"
        ).apply {
            webSettings.apply {
                isJavaScriptEnabled = true
            }
        }
        val webViewNavigator = rememberWebViewNavigator()

        // Re-run only when the page (without query) changes
        val trimmedUrl = webViewState.lastLoadedUrl?.split("?")
            ?.first() ?: ""
        // Both checks read the full lastLoadedUrl, query included, even though only the path
        // change restarts the effect.
        LaunchedEffect(key1 = trimmedUrl) {
            // Either LinkedIn cancel page closes the panel without calling the server. Cookies are
            // removed, so the WebView keeps no LinkedIn session afterwards.
            if (webViewState.lastLoadedUrl?.startsWith(
                    "https://www.linkedin.com/oauth/v2/authorization-cancel"
                ) == true
                || webViewState.lastLoadedUrl?.startsWith(
                    "https://www.linkedin.com/oauth/v2/login-cancel"
                ) == true
            ) {
                webViewNavigator.stopLoading()
                webViewState.cookieManager.removeAllCookies()
                showLinkedInAuthPanel = false
                return@LaunchedEffect
            }
            // Matches only a load of the server callback carrying a code. The panel is closed, the
            // code goes to the view model, and cookies are removed as in the cancel case.
            if (webViewState.lastLoadedUrl?.startsWith("$serverCallBackUrl?code=", ignoreCase = false)
                == true
            ) {
                webViewNavigator.stopLoading()
                showLinkedInAuthPanel = false
                // Takes everything after the last "code=". For example,
                // ".../login-with-linkedin?code=AB12" yields "AB12"; if "code=" is absent, split
                // returns the whole URL as the last part.
                val linkedInAuthCode = webViewState.lastLoadedUrl?.split("code=")?.last() ?: ""
                allJobsServerLinkedInAuth(linkedInAuthCode, viewModel)
                webViewState.cookieManager.removeAllCookies()
            }
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A determinate progress bar is shown only during LoadingState.Loading and disappears
            // once the page finishes or fails.
            webViewState.loadingState.let {
                if (it is LoadingState.Loading) {
                    LinearProgressIndicator(
                        progress = it.progress,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            // onDispose also clears the panel flag, so the flag stays in sync when the WebView
            // leaves the composition.
            WebView(
                state = webViewState,
                modifier = Modifier.fillMaxHeight(),
                navigator = webViewNavigator,
                onDispose = {
                    println("Dispose")
                    showLinkedInAuthPanel = false
                }
            )
        }
    }
}


/**
 * Shows a spinner while the LinkedIn login is loading, so it cannot be started twice; otherwise
 * shows a 50 dp clickable icon that calls onClick.
 */
@Composable
fun LinkedInButton(
    viewModel: AuthHomeScreenViewModel,
    onClick: () -> Unit
) {
    if (viewModel.state.value.isLoadingLinkedInAuth) {
        MyLoading(Modifier.wrapContentSize())
    } else {
        Image(
            painter = painterResource(Res.drawable.linkedin),
            contentDescription = "Res.drawable.linkedin",
            modifier = Modifier
                .size(50.dp)
                .background(
                    color = Color.Transparent,
                    shape = CircleShape
                ).clickable {
                    onClick()
                },
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Runs in the screen's coroutine scope after Google returns an ID token. Any exception thrown by
 * credential creation, sign-in or the following steps stops the Google spinner and stores the
 * exception message as the Google error.
 */
internal suspend fun firebaseGoogleLogin(
    accessToken: String?,
    idToken: String,
    viewModel: AuthHomeScreenViewModel
) {
    try {
        // The Google ID token is required; the access token may be null.
        val googleAuthCredential = GoogleAuthProvider.credential(idToken, accessToken)
        val result =
            Firebase.auth.signInWithCredential(googleAuthCredential)
        // With no Firebase user, afterFirebaseLoginSuccess only logs the failure and makes no
        // server call.
        if (result.user == null) {
            afterFirebaseLoginSuccess(
                socialAccountType = SocialAccountType.GOOGLE,
                result = result,
                accessToken = accessToken,
                viewModel = viewModel
            )
        } else {
            // getIdToken(false) returns the cached Firebase ID token without forcing a refresh.
            // This Firebase token, not the Google one, is what gets sent on.
            val token = result.user?.getIdToken(false)
            afterFirebaseLoginSuccess(
                socialAccountType = SocialAccountType.GOOGLE,
                result = result,
                idToken = token,
                accessToken = accessToken,
                viewModel = viewModel
            )
        }
    } catch (e: Exception) {
        // Exceptions are logged, and the loading and error state in the view model are updated.
        onFirebaseLoginError(e)
        viewModel.onEvent(AuthHomeScreenEvent.GoogleLoading(false))
        viewModel.onEvent(AuthHomeScreenEvent.GoogleLoginError(e.message ?: "Failed to Login"))
    }
}

/**
 * Same path as the Google version, except that the credential is built from the Facebook access
 * token alone and failures update the Facebook loading and error state.
 */
internal suspend fun firebaseFbLogin(accessToken: String, viewModel: AuthHomeScreenViewModel) {
    try {

        val authCredential = FacebookAuthProvider.credential(accessToken)
        val result = Firebase.auth.signInWithCredential(authCredential)
        // As in the Google path, a null user only leads to a log line in
        // afterFirebaseLoginSuccess.
        if (result.user == null) {
            afterFirebaseLoginSuccess(
                socialAccountType = SocialAccountType.FACEBOOK,
                result = result,
                accessToken = accessToken,
                viewModel = viewModel
            )
        } else {
            val token = result.user?.getIdToken(false)
            afterFirebaseLoginSuccess(
                socialAccountType = SocialAccountType.FACEBOOK,
                result = result,
                idToken = token,
                accessToken = accessToken,
                viewModel = viewModel
            )
        }

    } catch (e: Exception) {
        onFirebaseLoginError(e)
        viewModel.onEvent(AuthHomeScreenEvent.FbLoading(false))
        viewModel.onEvent(AuthHomeScreenEvent.FbLoginError(e.message ?: "Failed to login"))
    }
}

/**
 * Runs after a Firebase sign-in has returned. It collects the profile fields, stores them with the
 * Firebase uid and ID token as the current social login info, then asks the view model to log in
 * with the ID token. It is not suspending, and its exceptions propagate to the catch block of the
 * caller.
 */
private fun afterFirebaseLoginSuccess(
    socialAccountType: SocialAccountType,
    result: AuthResult,
    idToken: String? = null,
    accessToken: String? = null,
    viewModel: AuthHomeScreenViewModel,
) {
    // The rest of the work happens only with a signed-in user; otherwise the failure is printed
    // and nothing else happens.
    if (result.user != null) {
        var displayName: String = ""
        var email: String = ""
        var phone: String = ""
        // The uid is read from Firebase.auth.currentUser, not from result.user, and it becomes the
        // socialAccountId stored below.
        val uid: String? = Firebase.auth.currentUser?.uid
        try {
            // Each linked provider profile can carry its own email, phone and name; the loop
            // merges them into single values.
            val userData = Firebase.auth.currentUser?.providerData
            if (userData != null) {
                // Keep the last non-null value reported by any provider
                for (profile in userData) {
                    if (profile.email != null) {
                        email = profile.email!!
                    }
                    if (profile.phoneNumber != null) {
                        phone = profile.phoneNumber!!
                    }
                    if (profile.displayName != null) {
                        displayName = profile.displayName!!
                    }
                }
            }
        } catch (e: Exception) {
            // A failure while reading profiles is only printed, leaving whichever fields were
            // filled so far, or empty strings.
            println(e.message)
        }

        println("user details")
        println(email)
        println(phone)
        println(displayName)
        println(uid)
        println(uid)

        // Only GOOGLE and FACEBOOK reach the server from here; LinkedIn goes through its
        // authorization code instead, and any other type does nothing.
        when (socialAccountType) {
            SocialAccountType.GOOGLE -> {
                AppStateManager.setLoginType(
                    SocialLoginInfo(
                        name = displayName,
                        mobile = phone,
                        email = email,
                        socialAccountType = SocialAccountType.GOOGLE,
                        socialAccountId = uid!!,
                        accessToken = idToken!!
                    )
                )
                // The login info is stored before the server call, so it is already set if the
                // response reports an unknown user and the app moves on to registration.
                allJobsServerGoogleAuth(idToken, viewModel = viewModel)
            }

            SocialAccountType.FACEBOOK -> {
                AppStateManager.setLoginType(
                    SocialLoginInfo(
                        name = displayName,
                        mobile = phone,
                        email = email,
                        socialAccountType = SocialAccountType.FACEBOOK,
                        socialAccountId = uid!!,
                        accessToken = idToken!!
                    )
                )
                allJobsServerFbAuth(idToken, viewModel = viewModel)
            }

            else -> {}
        }
    } else {
        println("Firebase login failed from $socialAccountType")
    }
}

/**
 * Only prints the message; the callers update the loading and error state themselves.
 */
private fun onFirebaseLoginError(e: Exception) {
    println("Firebase auth failed -> " + e.message)
}

/**
 * Hands the Firebase ID token to the view model, whose response later fills googleLoginResponse.
 */
private fun allJobsServerGoogleAuth(idToken: String, viewModel: AuthHomeScreenViewModel) {
    viewModel.loginWithGoogle(idToken = idToken)
}

private fun allJobsServerFbAuth(idToken: String, viewModel: AuthHomeScreenViewModel) {
    viewModel.loginWithFacebook(idToken = idToken)
}

/**
 * LinkedIn sends the OAuth authorization code taken from the callback URL instead of a token.
 */
private fun allJobsServerLinkedInAuth(code: String, viewModel: AuthHomeScreenViewModel) {
    viewModel.loginWithLinkedIn(code = code)
}
