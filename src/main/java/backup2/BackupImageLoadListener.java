/*
 * Reacts to a BackupView thumbnail load. A failure clears and hides the thumbnail. A success sets
 * field A on the loaded object from a count read out of that same object.
 */
package backup2;

import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

import jp.co.ralsanor.mypocket.cloud.home.BackupView;

public final class BackupImageLoadListener implements v2.e_2 {
    public final BackupView this$0;

    public BackupImageLoadListener(BackupView backupView) {
        this.this$0 = backupView;
    }

    @Override // v2.e_2
    public final void a(GlideException glideException, w2.d_2 target) {
        BackupView backupView = this.this$0;
        // GONE rather than INVISIBLE, so the failed thumbnail takes up no layout space.
        backupView.getBinding().thumbnail.setImageDrawable(null);
        backupView.getBinding().thumbnail.setVisibility(View.GONE);
    }

    @Override // v2.e_2
    public final void b(Object obj, int dataSource, Object model) {
        q2.b_2 drawable = (q2.b_2) obj;
        int loopCount = 1;
        int sourceLoopCount = ((q2.f_2) drawable.u.b).a.l.l;
        // A source value of -1 gives 1. A value of 0 stays 0 and then becomes -1 below. Any other
        // n gives n + 1, so 2 becomes 3.
        if (sourceLoopCount != -1) {
            loopCount = sourceLoopCount == 0 ? 0 : sourceLoopCount + 1;
        }
        if (loopCount == 0) {
            loopCount = -1;
        }
        drawable.A = loopCount;
    }
}
