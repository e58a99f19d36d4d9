package x8;

/** kotlinx.coroutines.sync.Semaphore */
public interface a extends kotlinx.coroutines.sync.Semaphore {
}
