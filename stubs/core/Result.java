package core;

/** kotlin.Result in its boxed form (new Result(value)); the real class is final. */
public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }
}
