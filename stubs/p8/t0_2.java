package p8;

/** kotlinx.coroutines.Job */
public interface t0_2 extends kotlinx.coroutines.Job {
}
