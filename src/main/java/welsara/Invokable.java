package welsara;

/**
 * The {@code Invokable} interface represents an entity that can be invoked with a variable number of arguments.
 * It extends the {@code ScriptBase} interface.
 */
interface Invokable extends ScriptBase {
    /**
     * Invokes the entity with optional arguments.
     *
     * @param objects The optional arguments to be passed during invocation.
     * @return The result of the invocation.
     */
    Object invoke(Object... objects);

    /**
     * Returns a label associated with the invokable entity.
     *
     * @return The label.
     */
    String getLabel();
}
