/*
 * Puts a Cipher for the given transformation into the supplied CipherState and returns that state
 * as a handle. A lookup failure is wrapped with a detail naming the seed.
 */
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

final class CipherProvider
{

	static final CipherHandle create(String transformation, int seed, CipherState state)
	{
		try
		{
			state.cipher = Cipher.getInstance(transformation);
			return state;
		} catch (GeneralSecurityException gse)
		{
			throw ErrorWrapper.wrapException(gse, "CipherProvider.create(" + seed + ')');
		}
	}
}
