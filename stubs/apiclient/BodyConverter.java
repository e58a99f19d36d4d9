package apiclient;

/** Shim for {@code retrofit2.Converter} as the merged Gson converter implements it. */
public interface BodyConverter extends retrofit2.Converter<Object, Object> {
}
