// Stand-in for an R8 "no value yet" marker object (the initial value of most TaggedValue kinds).
package app.core;

public final class EmptyMarker {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() {
    }
}
