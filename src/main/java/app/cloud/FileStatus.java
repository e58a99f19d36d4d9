package app.cloud;

/** A value source (R8 merged Supplier shapes under this name): b() gives the value. */
public interface FileStatus {
    Object b();
}
