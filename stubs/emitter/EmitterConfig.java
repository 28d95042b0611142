// Stand-in for the particle library's emitter settings (passed along, not read).
package emitter;

public final class EmitterConfig {
}
