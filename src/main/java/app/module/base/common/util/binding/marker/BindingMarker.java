/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package app.module.base.common.util.binding.marker;

public interface BindingMarker {
}
