/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package app.util.compat;

public interface Marker {
}
