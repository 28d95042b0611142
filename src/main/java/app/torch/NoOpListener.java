/*
 * B3.a_2 callback whose a method ignores the value it receives.
 */
package app.torch;

public final class NoOpListener implements B3.a_2 {

	@Override
	public final void a(B3.d_2 value) {
	}
}
