/*
 * Shows a preview of one stored movie: a Glide-loaded thumbnail requested with authorization
 * headers, a Media3 PlayerView, a full-screen button, a progress bar and a message text. y reads
 * file_id, restores saved playback values and builds a MoviePresenter with this fragment as its
 * view. z inflates the layout and sets binding, J wires insets and starts the thumbnail load, and
 * F creates the player once the presenter holds a movie URL. G saves autoplay, window, position
 * and movie_url, and E copies the same playback values before releasing the player. Using binding
 * or presenter while null ends in throw null.
 */
package app.decoder.output;

import A0.H_2;

import A1.G_2;
import A1.j;
import A1.x_2;

import C4.p_2;

import F0.B_2;
import F0.C_2;
import F0.I_2;
import F0.Y_2;

import G6.k_2;

import S.T_2;

import app.account.MoviePresenter;

import app.api.ApiCaller;

import app.binding.BackupPresenter;

import app.cloud.CloudRequests;

import p0.y_2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.N_2;
import androidx.media3.ui.PlayerView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.Spatializer;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashSet;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.ralsanor.mypocket.R;
import jp.co.ralsanor.mypocket.cloud.previewbase.PreviewActivity;

import m2.m_2;

import p8.D_2;

import x0.z_2;

public final class MoviePreviewFragment extends y_2 {
    public BackupPresenter binding;
    public final B8.a callback = new B8.a(2, this);
    public ContractInputPresenter listener;
    public MoviePresenter presenter;
    /**
     * Null means no player exists: initializePlayer creates one only when this is null, and E sets
     * it back to null after releasing it.
     */
    public B_2 player;

    public String fileId;

    public boolean autoPlay = true;

    /**
     * Stays -1 until it is copied from a live player in E or G, or restored from the window key in
     * y.
     */
    public int window = -1;

    /**
     * Each copy from the player is clamped with Math.max(0, ...), so a value taken from the player
     * is never negative.
     */
    public long playbackPosition = -9223372036854775807L;

    @Override
    public final void x(Context context) {
        f8.g_2.e("context", context);
        super.x(context);
        // Only a host implementing ContractInputPresenter is kept, and F casts it further to
        // PreviewActivity, so such a host must be a PreviewActivity for that cast to succeed.
        this.listener = context instanceof ContractInputPresenter ? (ContractInputPresenter) context : null;
    }

    @Override
    public final void C() {
        X = true;
        // With the host cleared, F skips the app bar and system UI calls until x runs again.
        this.listener = null;
    }

    @Override
    public final void y(Bundle bundle) {
        super.y(bundle);
        BaseBundle bundle2 = this.z;
        // file_id comes only from the bundle in this.z, while the playback values below come only
        // from the saved-state bundle.
        if (bundle2 != null) {
            this.fileId = bundle2.getString("file_id");
        }
        // On first creation bundle is null, so autoPlay stays true, window stays -1 and
        // playbackPosition keeps its initial value.
        if (bundle != null) {
            this.autoPlay = bundle.getBoolean("auto_play");
            this.playbackPosition = bundle.getLong("playback_position");
            this.window = bundle.getInt("window");
        }
        // A new presenter is built on every call, so only movieUrl survives recreation, through
        // the movie_url key that G writes; once it is restored, F calls initializePlayer directly.
        CloudRequests cloudRequests = new CloudRequests(14);
        MoviePresenter moviePresenter = new MoviePresenter();
        moviePresenter.view = this;
        moviePresenter.repository = cloudRequests;
        moviePresenter.state = new P7.C_2();
        this.presenter = moviePresenter;
        moviePresenter.movieUrl = bundle != null ? bundle.getString("movie_url") : null;
    }

    @Override
    public final void J(View view, Bundle bundle) {
        f8.g_2.e("view", view);
        BackupPresenter backupPresenter = this.binding;
        if (backupPresenter == null) {
            f8.g_2.i("binding");
            throw null;
        }
        // The insets listener goes on business_area_layout: on API R and later it is set on the
        // view directly, while older versions pass a B8.a callback to S.G_2.u instead.
        View findViewById = ((ConstraintLayout) backupPresenter.root).findViewById(R.id.business_area_layout);
        f8.g_2.d("findViewById(...)", findViewById);
        View insetsHostView = (x_2) findViewById;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insetsHostView.setOnApplyWindowInsetsListener(new WindowInsetsListener(insetsHostView, 0));
        } else {
            B8.a insetsCallback = new B8.a(3, insetsHostView);
            WeakHashMap viewCompatMap = T_2.a;
            S.G_2.u(insetsHostView, insetsCallback);
        }
        String str = this.fileId;
        // The thumbnail is requested only when fileId is non-null and non-empty; the progress bar
        // is shown first, and GlideRequestListener(0, this) is attached to the request.
        if (!(str == null || str.length() == 0)) {
            showProgress(true);
            // The token is read from ApiCaller.token when J runs, so a token set later is not used
            // by this request.
            String str2 = "Bearer ".concat(ApiCaller.token);
            // The file id is placed between the base path from ApiHost.url and a fixed query
            // suffix.
            String fileDownloadUrl = A0.b_2.o(app.cloud.api.ApiHost.url("https://api.storage.example/rest/storage/v2/files/"), str, "?mode=1");
            j2.i_2 requestHeadersBuilder = new j2.i_2();
            requestHeadersBuilder.a("Authorization", str2);
            requestHeadersBuilder.a("X-Authorization", "AccessKey=\"YOUR_ACCESS_KEY\"");
            j2.k_2 headers = requestHeadersBuilder.b();
            // Glide receives the URL together with both headers, so the request carries the
            // Authorization and X-Authorization values built above.
            j2.g_2 glideUrl = new j2.g_2(fileDownloadUrl, headers);
            v2.a requestBuilder = com.bumptech.glide.b_2.d(this).l(Drawable.class).H(glideUrl);
            m_2 optionValue = m_2.e;
            com.bumptech.glide.m_2 request = ((com.bumptech.glide.m_2) requestBuilder.r(m_2.g, optionValue)).F(new GlideRequestListener(0, this));
            BackupPresenter backupPresenter2 = this.binding;
            if (backupPresenter2 != null) {
                request.D(backupPresenter2.thumbnail);
            } else {
                f8.g_2.i("binding");
                throw null;
            }
        }
        BackupPresenter backupPresenter3 = this.binding;
        if (backupPresenter3 != null) {
            // The full-screen button is wired whether or not a thumbnail was requested.
            backupPresenter3.fullScreenButton.setOnClickListener(new j(5, this));
        } else {
            f8.g_2.i("binding");
            throw null;
        }
    }

    /**
     * Copies autoplay, window and position from the player before releasing it. This order matters
     * because player is null afterwards, and G then saves these copied fields instead of reading
     * the player.
     */
    @Override
    public final void E() {
        X = true;
        B_2 videoPlayer = this.player;
        if (videoPlayer != null) {
            if (videoPlayer != null) {
                this.autoPlay = videoPlayer.R();
                this.window = videoPlayer.K();
                videoPlayer.n0();
                // Negative reported positions clamp to zero: for example, -40 becomes 0, while
                // 12000 is kept.
                this.playbackPosition = Math.max(0L, videoPlayer.H(videoPlayer.z0_3));
            }
            // Release the player and all of its components.
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(videoPlayer))).append(" [AndroidXMedia3/1.3.1] [")
                    .append(H_2.e).append("] [");
            HashSet registeredModules = z_2.a;
            String registeredModulesString;
            synchronized (z_2.class) {
                registeredModulesString = z_2.b;
            }
            A0.a.s("ExoPlayerImpl", builder.append(registeredModulesString).append("]").toString());
            videoPlayer.n0();
            int sdkInt = H_2.a_2;
            // The player's AudioTrack in h0 is released here only below API 21.
            if (sdkInt < 21) {
                AudioTrack audioTrack = videoPlayer.h0;
                if (audioTrack != null) {
                    audioTrack.release();
                    videoPlayer.h0 = null;
                }
            }
            videoPlayer.S.c0();
            F0.d_2 audioFocusManager = videoPlayer.T;
            audioFocusManager.c = null;
            audioFocusManager.a();
            I_2 internalPlayer = videoPlayer.E;
            // The labelled block skips the internal release when internalPlayer.S is already set
            // or the thread from D.getThread() is no longer alive. Otherwise S is read again under
            // the same lock after g0, and if it is still false, F.e is called with 10 and a
            // p_2(7).
            releaseInternal: {
                boolean released;
                synchronized (internalPlayer) {
                    if (internalPlayer.S || !internalPlayer.D.getThread().isAlive()) {
                        break releaseInternal;
                    }
                    internalPlayer.B.d(7);
                    internalPlayer.g0(new C_2(internalPlayer), internalPlayer.O);
                    released = internalPlayer.S;
                }
                if (!released) {
                    videoPlayer.F.e(10, new p_2(7));
                }
            }
            videoPlayer.F.d();
            videoPlayer.C.a.removeCallbacksAndMessages(null);
            P0.d_2 bandwidthMeter = videoPlayer.M;
            G0.d_2 analyticsCollector = videoPlayer.K;
            CopyOnWriteArrayList meterListeners = ((P0.g_2) bandwidthMeter).b.a;
            // Removing while iterating works because a CopyOnWriteArrayList iterator walks a
            // snapshot; each listener whose b is the player's K collector gets c set to true
            // before removal.
            for (P0.b_2 meterListener : (CopyOnWriteArrayList<P0.b_2>) meterListeners) {
                if (meterListener.b == analyticsCollector) {
                    meterListener.c = true;
                    meterListeners.remove(meterListener);
                }
            }
            Y_2 playbackInfo = videoPlayer.z0_3;
            // When o is set, a() supplies replacement info first; g(1) and b(...) then derive new
            // info, whose p is set to its r and whose q is set to 0.
            if (playbackInfo.o) {
                videoPlayer.z0_3 = playbackInfo.a();
            }
            Y_2 idleInfo = videoPlayer.z0_3.g(1);
            videoPlayer.z0_3 = idleInfo;
            Y_2 resetInfo = idleInfo.b(idleInfo.b);
            videoPlayer.z0_3 = resetInfo;
            resetInfo.p = resetInfo.r;
            videoPlayer.z0_3.q = 0L;
            G0.d_2 collector = videoPlayer.K;
            A0.C_2 collectorHandler = collector.B;
            A0.a.k(collectorHandler);
            collectorHandler.c(new A1.f_2(4, collector));
            O0.p_2 trackSelector = (O0.p_2) videoPlayer.B;
            Object lock = trackSelector.c;
            // Detaching from the Spatializer happens only on API 32 and later, under the
            // trackSelector.c lock, and only when both the listener in y and the handler in x
            // exist; both are then cleared.
            synchronized (lock) {
                if (sdkInt >= 32) {
                    k_2 spatializerHolder = trackSelector.h;
                    if (spatializerHolder != null) {
                        O0.k_2 stateListener = (O0.k_2) spatializerHolder.y;
                        if (stateListener != null && spatializerHolder.x != null) {
                            ((Spatializer) spatializerHolder.w).removeOnSpatializerStateChangedListener(stateListener);
                            ((Handler) spatializerHolder.x).removeCallbacksAndMessages(null);
                            spatializerHolder.x = null;
                            spatializerHolder.y = null;
                        }
                    }
                }
            }
            trackSelector.a_2 = null;
            trackSelector.b = null;
            videoPlayer.b0();
            Surface ownedSurface = videoPlayer.j0;
            if (ownedSurface != null) {
                ownedSurface.release();
                videoPlayer.j0 = null;
            }
            videoPlayer.u0 = z0.c_2.b;
            // Nulling player lets the next initializePlayer build a fresh one.
            this.player = null;
        }
        BackupPresenter backupPresenter = this.binding;
        if (backupPresenter != null) {
            // The controller visibility listener is cleared even when no player existed.
            backupPresenter.playerView.setControllerVisibilityListener((G_2) null);
        } else {
            f8.g_2.i("binding");
            throw null;
        }
    }

    @Override
    public final void G(Bundle bundle) {
        // A live player is read first; otherwise the values copied in E or restored in y are saved
        // unchanged.
        B_2 videoPlayer = this.player;
        if (videoPlayer != null) {
            this.autoPlay = videoPlayer.R();
            this.window = videoPlayer.K();
            videoPlayer.n0();
            this.playbackPosition = Math.max(0L, videoPlayer.H(videoPlayer.z0_3));
        }
        bundle.putBoolean("auto_play", this.autoPlay);
        bundle.putInt("window", this.window);
        bundle.putLong("playback_position", this.playbackPosition);
        MoviePresenter moviePresenter = this.presenter;
        if (moviePresenter != null) {
            // movie_url lets y hand the URL to the next presenter.
            bundle.putString("movie_url", (String) moviePresenter.movieUrl);
        } else {
            f8.g_2.i("presenter");
            throw null;
        }
    }

    @Override
    public final void F() {
        X = true;
        BackupPresenter backupPresenter = this.binding;
        if (backupPresenter == null) {
            f8.g_2.i("binding");
            throw null;
        }
        // The app bar and system UI are shown only while the thumbnail is visible and a host
        // listener is set.
        if (backupPresenter.thumbnail.getVisibility() == View.VISIBLE) {
            ContractInputPresenter contractInputPresenter = this.listener;
            if (contractInputPresenter != null) {
                PreviewActivity previewActivity = (PreviewActivity) contractInputPresenter;
                previewActivity.showAppBar();
                previewActivity.showSystemUi();
            }
        }
        MoviePresenter moviePresenter = this.presenter;
        if (moviePresenter == null) {
            f8.g_2.i("presenter");
            throw null;
        } else if (((String) moviePresenter.movieUrl) != null) {
            initializePlayer();
        }
    }

    /**
     * Builds a player only when none exists, attaching PlayerErrorListener and the PlayerView.
     * Every call then launches ContractInputFragment through D_2.r on N_2.g(this) and hides
     * emptyText, so repeated calls launch it again each time.
     */
    public final void initializePlayer() {
        if (this.player == null) {
            F0.m_2 playerBuilder = new F0.m_2(Q());
            A0.a.j(!playerBuilder.t);
            playerBuilder.t = true;
            B_2 videoPlayer = this.player = new B_2(playerBuilder);
            // Playback errors reach the page as its message (PlayerErrorListener).
            videoPlayer.addListener(new PlayerErrorListener(this));
            BackupPresenter backupPresenter = this.binding;
            if (backupPresenter != null) {
                backupPresenter.playerView.setPlayer(videoPlayer);
            } else {
                f8.g_2.i("binding");
                throw null;
            }
        }
        D_2.r(N_2.g(this), null, new ContractInputFragment(this, null), 3);
        BackupPresenter backupPresenter2 = this.binding;
        if (backupPresenter2 != null) {
            backupPresenter2.emptyText.setVisibility(View.GONE);
        } else {
            f8.g_2.i("binding");
            throw null;
        }
    }

    /**
     * Shows or hides progressBar; in either branch, a null binding ends in throw null.
     */
    public final void showProgress(boolean z) {
        if (z) {
            BackupPresenter backupPresenter = this.binding;
            if (backupPresenter != null) {
                backupPresenter.progressBar.setVisibility(View.VISIBLE);
            } else {
                f8.g_2.i("binding");
                throw null;
            }
        } else {
            BackupPresenter backupPresenter2 = this.binding;
            if (backupPresenter2 != null) {
                backupPresenter2.progressBar.setVisibility(View.GONE);
            } else {
                f8.g_2.i("binding");
                throw null;
            }
        }
    }

    /**
     * i is passed to setText(int), so it must be a string resource id; the text view is made
     * visible first.
     */
    public final void showMessage(int i) {
        BackupPresenter backupPresenter = this.binding;
        if (backupPresenter == null) {
            f8.g_2.i("binding");
            throw null;
        }
        backupPresenter.emptyText.setVisibility(View.VISIBLE);
        BackupPresenter backupPresenter2 = this.binding;
        if (backupPresenter2 != null) {
            backupPresenter2.emptyText.setText(i);
        } else {
            f8.g_2.i("binding");
            throw null;
        }
    }

    @Override
    public final View z(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        f8.g_2.e("inflater", layoutInflater);
        View inflate = layoutInflater.inflate(R.layout.fragment_movie_preview, viewGroup, false);
        // i tracks the id being looked up, so the exception names the first missing view. For
        // example, if only thumbnail is absent, every earlier lookup succeeds and the message ends
        // with the thumbnail's resource name.
        int i = R.id.empty;
        TextView textView = (TextView) d3.a.m(inflate, R.id.empty);
        if (textView != null) {
            i = R.id.fileinfo_progress;
            ProgressBar progressBar = (ProgressBar) d3.a.m(inflate, R.id.fileinfo_progress);
            if (progressBar != null) {
                i = R.id.full_screen;
                ImageButton imageButton = (ImageButton) d3.a.m(inflate, R.id.full_screen);
                if (imageButton != null) {
                    i = R.id.movie_player;
                    PlayerView playerView = (PlayerView) d3.a.m(inflate, R.id.movie_player);
                    if (playerView != null) {
                        i = R.id.thumbnail;
                        ImageView imageView = (ImageView) d3.a.m(inflate, R.id.thumbnail);
                        if (imageView != null) {
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            // binding is set only here, so J, E, F and the other helpers need z to
                            // have run first.
                            this.binding = new BackupPresenter(root, textView, progressBar, imageButton, playerView, imageView, 12);
                            f8.g_2.d("getRoot(...)", root);
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
