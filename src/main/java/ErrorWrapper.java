/**
 * Turns any throwable into a CipherException that carries a detail string. Also holds a 64-entry
 * Base64 alphabet that uses '*' and '-' for values 62 and 63.
 */
class ErrorWrapper extends CipherState
{

	Object cause;

	ErrorWrapper(int seed)
	{
		super(seed);
	}

	static int wrapCount;

	static final CipherException wrapException(Throwable cause, String detail)
	{
		wrapCount++;

		CipherException ex;

		// An existing CipherException is reused with a space and the new detail appended, so
		// nested handlers build one growing detail instead of a chain of wrappers.
		if (cause instanceof CipherException)
		{
			ex = (CipherException) cause;
			ex.detail += ' ' + detail;
		} else
		{
			ex = new CipherException(cause, detail);
		}
		return ex;
	}

	private static char[] urlEncodeTable = new char[64];

	static {
		for (int idx = 0; idx < 26; idx++)
			urlEncodeTable[idx] = (char) ('A' + idx);
		for (int idx = 26; idx < 52; idx++)
			urlEncodeTable[idx] = (char) ('a' + idx - 26);
		for (int idx = 52; idx < 62; idx++)
			urlEncodeTable[idx] = (char) ('0' + idx - 52);
		urlEncodeTable[62] = '*';
		urlEncodeTable[63] = '-';
	}

}
