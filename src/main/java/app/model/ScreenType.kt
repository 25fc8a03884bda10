/*
 * Maps destination strings to screen enum constants; fromValue compares each constant's value
 * exactly, in declaration order, and returns the first match.
 */
package app.model

enum class ScreenType(val value: String) {
    
    VIEW_0("view_0"),
    VIEW_1("view_1"),
    VIEW_2("view_2"),
    VIEW_3("view_3"),
    VIEW_4("view_4"),
    HOME("home"),
    WEB("web"),
    VIDEO("video"),
    STATIONS("stations"),
    MESSAGE("message"),
    INFO("info"),
    MORE("more"),
    FACEBOOK("facebook"),
    TWITTER("twitter"),
    YOUTUBE("youtube"),
    EXTERNAL_WEB("external_web");
    
    companion object {
    
        /**
         * Fetch the screen type associated with [value].
         */
        fun fromValue(value: String): ScreenType {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            
            // Unrecognized strings fall back to WEB rather than failing, so a value such as "Home"
            // in the wrong case opens a web screen.
            return WEB
        }
    }
}
