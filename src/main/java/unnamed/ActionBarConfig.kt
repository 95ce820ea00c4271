package unnamed

/**
 * How the app's screens show their action bar.
 */
object ActionBarConfig {
    /** The user centre is a bottom-navigation tab, so it has no screen to go back to. */
    fun hideBackButton(): Boolean = true
}
