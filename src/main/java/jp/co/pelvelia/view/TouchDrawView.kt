/*
 * Shows a bitmap fitted and centred in the view, optionally turned by 90, 180 or 270 degrees, with
 * pinch zoom and two-finger pan on top. A single finger either draws strokes over the image or
 * moves and resizes a crop rectangle with a fixed aspect ratio. Every on-screen position starts
 * from getBaseMetrics, which gives the fit scale and centring offset for the rotated size;
 * userScaleFactor and userTranslateX/Y are layered over that. Strokes and cutRect are kept in view
 * pixels, and getDrawBitmap maps both back to bitmap pixels to export the full or cropped image
 * with the strokes burned in. onLayout builds the crop rectangle only when cutting is already on,
 * so setCuting must come before the layout pass.
 */
package jp.co.pelvelia.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.math.hypot
import kotlin.math.min

/**
 * The init block dereferences context with !!, so constructing the view with a null context
 * throws.
 */
class TouchDrawView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * When true, onLayout builds cutRect, clampCutRect acts, onDraw shows the overlay and
     * getDrawBitmap crops; touches resize or move the crop only when drawing is disabled.
     */
    private var isCutting = false
    /**
     * Stroke currently being extended; set to null when ACTION_DOWN lands outside the image, so
     * the following MOVE and UP events add nothing.
     */
    private var path: Path? = null
    /**
     * Strokes in view coordinates; they are never re-transformed when zoom or pan changes, so they
     * stay fixed on screen while the image moves under them.
     */
    private val pathList = mutableListOf<Path>()
    /**
     * Starts true, and drawing takes precedence in onTouchEvent, so crop gestures are ignored
     * until this is turned off.
     */
    private var isTouchDrawEnabled = true
    private var image: Bitmap? = null

    // 画像の回転状態
    private var imageRotateDegree = Rotate.NO_ROTATE

    /**
     * User zoom multiplied on top of the fit scale; onScale keeps it in 1..10.
     */
    private var userScaleFactor = 1f
    /**
     * Crop rectangle in view pixels; onLayout replaces it with a centred default on every layout
     * pass while cutting.
     */
    var cutRect = Rect()
    /**
     * downPoint and tempRect are snapshots taken at ACTION_DOWN; each move is computed from them
     * rather than from the previous move, so integer rounding does not accumulate during a drag.
     */
    var downPoint = PointF()
    var tempRect = Rect()
    /**
     * Holds MOVE, one of the RESIZE_ codes, or -1 from detectAction for the current crop drag.
     */
    var action: Int = 0
    private val handleRadius = 40f
    /**
     * Distance in pixels from a corner within which a press grabs that corner for resizing.
     */
    private val touchThreshold = 60f
    var factor = 1f
    /**
     * Crop width divided by height; heights are derived as width / cutRatio everywhere.
     */
    var cutRatio = 8f / 12
    /**
     * Chooses whether onLayout sizes the default crop from the image width or from its height.
     */
    private var isHorizontal = false
    var defRatioCutOfImage = 8f / 12

    // ジェスチャー系
    private var userTranslateX = 0f
    private var userTranslateY = 0f
    private lateinit var scaleDetector: ScaleGestureDetector
    /**
     * Midpoint of the first two pointers at the previous multi-touch event, used as the origin for
     * the next pan delta.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    // ペイント類
    private val paint: Paint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 25f
    }
    private val borderPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 6f
        isAntiAlias = true
    }
    private val overlayPaint = Paint().apply {
        color = Color.parseColor("#99000000")
        style = Paint.Style.FILL
    }
    /**
     * Draws the four L-shaped corner marks of the crop rectangle.
     */
    private val handlePaint = Paint().apply {
        color = Color.parseColor("#FF9F00")
        style = Paint.Style.STROKE
        strokeWidth = 10f
        strokeJoin = Paint.Join.MITER
        strokeCap = Paint.Cap.BUTT
        isAntiAlias = true
    }

    init {
        scaleDetector = ScaleGestureDetector(
            context!!,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val oldScale = userScaleFactor
                    // The detector's per-event factor is multiplied in and then clamped, so the
                    // ratio used below reflects the clamped value and is 1 at the limits, giving
                    // no shift.
                    userScaleFactor *= detector.scaleFactor
                    // 拡大は最大10倍まで
                    userScaleFactor = userScaleFactor.coerceIn(1f, 10f)

                    // ズームの中心を指の中心位置へ補正 (簡易)
                    val (_, baseX, baseY) = getBaseMetrics()
                    // Shifts the pan so the image point under the pinch focus stays put: focus
                    // 100px right of the image left, scale 1 to 2, gives translate += 100 * (1 -
                    // 2) = -100, and that point, now 200px from the new left, stays at the same
                    // screen x.
                    val focusOnImageX = detector.focusX - (baseX + userTranslateX)
                    // focusOnImageX をほぼそのまま指に追従させたい場合：
                    userTranslateX += focusOnImageX * (1 - userScaleFactor / oldScale)

                    val focusOnImageY = detector.focusY - (baseY + userTranslateY)
                    userTranslateY += focusOnImageY * (1 - userScaleFactor / oldScale)

                    // After the image bounds change, the crop rectangle is pushed or shrunk back
                    // inside them.
                    clampTransformations()
                    clampCutRect()
                    invalidate()
                    return true
                }
            })
    }

    // ========== Utility ==========

    private fun getBaseMetrics(): Triple<Float, Float, Float> {
        // Returns fit scale, left and top; with no image it is (1, 0, 0). For a 1080x1920 view and
        // an unrotated 4000x3000 image, scale = min(0.27, 0.64) = 0.27, shown size 1080x810, top =
        // (1920 - 810) / 2 = 555.
        val bitmap = image ?: return Triple(1f, 0f, 0f)
        var iw = bitmap.width
        var ih = bitmap.height
        // 90度または270度回転時は幅と高さを入れ替える
        if (imageRotateDegree == Rotate.ROTATE_90 || imageRotateDegree == Rotate.ROTATE_270) {
            iw = bitmap.height
            ih = bitmap.width
        }
        // Before layout the view width and height are 0, giving a scale of 0.
        val baseScale = Math.min(width / iw.toFloat(), height / ih.toFloat())
        val baseImageLeft = (width - iw * baseScale) / 2f
        val baseImageTop = (height - ih * baseScale) / 2f
        return Triple(baseScale, baseImageLeft, baseImageTop)
    }

    /**
     * Keeps cutRect inside the image's current screen bounds: first shifts it, then if still too
     * big shrinks it around its centre at cutRatio, then shifts it again.
     */
    private fun clampCutRect() {
        if (!isCutting) return
        val bitmap = image ?: return
        val (baseScale, baseImageLeft, baseImageTop) = getBaseMetrics()

        var iw = bitmap.width
        var ih = bitmap.height
        // 90度または270度回転時は幅と高さを入れ替える
        if (imageRotateDegree == Rotate.ROTATE_90 || imageRotateDegree == Rotate.ROTATE_270) {
            iw = bitmap.height
            ih = bitmap.width
        }

        val baseW = iw * baseScale
        val baseH = ih * baseScale

        // Screen bounds of the zoomed and panned image, the same values onTouchEvent computes.
        val imgLeftOnScreen = baseImageLeft + userTranslateX
        val imgTopOnScreen = baseImageTop + userTranslateY
        val imgRightOnScreen = imgLeftOnScreen + baseW * userScaleFactor
        val imgBottomOnScreen = imgTopOnScreen + baseH * userScaleFactor

        val imageRect = RectF(
            imgLeftOnScreen,
            imgTopOnScreen,
            imgRightOnScreen,
            imgBottomOnScreen
        )

        var dx = 0f
        var dy = 0f

        // cutRect が画像枠外に出ないようにオフセット補正
        if (cutRect.left < imageRect.left) {
            dx = imageRect.left - cutRect.left
        } else if (cutRect.right > imageRect.right) {
            dx = imageRect.right - cutRect.right
        }
        if (cutRect.top < imageRect.top) {
            dy = imageRect.top - cutRect.top
        } else if (cutRect.bottom > imageRect.bottom) {
            dy = imageRect.bottom - cutRect.bottom
        }
        cutRect.offset(dx.toInt(), dy.toInt())

        // それでも枠外ならサイズを縮小
        if (cutRect.width() > imageRect.width() || cutRect.height() > imageRect.height()) {
            // 幅と高さを画像のサイズ内に調整しつつアスペクト比を維持
            val newWidth = min(cutRect.width().toFloat(), imageRect.width().toFloat())
            var newHeight = newWidth / cutRatio

            // 高さも画像サイズを超える場合は高さを優先（画像サイズの範囲内に制限）
            if (newHeight > imageRect.height()) {
                newHeight = imageRect.height().toFloat()
                // 高さ優先の場合は幅を再計算（アスペクト比維持）
                val adjustedWidth = newHeight * cutRatio
                val centerX = cutRect.centerX().toFloat()
                val centerY = cutRect.centerY().toFloat()
                cutRect.set(
                    (centerX - adjustedWidth / 2).toInt(),
                    (centerY - newHeight / 2).toInt(),
                    (centerX + adjustedWidth / 2).toInt(),
                    (centerY + newHeight / 2).toInt()
                )
            } else {
                // 通常の幅優先
                cutRect.set(
                    (cutRect.centerX() - newWidth / 2).toInt(),
                    (cutRect.centerY() - newHeight / 2).toInt(),
                    (cutRect.centerX() + newWidth / 2).toInt(),
                    (cutRect.centerY() + newHeight / 2).toInt()
                )
            }

            // 最終的に画像の範囲内に確実に収める
            if (cutRect.left < imageRect.left) {
                cutRect.offset((imageRect.left - cutRect.left).toInt(), 0)
            }
            if (cutRect.right > imageRect.right) {
                cutRect.offset((imageRect.right - cutRect.right).toInt(), 0)
            }
            if (cutRect.top < imageRect.top) {
                cutRect.offset(0, (imageRect.top - cutRect.top).toInt())
            }
            if (cutRect.bottom > imageRect.bottom) {
                cutRect.offset(0, (imageRect.bottom - cutRect.bottom).toInt())
            }
        }
    }

    private fun clampTransformations() {
        // 必要なら画像移動範囲を制限する実装を追加
        // 今回は cutRect の補正のみを採用しているので、ここでは何もしない
    }

    // ========== Touch Handling ==========

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every event goes to the detector first so it can recognise a pinch before the branches
        // below.
        scaleDetector.onTouchEvent(event)

        // 2本指以上: パン (PAN) 処理
        if (event.pointerCount >= 2) {
            val currentX = (event.getX(0) + event.getX(1)) / 2
            val currentY = (event.getY(0) + event.getY(1)) / 2
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    if (!scaleDetector.isInProgress) {
                        userTranslateX += currentX - lastTouchX
                        userTranslateY += currentY - lastTouchY
                        clampCutRect()
                        invalidate()
                    }
                }
            }
            // Updated on every multi-touch event, including the pointer-down, so the first pan
            // delta starts from where the fingers actually are.
            lastTouchX = currentX
            lastTouchY = currentY
            return true
        }

        // ScaleGestureDetector がズーム中なら何もしない
        if (scaleDetector.isInProgress) return true

        // 1本指のタッチ処理
        val x = event.x
        val y = event.y

        // Without an image, events go to the base View handling.
        val bitmap = image ?: return super.onTouchEvent(event)
        val (baseScale, baseImageLeft, baseImageTop) = getBaseMetrics()

        var iw = bitmap.width
        var ih = bitmap.height
        // 90度または270度回転時は幅と高さを入れ替える
        if (imageRotateDegree == Rotate.ROTATE_90 || imageRotateDegree == Rotate.ROTATE_270) {
            iw = bitmap.height
            ih = bitmap.width
        }

        val baseW = iw * baseScale
        val baseH = ih * baseScale
        val displayW = baseW * userScaleFactor
        val displayH = baseH * userScaleFactor

        val imgLeftOnScreen = baseImageLeft + userTranslateX
        val imgTopOnScreen = baseImageTop + userTranslateY
        val imgRightOnScreen = imgLeftOnScreen + displayW
        val imgBottomOnScreen = imgTopOnScreen + displayH

        // Drawing mode is checked before crop mode, so with both on, touches draw.
        if (isTouchDrawEnabled) {
            // タッチで線を書く
            val isInside =
                (x in imgLeftOnScreen..imgRightOnScreen && y in imgTopOnScreen..imgBottomOnScreen)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (isInside) {
                        // The path is added to pathList at once, so it is drawn while still being
                        // extended.
                        path = Path().apply {
                            moveTo(x, y)
                            pathList.add(this)
                        }
                    } else {
                        path = null
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // Points are clamped to the image bounds, so a finger leaving the image drags
                    // the stroke along the border.
                    path?.lineTo(
                        x.coerceIn(imgLeftOnScreen, imgRightOnScreen),
                        y.coerceIn(imgTopOnScreen, imgBottomOnScreen)
                    )
                }

                MotionEvent.ACTION_UP -> {
                    // 最終点を加えて終了
                    if (path != null) {
                        path?.lineTo(
                            x.coerceIn(imgLeftOnScreen, imgRightOnScreen),
                            y.coerceIn(imgTopOnScreen, imgBottomOnScreen)
                        )
                        invalidate()
                    }
                }
            }
            // Every single-finger event redraws in drawing mode.
            invalidate()
            return true

        } else if (isCutting) {
            // カットモード時
            when (event.action) {
                // Records the start point and the rectangle and decides what this drag will do.
                MotionEvent.ACTION_DOWN -> {
                    downPoint.set(x, y)
                    tempRect.set(cutRect)
                    action = detectAction(x, y)
                }

                MotionEvent.ACTION_MOVE -> {
                    // Deltas are measured from the press point, not from the previous event.
                    val dx = x - downPoint.x
                    val dy = y - downPoint.y
                    when (action) {
                        MOVE -> { // 移動
                            val newLeft = (tempRect.left + dx).toInt()
                            val newTop = (tempRect.top + dy).toInt()
                            val w = tempRect.width()
                            val h = tempRect.height()

                            // 画像範囲内に制限
                            var finalLeft = newLeft
                            if (finalLeft < imgLeftOnScreen) {
                                finalLeft = imgLeftOnScreen.toInt()
                            }
                            if (finalLeft + w > imgRightOnScreen) {
                                finalLeft = (imgRightOnScreen - w).toInt()
                            }
                            var finalTop = newTop
                            if (finalTop < imgTopOnScreen) {
                                finalTop = imgTopOnScreen.toInt()
                            }
                            if (finalTop + h > imgBottomOnScreen) {
                                finalTop = (imgBottomOnScreen - h).toInt()
                            }

                            cutRect.set(finalLeft, finalTop, finalLeft + w, finalTop + h)
                        }

                        // Corner drags resize against tempRect while keeping the ratio.
                        RESIZE_TL, RESIZE_TR, RESIZE_BL, RESIZE_BR -> {
                            resizeWithAspectRatio(
                                dx, dy, action,
                                imgLeftOnScreen, imgTopOnScreen,
                                displayW, displayH
                            )
                        }
                    }
                    invalidate()
                }
            }
            return true
        }

        // Events are consumed even when neither drawing nor cutting is active.
        return true
    }

    /**
     * Corners are tested TL, TR, BL, BR and the first within 60px wins; on a 100px-wide rectangle
     * a press at the middle of the top edge is 50px from both top corners and resolves to
     * RESIZE_TL.
     */
    private fun detectAction(x: Float, y: Float): Int {
        // 4つの角近傍をタッチしていれば4種類のリサイズ、そうでなく内部にいれば移動
        if (hypot(x - cutRect.left, y - cutRect.top) < touchThreshold) return RESIZE_TL
        if (hypot(x - cutRect.right, y - cutRect.top) < touchThreshold) return RESIZE_TR
        if (hypot(x - cutRect.left, y - cutRect.bottom) < touchThreshold) return RESIZE_BL
        if (hypot(x - cutRect.right, y - cutRect.bottom) < touchThreshold) return RESIZE_BR
        if (cutRect.contains(x.toInt(), y.toInt())) return MOVE // 移動
        // -1 matches no branch in the move handling, so such a drag does nothing.
        return -1 // 何もしない
    }

    /**
     * Keeps the corner opposite the dragged one fixed at its tempRect position; the width follows
     * the horizontal drag and the height is derived from cutRatio.
     */
    private fun resizeWithAspectRatio(
        dx: Float, dy: Float, anchor: Int,
        imgLeftOnScreen: Float, imgTopOnScreen: Float,
        displayW: Float, displayH: Float
    ) {
        // 4種類のリサイズ方法
        var newLeft = cutRect.left
        var newTop = cutRect.top
        var newRight = cutRect.right
        var newBottom = cutRect.bottom
        when (anchor) {
            RESIZE_TL -> {
                // Example: tempRect 400 wide, cutRatio 8/12, TL dragged 50px left (dx = -50):
                // width 450, height 675, left = right - 450, top = bottom - 675.
                val width = (tempRect.width() - dx).toInt()
                val height = (width / cutRatio).toInt()
                // Each side must be at least 100px; a smaller result leaves cutRect as it was.
                if (width < 100 || height < 100) return
                newLeft = tempRect.right - width
                newTop = tempRect.bottom - height
            }

            RESIZE_TR -> {
                val width = (tempRect.width() + dx).toInt()
                val height = (width / cutRatio).toInt()
                if (width < 100 || height < 100) return
                newRight = tempRect.left + width
                newTop = tempRect.bottom - height
            }

            RESIZE_BL -> {
                val width = (tempRect.width() - dx).toInt()
                val height = (width / cutRatio).toInt()
                if (width < 100 || height < 100) return
                newLeft = tempRect.right - width
                newBottom = tempRect.top + height
            }

            RESIZE_BR -> {
                val width = (tempRect.width() + dx).toInt()
                val height = (width / cutRatio).toInt()
                if (width < 100 || height < 100) return
                newRight = tempRect.left + width
                newBottom = tempRect.top + height
            }
        }

        // 画像内に収まるか判定
        if (newLeft < imgLeftOnScreen || newRight > imgLeftOnScreen + displayW ||
            newTop < imgTopOnScreen || newBottom > imgTopOnScreen + displayH
        ) {
            return
        }

        cutRect.set(newLeft, newTop, newRight, newBottom)
    }

    // ========== onDraw() ==========
    override fun onDraw(canvas: Canvas) {
        // The bitmap is drawn inside save/restore with pan and zoom applied; strokes and the crop
        // overlay come after restore, in plain view coordinates.
        super.onDraw(canvas)
        val bitmap = image ?: return

        // 1. 「(ベーススケール) + (ユーザーズーム)」を適用した Matrix でビットマップ描画
        val (baseScale, baseImageLeft, baseImageTop) = getBaseMetrics()
        canvas.save()

        // 2. ユーザーパン・ズームを適用
        canvas.translate(baseImageLeft + userTranslateX, baseImageTop + userTranslateY)
        canvas.scale(userScaleFactor, userScaleFactor)

        // 3. 画像の回転処理（ずれを解消）
        val matrix = Matrix()
        when (imageRotateDegree) {
            Rotate.ROTATE_90 -> {
                // 時計回りに90度回転し、画像の幅が変わるため、描画位置を調整
                matrix.postRotate(90f)
                // 回転によって画像の左上が原点(0,0)から外れるため、右に移動して元の位置に戻す
                matrix.postTranslate(bitmap.height.toFloat(), 0f)
            }
            Rotate.ROTATE_180 -> {
                // 180度回転
                matrix.postRotate(180f)
                // 回転によって画像が原点の左上側に移るため、元の位置に戻す
                matrix.postTranslate(bitmap.width.toFloat(), bitmap.height.toFloat())
            }
            Rotate.ROTATE_270 -> {
                // 時計回りに270度回転（反時計回りに90度回転）
                matrix.postRotate(270f)
                // 下に移動して元の位置に戻す
                matrix.postTranslate(0f, bitmap.width.toFloat())
            }
            else -> { /* NO_ROTATE: 何もしない */ }
        }
        // スケール変換
        matrix.postScale(baseScale, baseScale)

        canvas.drawBitmap(bitmap, matrix, null)

        canvas.restore()

        // 4. ユーザーが描いた線を表示
        for (p in pathList) {
            canvas.drawPath(p, paint)
        }

        // 5. カットモードの表示
        if (isCutting) {
            // Four rectangles darken everything outside cutRect without covering it, then the
            // border goes on top.
            canvas.save()
            val vw = width.toFloat()
            val vh = height.toFloat()
            val cl = cutRect.left.toFloat()
            val ct = cutRect.top.toFloat()
            val cr = cutRect.right.toFloat()
            val cb = cutRect.bottom.toFloat()

            // 矩形外を暗くオーバーレイ
            canvas.drawRect(0f, 0f, vw, ct, overlayPaint)       // 上
            canvas.drawRect(0f, ct, cl, cb, overlayPaint)       // 左
            canvas.drawRect(cr, ct, vw, cb, overlayPaint)       // 右
            canvas.drawRect(0f, cb, vw, vh, overlayPaint)       // 下
            canvas.drawRect(cutRect, borderPaint)

            // 4つのハンドルを描画
            val len = 60f
            // 左上
            Path().apply {
                moveTo(cl + len, ct)
                lineTo(cl, ct)
                lineTo(cl, ct + len)
            }.also { canvas.drawPath(it, handlePaint) }
            // 右上
            Path().apply {
                moveTo(cr - len, ct)
                lineTo(cr, ct)
                lineTo(cr, ct + len)
            }.also { canvas.drawPath(it, handlePaint) }
            // 左下
            Path().apply {
                moveTo(cl + len, cb)
                lineTo(cl, cb)
                lineTo(cl, cb - len)
            }.also { canvas.drawPath(it, handlePaint) }
            // 右下
            Path().apply {
                moveTo(cr - len, cb)
                lineTo(cr, cb)
                lineTo(cr, cb - len)
            }.also { canvas.drawPath(it, handlePaint) }

            canvas.restore()
        }
    }

    // ========== Public API ==========
    fun getDrawBitmap(): Bitmap? {
        // Returns null without an image; otherwise a new bitmap, except for the zero-size crop
        // case below.
        val bitmap = image ?: return null
        val (baseScale, baseImageLeft, baseImageTop) = getBaseMetrics()
        // Screen pixels per bitmap pixel; dividing a view length by it gives bitmap pixels.
        val finalScale = baseScale * userScaleFactor
        val offsetX = baseImageLeft + userTranslateX
        val offsetY = baseImageTop + userTranslateY

        // 画像の回転に対応した変換行列を作成
        val matrix = Matrix()
        // Same rotation as onDraw but without the fit scale, so the export is at the bitmap's own
        // resolution.
        when (imageRotateDegree) {
            Rotate.ROTATE_90 -> {
                matrix.postRotate(90f)
                matrix.postTranslate(bitmap.height.toFloat(), 0f)
            }
            Rotate.ROTATE_180 -> {
                matrix.postRotate(180f)
                matrix.postTranslate(bitmap.width.toFloat(), bitmap.height.toFloat())
            }
            Rotate.ROTATE_270 -> {
                matrix.postRotate(270f)
                matrix.postTranslate(0f, bitmap.width.toFloat())
            }
            else -> { /* NO_ROTATE: 何もしない */ }
        }

        // 回転後の画像サイズを計算
        val rotatedWidth = when (imageRotateDegree) {
            Rotate.ROTATE_90, Rotate.ROTATE_270 -> bitmap.height
            else -> bitmap.width
        }
        val rotatedHeight = when (imageRotateDegree) {
            Rotate.ROTATE_90, Rotate.ROTATE_270 -> bitmap.width
            else -> bitmap.height
        }

        // --- 1. オフスクリーンにベースとなるビットマップを作成 ---
        val baseBitmap: Bitmap

        // Crop size in bitmap pixels is the on-screen size divided by finalScale; with finalScale
        // 0.5 a 400x600 cutRect gives an 800x1200 bitmap.
        if (isCutting) {
            // カット範囲から描画元の切り出しサイズを計算
            val viewOffsetX = cutRect.left.toFloat()
            val viewOffsetY = cutRect.top.toFloat()
            val cutWidth = (cutRect.width() / finalScale).toInt()
            val cutHeight = (cutRect.height() / finalScale).toInt()

            // When the crop rounds to zero pixels, the source bitmap itself is returned, unrotated
            // and without strokes.
            if (cutWidth <= 0 || cutHeight <= 0) return bitmap // 不正なサイズの場合は元画像

            baseBitmap = Bitmap.createBitmap(cutWidth, cutHeight, Bitmap.Config.ARGB_8888)
            val baseCanvas = Canvas(baseBitmap)

            val drawMatrix = Matrix(matrix)
            // 回転後の画像に対してもずれを修正
            drawMatrix.postTranslate((offsetX - viewOffsetX) / finalScale, (offsetY - viewOffsetY) / finalScale)

            baseCanvas.drawBitmap(bitmap, drawMatrix, null)

        } else {
            // Without cutting, the whole rotated image is exported and zoom and pan have no
            // effect.
            baseBitmap = Bitmap.createBitmap(rotatedWidth, rotatedHeight, Bitmap.Config.ARGB_8888)
            val baseCanvas = Canvas(baseBitmap)
            baseCanvas.drawBitmap(bitmap, matrix, null)
        }

        // With no strokes the base bitmap is returned directly.
        if (pathList.isEmpty()) return baseBitmap

        // --- 2. 変更可能なビットマップに複製 ---
        val resultBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val drawCanvas = Canvas(resultBitmap)

        // --- 3. 描画パスのための変換行列を作成 ---
        val sharedMatrix = Matrix()
        if (isCutting) {
            // メイン描画の座標系を、切り出された画像の座標系に変換
            sharedMatrix.setTranslate(-cutRect.left.toFloat(), -cutRect.top.toFloat())
            val inverseScale = 1 / finalScale
            sharedMatrix.postScale(inverseScale, inverseScale)
        } else {
            // メイン描画の座標系を、ベースとなった画像の座標系に変換
            sharedMatrix.postTranslate(-offsetX, -offsetY)
            val inverseScale = 1 / finalScale
            sharedMatrix.postScale(inverseScale, inverseScale)
        }

        // --- 4. 各パスを、作成した変換行列で変形させてから描画 ---
        val exportPaint = Paint(paint).apply { strokeWidth = paint.strokeWidth / finalScale }
        for (p in pathList) {
            // 変換済みのパスを一時的に作成
            val transformedPath = Path(p).apply { transform(sharedMatrix) }
            // 変換したパスを描画
            drawCanvas.drawPath(transformedPath, exportPaint)
        }

        return resultBitmap
    }


    /**
     * 表示画像をセットする
     */
    fun setImage(baseImage: Bitmap) {
        // Zoom and pan are reset but existing strokes are kept; requestLayout lets onLayout
        // rebuild the crop rectangle when cutting.
        image = baseImage
        resetZoom()
        requestLayout()
        invalidate()
    }

    /**
     * 画像に適用する回転角度を設定する
     */
    fun setImageRotateDegree(rotateDegree: Rotate) {
        // 回転状態をそのままセット（累積しない）
        this.imageRotateDegree = rotateDegree

        // リセットとクリア
        resetZoom()
        clearTouchLine()

        requestLayout()
        invalidate()
    }

    fun setTouchDrawEnabled(touchDrawEnabled: Boolean) {
        // Takes effect from the next touch event.
        isTouchDrawEnabled = touchDrawEnabled
    }

    /**
     * Returns the image to its centred fit position.
     */
    private fun resetZoom() {
        userScaleFactor = 1f
        userTranslateX = 0f
        userTranslateY = 0f
    }

    fun clearTouchLine() {
        // Removes every stroke from both the display and later exports.
        pathList.clear()
        invalidate()
    }

    /**
     * While cutting, each layout pass discards the current crop and centres a new one at 80% of
     * the fitted image's width (horizontal) or height; for baseW 1080 and ratio 10/8, w = 864 and
     * h = 864 / 1.25 = 691.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val bitmap = image ?: return
        if (isCutting) {
            var iw = bitmap.width
            var ih = bitmap.height
            // 90度または270度回転時は幅と高さを入れ替える
            if (imageRotateDegree == Rotate.ROTATE_90 || imageRotateDegree == Rotate.ROTATE_270) {
                iw = bitmap.height
                ih = bitmap.width
            }
            val (baseScale, _, _) = getBaseMetrics()
            val baseW = (iw * baseScale).toInt()
            val baseH = (ih * baseScale).toInt()

            val w: Int
            val h: Int
            // 横長の場合
            if (isHorizontal) {
                w = (baseW * 0.8f).toInt()
                h = (w / cutRatio).toInt()
            } else {
                // 縦長の場合
                h = (baseH * 0.8f).toInt()
                w = (h * cutRatio).toInt()
            }
            val left = (width - w) / 2
            val top = (height - h) / 2
            cutRect = Rect(left, top, left + w, top + h)
            clampCutRect()
        }
    }

    /**
     * Leaves cutRatio and isHorizontal as they were.
     */
    fun setCuting(b: Boolean) {
        isCutting = b
    }

    fun setCuting(b: Boolean, isHorizontal: Boolean) {
        isCutting = b
        this.isHorizontal = isHorizontal
        // Horizontal crops are 10:8, wider than tall; otherwise 8:12, taller than wide.
        cutRatio = if (isHorizontal) 10f / 8f else 8f / 12f
    }

    /**
     * Codes returned by detectAction and matched in onTouchEvent and resizeWithAspectRatio.
     */
    companion object {
        private const val MOVE = 0
        private const val RESIZE_TL = 1
        private const val RESIZE_TR = 2
        private const val RESIZE_BL = 3
        private const val RESIZE_BR = 4
    }

    enum class Rotate(private val id: Int, val degree: Int) {
        NO_ROTATE(0, 0),
        ROTATE_90(1, 90),
        ROTATE_180(2, 180),
        ROTATE_270(3, 270);

        companion object {
            /**
             * id を基に Rotate を取得
             * id が 4 以上の場合は 4 で割った余りで判定
             */
            fun findById(id: Int): Rotate {
                // Example: 5 % 4 = 1 gives ROTATE_90; a negative id leaves a negative remainder,
                // matches nothing, and yields NO_ROTATE.
                val normalizedId = id % 4 // 4で割った余りを取得
                return entries.find { it.id == normalizedId } ?: NO_ROTATE
            }
        }
    }
}
