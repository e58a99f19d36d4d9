package x8;

/** kotlinx.coroutines.sync.Mutex */
public interface d_2 extends kotlinx.coroutines.sync.Mutex {
}
