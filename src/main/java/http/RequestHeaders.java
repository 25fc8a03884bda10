package http;

/**
 * The headers a request is built with.
 */
public class RequestHeaders {
}
