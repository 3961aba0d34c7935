/*
 * Empty abstract class with no members, usable only as a shared supertype.
 */
package app.base;

public abstract class BaseModel {
}
