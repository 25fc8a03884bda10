// Stand-in for the Agama EMP client SDK's tv.agama.emp.client.exception.AgamaException (a renamed third-party SDK that no
// registry serves): the checked error of the client.
package tv.agama.emp.client.exception;

public class AgamaException extends Exception {

    public AgamaException(String message) {
        super(message);
    }
}
