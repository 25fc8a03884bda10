/*
 * Maps contact type strings to enum constants; fromValue walks the constants in declaration order
 * and returns the first whose value matches exactly, case-sensitively.
 */
package app.model

enum class ContactType(val value: String) {
    
    PHONE("cellphone"),
    WHATSAPP("whatsapp"),
    EMAIL("email"),
    WEB("website"),
    ADDRESS("address"),
    LOCATION("location"),
    INFO_WEB("info_website"),
    UNKNOWN("unknown");
    
    companion object {
    
        /**
         * Fetch the contact type associated with [value].
         */
        fun fromValue(value: String): ContactType {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            
            // Any string no constant matches, such as "phone" instead of "cellphone", yields
            // UNKNOWN instead of an exception.
            return UNKNOWN
        }
    }
}
