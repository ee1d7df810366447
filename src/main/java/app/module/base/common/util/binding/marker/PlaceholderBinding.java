/*
 * Declares an empty class with no fields or methods beyond the default constructor.
 */
package app.module.base.common.util.binding.marker;

public class PlaceholderBinding {
}
