package contactsync;

/** Merged statics under another name: M = kotlin.ResultKt.throwOnFailure. */
public final class l_2 {
    private l_2() {
    }

    public static void M(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
