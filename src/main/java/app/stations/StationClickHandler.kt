package app.stations

/**
 * Receives the tapped row of the stations list.
 */
fun interface StationClickHandler {
    fun onClick(presenter: StationPresenter?)
}
