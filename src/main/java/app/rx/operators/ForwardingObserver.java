/*
 * Relays one source's signals to a downstream, either mapped or unchanged, depending on mode. Mode
 * 0 forwards to an i_2 and turns a value into plain completion. Mode 1 forwards to an i_2 and mode
 * 2 to a p_2; both report Boolean.FALSE when a value arrives and Boolean.TRUE on completion
 * without one. Errors pass through unchanged in every mode.
 */
package app.rx.operators;

import app.reactive.i_2;
import app.reactive.p_2;

public final class ForwardingObserver implements t6.b_2, v6.b_2, i_2 {

    public final int mode;

    public final Object downstream;

    /**
     * Set in b. Modes 0 and 2 overwrite it with y6.a.DISPOSED once a terminal signal arrives or e
     * runs; mode 1 keeps the original.
     */
    public v6.b_2 upstream;

    public ForwardingObserver(int mode, Object downstream) {
        this.mode = mode;
        this.downstream = downstream;
    }

    @Override
    public void c(Object obj) {
        switch (this.mode) {
            case 0:
                // The value itself is discarded; only the fact that one arrived is passed on.
                this.upstream = y6.a.DISPOSED;
                ((i_2) this.downstream).a();
                break;
            case 1:
                ((i_2) this.downstream).c(Boolean.FALSE);
                break;
            default:
                this.upstream = y6.a.DISPOSED;
                ((p_2) this.downstream).c(Boolean.FALSE);
                break;
        }
    }

    @Override
    public final void e() {
        v6.b_2 disposable;
        switch (this.mode) {
            case 0:
                this.upstream.e();
                disposable = y6.a.DISPOSED;
                break;
            case 1:
                this.upstream.e();
                return;
            default:
                this.upstream.e();
                disposable = y6.a.DISPOSED;
                break;
        }
        this.upstream = disposable;
    }

    @Override
    public final void a() {
        switch (this.mode) {
            case 0:
                this.upstream = y6.a.DISPOSED;
                ((i_2) this.downstream).a();
                break;
            case 1:
                ((i_2) this.downstream).c(Boolean.TRUE);
                break;
            default:
                this.upstream = y6.a.DISPOSED;
                ((p_2) this.downstream).c(Boolean.TRUE);
                break;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 0:
                this.upstream = y6.a.DISPOSED;
                ((i_2) this.downstream).onError(th);
                break;
            case 1:
                ((i_2) this.downstream).onError(th);
                return;
            default:
                this.upstream = y6.a.DISPOSED;
                ((p_2) this.downstream).onError(th);
                break;
        }
    }

    @Override
    public final void b(v6.b_2 disposable) {
        switch (this.mode) {
            case 0:
                // Accepts the disposable only if y6.a.f agrees, then hands this, not the upstream,
                // to downstream, so disposal from downstream goes through e.
                if (y6.a.f(this.upstream, disposable)) {
                    this.upstream = disposable;
                    ((i_2) this.downstream).b(this);
                    break;
                } else {
                    return;
                }
            case 1:
                if (y6.a.f(this.upstream, disposable)) {
                    this.upstream = disposable;
                    ((i_2) this.downstream).b(this);
                    break;
                } else {
                    return;
                }
            default:
                if (y6.a.f(this.upstream, disposable)) {
                    this.upstream = disposable;
                    ((p_2) this.downstream).b(this);
                    break;
                } else {
                    return;
                }
        }
    }
}
