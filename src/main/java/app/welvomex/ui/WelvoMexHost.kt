package app.welvomex.ui

/** An activity whose teen-mode exit button ([WelvoMexExitButtonContent]) leaves teen mode. */
interface WelvoMexHost {
    fun exitWelvoMex()
}
