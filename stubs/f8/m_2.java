package f8;

/**
 * kotlin.jvm.internal.Ref.ObjectRef (a spilled local of a coroutine frame; the files only declare
 * fields of this type). The real class is final, so this is a holder of the same shape.
 */
public final class m_2 {
    public Object element;
}
