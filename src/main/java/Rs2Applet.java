// Holds the one flag of the host applet that these classes read; the applet itself is not part of them.
class Rs2Applet
{

	/**
	 * Static, so one process-wide value is shared by every reader.
	 */
	static boolean flowFlag;
}
