/*
 * A marker interface that declares no methods.
 */
package responders;

public interface Responder {
}
