/*
 * Declares an empty final class with no fields or methods.
 */
package app.placeholder.empty.types;

public final class PlaceholderMarker {}
