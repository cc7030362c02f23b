package reflect;

/** A handle on a class. */
public class ClassRef<T> {
    private Class<?> type;

    public <R> ClassRef<R> inClass(Class<?> type) {
        this.type = type;
        return (ClassRef<R>) this;
    }
}
