/**
 * Base type under which cipher handles, such as CipherState, are passed around.
 */
class CipherHandle
{

	static int count;
}
