package p8;

/** kotlinx.coroutines.JobImpl(parent), as made by Job(parent). */
public class f0_2 extends kotlinx.coroutines.JobImpl {
    public f0_2(kotlinx.coroutines.Job parent) {
        super(parent);
    }
}
