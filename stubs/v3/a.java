// Stand-in for com.google.android.gms.tasks.Continuation under its short name (v3.a):
// j(task) = then(task), the value of the continuation task.
package v3;

public interface a<TResult, TContinuationResult> {
    TContinuationResult j(m_2<TResult> task);
}
