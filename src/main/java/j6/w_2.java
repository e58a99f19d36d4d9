/*
 * Declares abstract operations for subclasses, including a ScheduledExecutorService supplier, a
 * String supplier and a factory f that takes a URI target and settings. j is the only method with
 * a body, and it does nothing unless overridden.
 */
package j6;

import java.net.URI;
import java.util.concurrent.ScheduledExecutorService;

import app.synorio.s0_2;

public abstract class w_2 {
    public void j() {}

    public abstract K_2 a(s0_2 args);

    public abstract e_2 b();

    public abstract ScheduledExecutorService c();

    public abstract String d();

    public abstract p0_2 e();

    public abstract k6.a0_2 f(URI target, A8.t_2 settings);

    public abstract void g(n0_2 status, a0_2 target);

    public abstract void h(a0_2 target);

    public abstract void i(Object message);

    public abstract void k();

    public abstract void l();

    public abstract void m();

    public abstract void n(e_2 handler);

    public abstract void o(l_2 state, e_2 handler);
}
