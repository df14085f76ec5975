/**
 * Unchecked exception holding a cause and detail text; the cause is also registered through
 * initCause.
 */
final class CipherException extends RuntimeException
{
    static int count;
    String detail;
    Throwable cause;
    
    CipherException(final Throwable cause, final String detail) {
        this.cause = cause;
        this.detail = detail;
        this.initCause(cause);
    }
}
