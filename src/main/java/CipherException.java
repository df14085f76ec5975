final class CipherException extends RuntimeException
{
    static int count;
    String detail;
    Throwable cause;
    
    CipherException(final Throwable cause, final String detail) {
        try {
            this.cause = cause;
            this.detail = detail;
            this.initCause(cause);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
    }
}
