/*
 * Gathers unrelated helpers in one class. They cover an empty realm migration, tab indicator
 * geometry, media codec creation and start-up, and byte strings built from hex, text or raw bytes.
 * They also cover window inset padding, bitmap creation and recycling, profile install result
 * logging, and reading measurement flags. The int variant fixed at construction picks what b()
 * returns, and RealmConfigFactory passes variant 0 when it installs this class as the migration
 * object. Many of the remaining interface methods are empty or return fixed values.
 */
package app.storage;

import A0.H_2;

import M3.A_2;
import M3.C_2;

import Q0.B_2;

import S.T_2;
import S.y0_2;

import S0.G_2;
import S0.s_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import app.cloud.D_2;

public class StyleHelper implements A2.c_2, C_2, G1.c_2, K0.i_2, B_2, S0.p_2, Y5.m_2, g2.a, m1.g_2, D_2, io.realm.RealmMigration {
    public static StyleHelper instance;
    /**
     * Selects the branch in b(): 22 to 28 each read their own value, and every other value,
     * including the 0 and 13 used by the constructors, falls to the default.
     */
    public final int variant;

    public StyleHelper(int variant) {
        this.variant = variant;
    }

    // Realm migration to schema version 3 (variant 0). The earlier schemas are not known; the stored objects are kept as they are.
    @Override
    public void migrate(io.realm.DynamicRealm realm, long oldVersion, long newVersion) {}

    /**
     * Gives the rectangle a tab indicator should cover for view. A null view gives an empty RectF,
     * so updateIndicatorBounds still works when either of its views is null.
     */
    public static RectF tabIndicatorBounds(TabLayout layout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (!layout.isTabIndicatorFullWidth() && view instanceof X3.h_2) {
            X3.h_2 tabView = (X3.h_2) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            int minWidth = (int) A_2.e(tabView.getContext(), 24);
            // Width is the content width raised to at least A_2.e(context, 24), and height is the
            // content height, both centred on the view. Example: a view spanning 0 to 100 by 0 to
            // 48, with 60 by 20 content and a smaller minimum, gives centre 50, 24, halfWidth 30
            // and RectF(20, 14, 80, 34). Integer halving drops a pixel from odd widths.
            int width = contentWidth < minWidth ? minWidth : contentWidth;
            int left = tabView.getLeft();
            int centerX = (tabView.getRight() + left) / 2;
            int top = tabView.getTop();
            int centerY = (tabView.getBottom() + top) / 2;
            int halfWidth = width / 2;
            int rectTop = centerY - contentHeight / 2;
            int rectBottom = contentHeight / 2 + centerY;
            return new RectF(centerX - halfWidth, rectTop, halfWidth + centerX, rectBottom);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * Reads inset offsets, three color lists, a pixel size and a shape model from style resource
     * i. A zero i fails the j4.n_2.f check with the CalendarItemStyle message.
     */
    public static StyleHelper create(Context context, int i) {
        j4.n_2.f("Cannot create a CalendarItemStyle with a styleResId of 0", i != 0);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(i, w3.a.s);
        int dimensionPixelOffset = typedArrayObtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = typedArrayObtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = typedArrayObtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = typedArrayObtainStyledAttributes.getDimensionPixelOffset(3, 0);
        // Rect takes left, top, right, bottom, so attribute index 0 feeds left, 2 feeds top, 1
        // feeds right and 3 feeds bottom.
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        ColorStateList colorStateListJ = I8.d_2.j(context, typedArrayObtainStyledAttributes, 4);
        ColorStateList colorStateListJ2 = I8.d_2.j(context, typedArrayObtainStyledAttributes, 9);
        ColorStateList colorStateListJ3 = I8.d_2.j(context, typedArrayObtainStyledAttributes, 7);
        int dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(8, 0);
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(5, 0);
        U3.j shapeModel = U3.j.a(context, resourceId, typedArrayObtainStyledAttributes.getResourceId(6, 0)).e();
        // Recycling comes only after every index, including 5 and 6 for the shape model, has been
        // read. The array must not be touched after this.
        typedArrayObtainStyledAttributes.recycle();
        return new StyleHelper(colorStateListJ, colorStateListJ2, colorStateListJ3, dimensionPixelSize, shapeModel, rect);
    }

    /**
     * Creates a MediaCodec by the name in configuration.a.a_2, with the call bracketed by A0.a.b,
     * labelled with that name, and A0.a.q.
     */
    public static MediaCodec createCodec(K0.h_2 configuration) throws IOException {
        // getClass() makes a null configuration.a fail with NullPointerException before its name
        // field is read.
        configuration.a.getClass();
        String codecName = configuration.a.a_2;
        A0.a.b("createCodec:" + codecName);
        MediaCodec codec = MediaCodec.createByCodecName(codecName);
        A0.a.q();
        return codec;
    }

    /**
     * Turns each pair of characters into one byte. An odd length throws, and an empty string gives
     * an empty O8.j.
     */
    public static O8.j decodeHex(String hex) {
        if (hex.length() % 2 != 0) {
            String message = "Unexpected hex string: ".concat(hex);
            throw new IllegalArgumentException(message.toString());
        }
        int size = hex.length() / 2;
        byte[] bytes = new byte[size];
        for (int index = 0; index < size; index++) {
            int charIndex = index * 2;
            // For index 1 of a four-character string, charAt(2) goes through P8.b_2.a and is
            // shifted left 4 bits, then charAt(3)'s value is added to form bytes[1].
            int high = P8.b_2.a(hex.charAt(charIndex)) << 4;
            bytes[index] = (byte) (P8.b_2.a(hex.charAt(charIndex + 1)) + high);
        }
        return new O8.j(bytes);
    }

    /**
     * Encodes text with n8.a.a, the same charset RealmConfigFactory uses for keyBytes.
     */
    public static O8.j encodeUtf8(String text) {
        f8.g_2.e("<this>", text);
        byte[] bytes = text.getBytes(n8.a.a);
        f8.g_2.d("this as java.lang.String).getBytes(charset)", bytes);
        O8.j byteString = new O8.j(bytes);
        // cache the source text alongside the encoded bytes
        byteString.w = text;
        return byteString;
    }

    /**
     * Wraps U7.f_2.L over the whole range, 0 to bytes.length, after v4.b_2.c is given the array
     * length, the start and the end.
     */
    public static O8.j byteStringOf(byte[] bytes) {
        O8.j empty = O8.j.x;
        int length = bytes.length;
        v4.b_2.c(bytes.length, 0, length);
        return new O8.j(U7.f_2.L(bytes, 0, length));
    }

    /**
     * Creates, configures and starts a codec, then hands it back inside an i5.e_2 adapter. If any
     * step throws IOException or RuntimeException, an already created codec is released before the
     * exception is rethrown.
     */
    @Override
    public K0.j I(K0.h_2 configuration) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(configuration);
            A0.a.b("configureCodec");
            codec.configure(configuration.b, configuration.d, configuration.e, 0);
            A0.a.q();
            A0.a.b("startCodec");
            codec.start();
            A0.a.q();
            i5.e_2 adapter = new i5.e_2();
            adapter.u = codec;
            // older platforms expose the codec buffers as arrays
            if (H_2.a_2 < 21) {
                adapter.v = codec.getInputBuffers();
                adapter.w = codec.getOutputBuffers();
            }
            return adapter;
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                // A failure inside createCodec leaves codec null, so there is nothing to release.
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public S0.B_2 a() {
        // The constant equals Long.MIN_VALUE + 1.
        return new s_2(-9223372036854775807L);
    }

    // Reads the measurement flag selected by variant.
    @Override
    public Object b() {
        // Cases 24 and the default cast a Long down to int, so values outside int range wrap.
        // Cases 22, 23, 25, 26 and 27 call getClass() so that a null value fails with
        // NullPointerException. Case 28 returns its String unchecked.
        switch (variant) {
            case 22:
                {
                    ((O3_2) (P3_2) M3_2.v.get()).getClass();
                    Boolean flag = (Boolean) O3_2.a.a();
                    flag.getClass();
                    return flag;
                }
            case 23:
                {
                    ((k3_2) (l3_2) i3_2.v.get()).getClass();
                    Boolean flag = (Boolean) k3_2.b.a();
                    flag.getClass();
                    return flag;
                }
            case 24:
                {
                    ((j3_2) (g3_2) h3_2.v.get()).getClass();
                    return (int) ((Long) j3_2.R.a()).longValue();
                }
            case 25:
                {
                    ((j3_2) (g3_2) h3_2.v.get()).getClass();
                    Long value = (Long) j3_2.I.a();
                    value.getClass();
                    return value;
                }
            case 26:
                {
                    ((j3_2) (g3_2) h3_2.v.get()).getClass();
                    Long value = (Long) j3_2.z.a();
                    value.getClass();
                    return value;
                }
            case 27:
                {
                    ((j3_2) (g3_2) h3_2.v.get()).getClass();
                    Long value = (Long) j3_2.Q.a();
                    value.getClass();
                    return value;
                }
            case 28:
                {
                    ((f4_2) (c4_2) d4_2.v.get()).getClass();
                    return (String) f4_2.e.a();
                }
            default:
                {
                    ((j3_2) (g3_2) h3_2.v.get()).getClass();
                    return (int) ((Long) j3_2.p.a()).longValue();
                }
        }
    }

    // Adds the window insets to the initial relative padding of the view.
    @Override
    public y0_2 c(View view, y0_2 insets, M3.D_2 padding) {
        int bottom = padding.d;
        // padding is changed in place, so the sums remain in that object for any later call that
        // passes it again.
        padding.d = insets.a() + bottom;
        WeakHashMap map = T_2.a;
        int layoutDirection = view.getLayoutDirection();
        // rtl is 1 only for layout direction 1. Example: start 8, end 8, b() 10 and c() 20 end as
        // start 28, end 18 when rtl is 1, and as start 18, end 28 otherwise.
        int rtl = 1;
        if (layoutDirection != 1) {
            rtl = 0;
        }
        int leftInset = insets.b();
        int rightInset = insets.c();
        int start = padding.a += rtl != 0 ? rightInset : leftInset;
        int end = padding.c += rtl == 0 ? rightInset : leftInset;
        int paddingBottom = padding.d;
        view.setPaddingRelative(start, padding.b, end, paddingBottom);
        return insets;
    }

    @Override
    public void d(Object o) {
        ((List) o).clear();
    }

    @Override
    public Bitmap e(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void f() {}

    @Override
    public void g(S0.B_2 seekMap) {}

    @Override
    public Bitmap h(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void i(Bitmap bitmap) {
        // The bitmap must not be drawn or read after it is recycled.
        bitmap.recycle();
    }

    @Override
    public long j(S0.k_2 input) {
        return -1L;
    }

    @Override
    public void k(int value) {}

    @Override
    public void l() {}

    @Override
    public void m() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Codes 6, 7 and 8 log as errors with data cast to Throwable, so data must be a Throwable or
     * null for them. Other codes log at debug level, and codes without a name, such as 9, log an
     * empty message.
     */
    @Override
    public void n(int code, Object data) {
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
    }

    @Override
    public void o(long value) {}

    @Override
    public G_2 q(int id, int type) {
        return new S0.m_2();
    }

    /**
     * A new map on every call, so no state is shared through it between callers.
     */
    @Override
    public Object r() {
        return new ConcurrentHashMap<>();
    }

    /**
     * Only the horizontal edges move: left and right come from x3.a.c applied to the two views'
     * bounds with fraction, while top and bottom keep the drawable's current values.
     */
    public void updateIndicatorBounds(TabLayout layout, View startView, View endView, float fraction, Drawable drawable) {
        RectF startBounds = tabIndicatorBounds(layout, startView);
        RectF endBounds = tabIndicatorBounds(layout, endView);
        drawable.setBounds(x3.a.c((int) startBounds.left, fraction, (int) endBounds.left), drawable.getBounds().top,
                x3.a.c((int) startBounds.right, fraction, (int) endBounds.right), drawable.getBounds().bottom);
    }

    /**
     * Sets variant to 13 and passes the four rect sides to j4.n_2.h in left, top, right, bottom
     * order.
     */
    public StyleHelper(ColorStateList colorStateList, ColorStateList colorStateList2, ColorStateList colorStateList3, int i, U3.j shapeModel, Rect rect) {
        variant = 13;
        j4.n_2.h(rect.left);
        j4.n_2.h(rect.top);
        j4.n_2.h(rect.right);
        j4.n_2.h(rect.bottom);
    }
}
