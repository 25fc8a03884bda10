/*
 * Actions the info screen's contact rows trigger with a link, number or address.
 */
package info.ui

interface InfoActions {

    fun openUrl(url: String)

    fun dial(phoneNumber: String)

    fun sendEmail(email: String)

    fun openWhatsApp(number: String)

}
