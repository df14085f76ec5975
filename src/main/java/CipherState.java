/*
 * Handle that holds a Hashtable and a cipher, both typed Object, so callers cast them.
 */
import java.util.Hashtable;

class CipherState extends CipherHandle
{

	Object table;
	Object cipher;

	CipherState(int seed)
	{
		table = new Hashtable();
	}
}
