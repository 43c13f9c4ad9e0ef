/*
 * Callback contract for receiving a single value of type T.
 */
package app.callback

public interface ValueSetter<T> {
    fun setValue(value: T)
}
