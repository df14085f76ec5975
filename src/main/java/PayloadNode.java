/**
 * Base64Codec subclass that adds one node field and passes the counter up the constructor chain.
 */
final class PayloadNode extends Base64Codec
{

	Object node;
	PayloadNode(int counter)
	{
		super(counter);
	}
}
