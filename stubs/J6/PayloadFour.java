package J6;

/** RxJava 2's TrampolineScheduler holder: VALUE = Schedulers.trampoline(). */
public final class PayloadFour {
    public static final io.reactivex.Scheduler VALUE = io.reactivex.schedulers.Schedulers.trampoline();

    private PayloadFour() {
    }
}
