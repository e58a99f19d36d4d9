package W5;

/** Shim for a {@code com.google.gson.TypeAdapter} subclass (the Calendar adapter) as the files name it. */
public abstract class i_2 extends TypeAdapter {
}
