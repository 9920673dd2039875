/**
 * Entry point whose main method does nothing with its arguments.
 */
public class GenCommandline  {
	public static void main(String[] args) {
	}
}
