/*
 * Draws a full-window dimmed layer with a rounded, highlighted hole around one of two image
 * buttons, and places explanatory views inflated from backup_overlay on top. The rectangles of
 * both buttons are captured once at construction from their global visible rectangles. They are
 * then trimmed by fixed dp insets, and copies widened by 8 dp serve as the highlighted cutouts.
 * selectedButton decides which set the computed properties return, and onDraw and onLayout read
 * them on every pass. The hole is punched with a CLEAR xfermode inside the view's own hardware
 * layer.
 */
package app.ui.overlay

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton

import app.cloud.body.TaskHolder
import app.news.ActionClickListener

import jp.co.ralsanor.mypocket.R
import jp.co.ralsanor.mypocket.cloud.home.BackupActivity

/**
 * FrameLayoutを継承した説明用オーバーレイViewクラス
 * オーバーレイ中に説明文を表示するための複数のViewを持ち、Canvasを用いて背景を描画するViewをオーバーレイする
 * 選択中のImageButtonの位置をくり抜き、背景が描画されないようにする
 */
class BackupOverlayView(
    firstButton: ImageButton,
    secondButton: ImageButton,
    context: BackupActivity,
) : FrameLayout(context, null) {

    companion object {
        /**
         * CLEAR sets the pixels it covers to fully transparent. This single Paint is shared by
         * every instance.
         */
        private val clearPaint = Paint().apply {
            // 描画先の領域をクリアするモード
            // 背景をくり抜く部分の描画に利用する
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        /**
         * These are dp counts turned into pixels through dp(); for example, at density 2.0,
         * TRANSLATE_X_PX trims 12 px from each side.
         */
        private const val TRANSLATE_X_PX = 6
        private const val TRANSLATE_Y_PX = 4
        private const val TRANSLATE_BOTTOM_PX = 8
    }

    /**
     * 選択中のボタンの種類を格納するプロパティ
     * 描画やレイアウト計算時に参照される
     */
    @JvmField var selectedButton = BackupButton.ALL_BACKUP_BUTTON

    /** 説明文を表示するViewをバインドするTaskHolderクラスのインスタンス */
    @JvmField val overlayBinding: TaskHolder

    // ImageButton設置箇所のハイライトスタイル
    private val highlightPaint: Paint = Paint().apply {
        color = context.getColor(R.color.scr_color)
    }
    private val buttonCornerRadius = 32.dp()
    private val cutoutCornerRadius = 44.dp()
    /**
     * cutoutPadding must stay declared above firstCutoutRect, because expandRect reads it while
     * the fields initialise and a later declaration would still be 0 then.
     */
    private val cutoutPadding = 8.dp()

    // 選択中のボタンに応じたサイズ取得プロパティ
    private val buttonImageRect: RectF
        get() = when (selectedButton) {
            // 選択中のボタンに応じて、ImageButtonのサイズを取得
            BackupButton.ALL_BACKUP_BUTTON -> firstButtonRect
            BackupButton.SPECIFIC_BACKUP_BUTTON -> secondButtonRect
        }

    /**
     * Like buttonImageRect and cutoutRect, this getter is re-evaluated on every read, so all three
     * follow selectedButton without caching.
     */
    private val buttonTrimmedRect: RectF
        get() = when (selectedButton) {
            // 選択中のボタンに応じて、トリミング後のImageButtonのサイズを取得
            BackupButton.ALL_BACKUP_BUTTON -> firstTrimmedRect
            BackupButton.SPECIFIC_BACKUP_BUTTON -> secondTrimmedRect
        }
    private val cutoutRect: RectF
        get() = when (selectedButton) {
            // 選択中のボタンに応じて、くり抜き範囲のサイズを取得
            BackupButton.ALL_BACKUP_BUTTON -> firstCutoutRect
            BackupButton.SPECIFIC_BACKUP_BUTTON -> secondCutoutRect
        }
    /**
     * The rectangle is read once in window coordinates, so later movement of the buttons is not
     * reflected.
     */
    private val firstButtonRect = RectF(firstButton.run {
        val rect = Rect()
        this.getGlobalVisibleRect(rect)   // 画面上の表示領域を取得
        rect
    })
    private val secondButtonRect = RectF(secondButton.run {
        val rect = Rect()
        this.getGlobalVisibleRect(rect)   // 画面上の表示領域を取得
        rect
    })
    private val firstTrimmedRect = firstButtonRect.apply {
        // insetRect changes the RectF it is given. For example, at density 3 a rect of 0..300 by
        // 0..150 becomes 18..282 by 12..126.
        insetRect(this)   // insetRectでImageButtonのサイズをトリミング
    }
    private val secondTrimmedRect = secondButtonRect.apply {
        insetRect(this)   // insetRectでImageButtonのサイズをトリミング
    }
    /**
     * expandRect widens a copy and leaves its argument unchanged. At density 3 it grows 24 px each
     * way, so 18..282 becomes -6..306.
     */
    val firstCutoutRect = expandRect(firstTrimmedRect)
    val secondCutoutRect = expandRect(secondTrimmedRect)

    init {
        setWillNotDraw(false)  // onDraw()を動作させる
        // The offscreen hardware layer is what the CLEAR draws in onDraw clear to transparency.
        setLayerType(
            LAYER_TYPE_HARDWARE,  // ハードウェアアクセラレーションを受けながら処理を描画
            null // 独自のPaintは利用しない
        )

        // 親を指定せずにレイアウトを生成し、後でaddViewで自身の子として追加する
        val overlayLayoutView = LayoutInflater.from(context).inflate(R.layout.backup_overlay, null, false)

        // 必須の子Viewが見つからない場合は例外を投げる
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + overlayLayoutView.resources.getResourceName(id))

        val actionButton = ViewBindings.findChildViewById<MaterialButton>(overlayLayoutView, R.id.backup_overlay_action_button)
            ?: missingView(R.id.backup_overlay_action_button)
        val firstDescriptionText = ViewBindings.findChildViewById<TextView>(overlayLayoutView, R.id.backup_overlay_description)
            ?: missingView(R.id.backup_overlay_description)
        // The sub-description and divider are looked up only to require that they exist; they are
        // not passed to TaskHolder.
        ViewBindings.findChildViewById<TextView>(overlayLayoutView, R.id.backup_overlay_sub_description)
            ?: missingView(R.id.backup_overlay_sub_description)
        ViewBindings.findChildViewById<View>(overlayLayoutView, R.id.backup_overlay_divider)
            ?: missingView(R.id.backup_overlay_divider)
        val secondDescriptionText = ViewBindings.findChildViewById<TextView>(overlayLayoutView, R.id.backup_overlay_button_description)
            ?: missingView(R.id.backup_overlay_button_description)
        val pointerView = ViewBindings.findChildViewById<View>(overlayLayoutView, R.id.backup_overlay_pointer)
            ?: missingView(R.id.backup_overlay_pointer)
        val binding = TaskHolder(
            overlayLayoutView as ConstraintLayout,
            actionButton,
            firstDescriptionText,
            secondDescriptionText,
            pointerView,
            10
        )

        // オーバーレイ上のタップを受け取る
        this.setOnClickListener(OverlayClickListener())

        // 説明ボタンのclickイベントリスナーを登録
        actionButton.setOnClickListener(ActionClickListener(this, 3, context))

        overlayBinding = binding

        // 説明文のレイアウトを横幅いっぱい、高さは内容に合わせて追加する
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // A FrameLayout draws its children after onDraw, so the inflated views appear above the
        // dimmed background.
        addView(overlayLayoutView, layoutParams)
    }

    /**
     * Converts a dp count to pixels with the display density; for example, 32 dp at density 2.5
     * gives 80 px.
     */
    fun Int.dp(): Float {
        val density = context.resources.displayMetrics.density
        return this * density
    }

    fun insetRect(rect: RectF) {
        rect.apply {
            // ボタンの外周をトリミングする
            left += TRANSLATE_X_PX.dp()
            top += TRANSLATE_Y_PX.dp()
            bottom -= TRANSLATE_BOTTOM_PX.dp()
            right -= TRANSLATE_X_PX.dp()
        }
    }

    fun expandRect(rect: RectF): RectF = RectF(rect).apply {
        left -= cutoutPadding
        top -= cutoutPadding
        right += cutoutPadding
        bottom += cutoutPadding
    }

    // 描画処理でやること：selectedButtonに応じた背景の作成、切り取り、レイアウトの描画(Viewの描画)
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // キャンバスをクリアしてから背景色で塗りつぶす
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        canvas.drawColor(context.getColor(R.color.scr_backup_background_color))

        val cutoutRect = cutoutRect
        // The order matters. The cutout is cleared first, so the highlight is not blended with the
        // background colour. Then it is filled with highlightPaint, and finally the smaller
        // trimmed rect is cleared, leaving an 8 dp highlight band around a transparent hole.
        canvas.drawRoundRect(
            cutoutRect,
            cutoutCornerRadius,
            cutoutCornerRadius,
            clearPaint
        )
        canvas.drawRoundRect(
            cutoutRect,
            cutoutCornerRadius,
            cutoutCornerRadius,
            highlightPaint
        )

        // CLEARモードを使用して、ボタン部分をくり抜く
        canvas.drawRoundRect(
            buttonTrimmedRect,
            buttonCornerRadius,
            buttonCornerRadius,
            clearPaint
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        overlayBinding.third.run {
            val lp = layoutParams as LayoutParams
            // 説明文のレイアウトを最初のボタンのくり抜き範囲の上に配置する
            lp.topMargin = (firstCutoutRect.top - 8.dp() - measuredHeight).toInt()
            layoutParams = lp
        }

        // ImageButtonの中心点に対して、Viewを中央揃えする
        overlayBinding.extra.run {
            // measuredWidth / 2 is integer division. For example, left 100, width 200 and a
            // measured width of 81 give x = 100 + 100 - 40 = 160.
            x = buttonImageRect.run {
                this.left + width() / 2 - measuredWidth / 2
            }
        }
    }
}
