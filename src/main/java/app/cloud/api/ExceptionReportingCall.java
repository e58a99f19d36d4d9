/*
 * Wraps another call so that failures raised while running it through g() are reported to
 * E4.d_2.a() and then rethrown unchanged. I, O, cancel and w pass straight to the delegate, and
 * copies stay wrapped.
 */
package app.cloud.api;

import S8.Q_2;

import java.net.UnknownHostException;

public final class ExceptionReportingCall implements S8.e_2 {

    public final S8.e_2 delegate;

    public ExceptionReportingCall(S8.e_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public N4.b_2 I() {
        N4.b_2 request = delegate.I();
        return request;
    }

    @Override
    public boolean O() {
        return delegate.O();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public Object clone() {
        // clone and l_3 both return a new wrapper around the delegate's copy, so copies keep
        // reporting.
        return l_3();
    }

    @Override
    public Q_2 g() {
        try {
            Q_2 execute = delegate.g();
            return execute;
        } catch (Throwable e) {
            // Unknown-host failures are not reported
            if (!(e instanceof UnknownHostException)) {
                E4.d_2.a().b(e);
            }
            // The same throwable is rethrown, so callers see exactly what they would see without
            // the wrapper.
            throw e;
        }
    }

    @Override
    public S8.e_2 l_3() {
        return new ExceptionReportingCall(delegate.l_3());
    }

    @Override
    public void w(S8.h_2 callback) {
        // Runs started with a callback go straight to the delegate and are never reported here.
        delegate.w(callback);
    }
}
