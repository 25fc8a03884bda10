/*
 * Returns interface text for one language code by checking the code, case-insensitively and as a
 * whole string, in each getter against a fixed list, and reading the static field of the matching
 * nested class. Codes a getter does not list get the English DefaultStrings text. Because
 * BaseStrings declares no fields, a getter can only name a field that the chosen class or its
 * superclass declares, so adding a branch means adding the field first. getInstance builds one
 * shared instance from the first code it receives; setLang changes the code afterwards. Every
 * getter calls equalsIgnoreCase on lang, so a null code passed to the constructor makes them throw
 * NullPointerException until setLang is called.
 */
package app.media;

public class LocalizedStrings {

    /**
     * Has no members. The text fields are static, so each getter reads a concrete class
     * directly.
     */
    static class BaseStrings {
    }

    /**
     * Each field is named after the getter that reads it. A language class without that field
     * gets this class's text from the getter (see the getters' notes).
     */
    static class DefaultStrings extends BaseStrings {
        static String openAppHint = "Click to open the application";
        static String connectionError = "Please, check your Internet connection";
        static String sendEmailLabel = "Send email";
        static String sendingLabel = "Sending...";
        static String sendButton = "Send";
        static String requiredField = "This field is required";
        static String minLabel = "Min:";
        static String invalidEmail = "Invalid email";
        static String thankYouMessage = "Thank you for your message";
        static String errorMessage = "Something went wrong. Please, try again later";
        static String liveText = "Live";
    }

    /**
     * Read by both "pt" and "pt-br" in every getter except liveText.
     */
    static class PtStrings extends BaseStrings {
        static String openAppHint = "Clique para abrir a aplicação";
        static String connectionError = "Por favor verifique a sua ligação à internet";
        static String sendEmailLabel = "Enviar email";
        static String sendingLabel = "A enviar...";
        static String sendButton = "Enviar";
        static String requiredField = "Campo obrigatório";
        static String invalidEmail = "Email inválido";
        static String thankYouMessage = "Obrigado pela sua mensagem";
        static String errorMessage = "Erro. Por favor, tente novamente mais tarde.";
        static String liveText = "Em Direto";
    }

    /**
     * Inherits PtStrings' fields and hides its liveText. Only liveText reads it, for "pt-br".
     */
    static class PtOffAirStrings extends PtStrings {
        static String liveText = "NO AR";
    }

    static class EsStrings extends BaseStrings {
        static String openAppHint = "Clic aquí para abrir la aplicación";
        static String connectionError = "Por favor verifique su conexión a internet";
        static String sendEmailLabel = "Enviar email";
        static String sendingLabel = "Enviando";
        static String sendButton = "Enviar";
        static String requiredField = "Campo requerido";
        static String thankYouMessage = "Gracias por tu mensaje";
        static String errorMessage = "Error. Por favor, inténtalo de nuevo más tarde.";
        static String liveText = "En Vivo";
    }

    static class FrStrings extends BaseStrings {
        static String openAppHint = "cliquez pour ouvrir l'application";
        static String connectionError = "Vérifiez votre connexion Internet";
        static String sendEmailLabel = "Envoyer un mail";
        static String sendingLabel = "Sending...";
        static String sendButton = "Envoyer";
        static String errorMessage = "Erreur. Veuillez réessayer plus tard.";
        static String thankYouMessage = "Merci pour votre message.";
        static String requiredField = "obligatoire";
        static String invalidEmail = "E-mail invalide";
        static String liveText = "En direct";
    }

    static class ItStrings extends BaseStrings {
        static String openAppHint = "clicca per aprire l'applicazione";
        static String connectionError = "Verificare la connessione a Internet";
        static String sendEmailLabel = "Invia una email";
        static String sendingLabel = "Sending...";
        static String sendButton = "Inviare";
        static String errorMessage = "Errore. Per favore, riprovare più tardi.";
        static String thankYouMessage = "Grazie per il vostro messaggio.";
        static String liveText = "In diretta";
    }

    static class RuStrings extends BaseStrings {
        static String openAppHint = "нажмите, чтобы открыть приложение";
        static String connectionError = "пожалуйста подключения к Интернету";
        static String sendEmailLabel = "Отправка";
        static String sendingLabel = "Отправка";
        static String liveText = "Прямой эфир";
        static String sendButton = "Отправить";
        static String errorMessage = "Что то пошло не так. Пробуйте позже";
        static String thankYouMessage = "Спасибо за обращение";
    }

    static class RoStrings extends BaseStrings {
        static String openAppHint = "Click to open the application";
        static String connectionError = "Please, check your Internet connection";
        static String sendEmailLabel = "Trimite email";
        static String sendingLabel = "Sending...";
        static String requiredField = "This field is required";
        static String invalidEmail = "Invalid email";
        static String thankYouMessage = "Thank you for your message";
        static String sendButton = "Trimite";
        static String liveText = "Live";
    }

    static class DeStrings extends BaseStrings {
        static String openAppHint = "Click to open the application";
        static String connectionError = "Bitte überprüfen Sie Ihre Internetverbindung";
        static String sendEmailLabel = "Senden";
        static String requiredField = "Pflichtfeld";
        static String thankYouMessage = "Vielen Dank für Ihre Nachricht";
        static String errorMessage = "Etwas ist schief gelaufen. Bitte versuchen Sie es später nochmal";
        static String invalidEmail = "ungültige E-Mail";
        static String liveText = "Live";
    }

    /**
     * Created once by getInstance; the public constructor still allows separate instances outside
     * it.
     */
    private static LocalizedStrings instance;

    /**
     * Matched as a whole string, ignoring case: "PT-BR" matches "pt-br", but "pt_BR" or "pt-PT"
     * matches nothing and gets English.
     */
    private String lang;

    public LocalizedStrings(String lang){
        this.lang = lang;
    }

    /**
     * The first call fixes the language: getInstance("fr") followed by getInstance("de") returns
     * the French instance, so a later change has to go through setLang.
     */
    public static synchronized LocalizedStrings getInstance(String lang) {
        if (instance == null) {
            instance = new LocalizedStrings(lang);
        }
        return instance;
    }

    /**
     * Covers all eight codes. "pt" at the first check does not catch "pt-br", because the
     * comparison is on the whole string, so "pt-br" reaches its own branch and reads the same
     * PtStrings text.
     */
    public String openAppHint() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.openAppHint;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.openAppHint;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.openAppHint;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.openAppHint;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.openAppHint;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.openAppHint;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.openAppHint;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.openAppHint;
        return DefaultStrings.openAppHint;
    }

    /**
     * Same eight codes and order as openAppHint.
     */
    public String connectionError() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.connectionError;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.connectionError;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.connectionError;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.connectionError;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.connectionError;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.connectionError;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.connectionError;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.connectionError;
        return DefaultStrings.connectionError;
    }

    /**
     * Same eight codes as openAppHint; for "ru" the label is the same text as sendingLabel.
     */
    public String sendEmailLabel() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.sendEmailLabel;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.sendEmailLabel;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.sendEmailLabel;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.sendEmailLabel;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.sendEmailLabel;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.sendEmailLabel;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.sendEmailLabel;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.sendEmailLabel;
        return DefaultStrings.sendEmailLabel;
    }

    /**
     * Seven codes are listed; any other code, including "de", returns "Sending...".
     */
    public String sendingLabel() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.sendingLabel;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.sendingLabel;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.sendingLabel;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.sendingLabel;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.sendingLabel;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.sendingLabel;
        // There is no "de" branch, so German gets DefaultStrings.sendingLabel.
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.sendingLabel;
        return DefaultStrings.sendingLabel;
    }

    /**
     * Seven codes; "de" has no branch and no DeStrings field, so German gets "Send".
     */
    public String sendButton() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.sendButton;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.sendButton;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.sendButton;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.sendButton;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.sendButton;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.sendButton;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.sendButton;
        return DefaultStrings.sendButton;
    }

    /**
     * The only getter that treats "pt" and "pt-br" differently.
     */
    public String liveText() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.liveText;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.liveText;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.liveText;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.liveText;
        // "pt-br" gets PtOffAirStrings.liveText rather than PtStrings.liveText, unlike "pt".
        if (lang.equalsIgnoreCase("pt-br")) return PtOffAirStrings.liveText;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.liveText;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.liveText;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.liveText;
        return DefaultStrings.liveText;
    }

    /**
     * Only "pt", "pt-br", "de", "fr" and "ro" are listed; "es", "it" and "ru" have no field in
     * their classes and get "Invalid email".
     */
    public String invalidEmail() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.invalidEmail;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.invalidEmail;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.invalidEmail;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.invalidEmail;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.invalidEmail;
        return DefaultStrings.invalidEmail;
    }

    /**
     * "it" and "ru" have no branch and no field, so they get "This field is required".
     */
    public String requiredField() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.requiredField;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.requiredField;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.requiredField;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.requiredField;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.requiredField;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.requiredField;
        return DefaultStrings.requiredField;
    }

    /**
     * A null or empty code selects "es": after setLang("") sendButton returns "Enviar". The
     * getters are not synchronized, so a getter running alongside this call may still see the old
     * code.
     */
    public synchronized void setLang(String theLang) {
        if (theLang == null || theLang.isEmpty()) {
            this.lang = "es";
        } else {
            this.lang = theLang;
        }
    }

    /**
     * "ro" has no branch and RoStrings has no errorMessage field, so Romanian gets the English
     * text.
     */
    public String errorMessage() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.errorMessage;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.errorMessage;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.errorMessage;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.errorMessage;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.errorMessage;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.errorMessage;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.errorMessage;
        return DefaultStrings.errorMessage;
    }

    /**
     * Covers all eight codes; "pt-br" shares the PtStrings text.
     */
    public String thankYouMessage() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.thankYouMessage;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.thankYouMessage;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.thankYouMessage;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.thankYouMessage;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.thankYouMessage;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.thankYouMessage;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.thankYouMessage;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.thankYouMessage;
        return DefaultStrings.thankYouMessage;
    }

    /**
     * Ignores lang and always uses the English label; for example, min = 5 gives "Min: 5".
     */
    public String minLabel(int min) {
        return DefaultStrings.minLabel + " " + min;
    }
}
