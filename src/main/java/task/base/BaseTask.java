/*
 * Empty abstract class, generic in T, that declares no members.
 */
package task.base;

public abstract class BaseTask<T> {
}
