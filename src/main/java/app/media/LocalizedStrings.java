package app.media;

/**
 * Each getter compares lang case-insensitively against fixed codes, and the first match wins.
 * Anything unmatched gets DefaultStrings. For example, "PT-BR" matches "pt-br", but "pt_BR"
 * matches nothing and falls back.
 */
public class LocalizedStrings {

    /**
     * Has no members. The letter fields are static, so each getter reads a concrete class
     * directly.
     */
    static class BaseStrings {
    }

    /**
     * The same letter does not mean the same text across classes. For example, g is "Min:" here
     * but an email message in PtStrings. Every getter therefore picks the letter per language, and
     * adding or reordering fields means checking every getter.
     */
    static class DefaultStrings extends BaseStrings {
        static String a = "Click to open the application";
        static String b = "Please, check your Internet connection";
        static String c = "Send email";
        static String d = "Sending...";
        static String e = "Send";
        static String f = "This field is required";
        static String g = "Min:";
        static String h = "Invalid email";
        static String i = "Thank you for your message";
        static String j = "Something went wrong. Please, try again later";
        static String k = "Live";
    }

    static class PtStrings extends BaseStrings {
        static String a = "Clique para abrir a aplicação";
        static String b = "Por favor verifique a sua ligação à internet";
        static String c = "Enviar email";
        static String d = "A enviar...";
        static String e = "Enviar";
        static String f = "Campo obrigatório";
        static String g = "Email inválido";
        static String h = "Obrigado pela sua mensagem";
        static String i = "Erro. Por favor, tente novamente mais tarde.";
        static String j = "Em Direto";
    }

    /**
     * Inherits PtStrings' fields and adds k. Only liveText reads it, for "pt-br".
     */
    static class PtOffAirStrings extends PtStrings {
        static String k = "NO AR";
    }

    static class EsStrings extends BaseStrings {
        static String a = "Clic aquí para abrir la aplicación";
        static String b = "Por favor verifique su conexión a internet";
        static String c = "Enviar email";
        static String d = "Enviando";
        static String e = "Enviar";
        static String f = "Campo requerido";
        static String g = "Gracias por tu mensaje";
        static String h = "Error. Por favor, inténtalo de nuevo más tarde.";
        static String i = "En Vivo";
    }

    static class FrStrings extends BaseStrings {
        static String a = "cliquez pour ouvrir l'application";
        static String b = "Vérifiez votre connexion Internet";
        static String c = "Envoyer un mail";
        static String d = "Sending...";
        static String e = "Envoyer";
        static String f = "Erreur. Veuillez réessayer plus tard.";
        static String g = "Merci pour votre message.";
        static String h = "obligatoire";
        static String i = "E-mail invalide";
        static String j = "En direct";
    }

    static class ItStrings extends BaseStrings {
        static String a = "clicca per aprire l'applicazione";
        static String b = "Verificare la connessione a Internet";
        static String c = "Invia una email";
        static String d = "Sending...";
        static String e = "Inviare";
        static String f = "Errore. Per favore, riprovare più tardi.";
        static String g = "Grazie per il vostro messaggio.";
        static String h = "In diretta";
    }

    static class RuStrings extends BaseStrings {
        static String a = "нажмите, чтобы открыть приложение";
        static String b = "пожалуйста подключения к Интернету";
        static String c = "Отправка";
        static String d = "Отправка";
        static String e = "Прямой эфир";
        static String f = "Отправить";
        static String g = "Что то пошло не так. Пробуйте позже";
        static String h = "Спасибо за обращение";
    }

    static class RoStrings extends BaseStrings {
        static String a = "Click to open the application";
        static String b = "Please, check your Internet connection";
        static String c = "Trimite email";
        static String d = "Sending...";
        static String e = "This field is required";
        static String f = "Invalid email";
        static String g = "Thank you for your message";
        static String h = "Trimite";
        static String i = "Live";
    }

    static class DeStrings extends BaseStrings {
        static String a = "Click to open the application";
        static String b = "Bitte überprüfen Sie Ihre Internetverbindung";
        static String c = "Senden";
        static String d = "Pflichtfeld";
        static String e = "Vielen Dank für Ihre Nachricht";
        static String f = "Etwas ist schief gelaufen. Bitte versuchen Sie es später nochmal";
        static String g = "ungültige E-Mail";
        static String h = "Live";
    }

    /**
     * Created once and never replaced.
     */
    private static LocalizedStrings instance;

    private String lang;

    /**
     * lang must be non-null. Every getter calls equalsIgnoreCase on it.
     */
    public LocalizedStrings(String lang){
        this.lang = lang;
    }

    /**
     * The lang argument only counts on the first call. Later calls return the same instance
     * unchanged, so switching language has to go through setLang.
     */
    public static synchronized LocalizedStrings getInstance(String lang) {
        if (instance == null) {
            instance = new LocalizedStrings(lang);
        }
        return instance;
    }

    public String openAppHint() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.a;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.a;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.a;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.a;
        // "pt-br" shares the plain Portuguese strings here.
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.a;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.a;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.a;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.a;
        return DefaultStrings.a;
    }

    public String connectionError() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.b;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.b;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.b;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.b;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.b;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.b;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.b;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.b;
        return DefaultStrings.b;
    }

    public String sendEmailLabel() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.c;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.c;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.c;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.c;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.c;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.c;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.c;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.c;
        return DefaultStrings.c;
    }

    public String sendingLabel() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.d;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.d;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.d;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.d;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.d;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.d;
        // There is no "de" branch, so German gets DefaultStrings.d.
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.d;
        return DefaultStrings.d;
    }

    public String sendButton() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.e;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.e;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.e;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.e;
        // ro and ru read h and f because their fields are ordered differently from the others.
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.h;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.f;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.e;
        return DefaultStrings.e;
    }

    public String liveText() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.j;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.h;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.e;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.j;
        // "pt-br" gets PtOffAirStrings.k rather than PtStrings.j, unlike "pt".
        if (lang.equalsIgnoreCase("pt-br")) return PtOffAirStrings.k;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.i;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.h;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.i;
        return DefaultStrings.k;
    }

    /**
     * es, it and ru have no branch here and get the English default.
     */
    public String invalidEmail() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.g;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.g;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.g;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.i;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.f;
        return DefaultStrings.h;
    }

    /**
     * it and ru have no branch here and get the English default.
     */
    public String requiredField() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.f;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.f;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.f;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.d;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.h;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.e;
        return DefaultStrings.f;
    }

    /**
     * Null or empty resets to "es", while the constructor stores whatever it is given.
     */
    public synchronized void setLang(String theLang) {
        if (theLang == null || theLang.isEmpty()) {
            this.lang = "es";
        } else {
            this.lang = theLang;
        }
    }

    /**
     * ro has no branch here and gets the English default.
     */
    public String errorMessage() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.i;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.i;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.f;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.f;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.h;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.f;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.g;
        return DefaultStrings.j;
    }

    public String thankYouMessage() {
        if (lang.equalsIgnoreCase("pt"))  return PtStrings.h;
        if (lang.equalsIgnoreCase("pt-br")) return PtStrings.h;
        if (lang.equalsIgnoreCase("es"))  return EsStrings.g;
        if (lang.equalsIgnoreCase("de"))  return DeStrings.e;
        if (lang.equalsIgnoreCase("ro"))  return RoStrings.g;
        if (lang.equalsIgnoreCase("fr"))  return FrStrings.g;
        if (lang.equalsIgnoreCase("ru"))  return RuStrings.h;
        if (lang.equalsIgnoreCase("it"))  return ItStrings.g;
        return DefaultStrings.i;
    }

    /**
     * Always English, whatever lang is. For example, minLabel(5) gives "Min: 5".
     */
    public String minLabel(int min) {
        return DefaultStrings.g + " " + min;
    }
}
