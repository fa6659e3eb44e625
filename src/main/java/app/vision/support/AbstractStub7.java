/*
 * Declares an empty abstract class with no members of its own.
 */
package app.vision.support;

public abstract class AbstractStub7 { }
