// Stand-in for Tink's PrimitiveWrapper: inputClass() = getInputPrimitiveClass(), wrap(set).
package keys;

public interface WrapperFactory {
    Class<?> inputClass();

    Object wrap(primitives.EntrySet set) throws java.security.GeneralSecurityException;
}
