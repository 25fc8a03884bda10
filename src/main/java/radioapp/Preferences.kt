package radioapp

object Preferences {
    /**
     * The radio that this app plays: its application id on the radios server.
     */
    val currentRadioId: Long = 6L
}
