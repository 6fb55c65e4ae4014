/*
 * Shows a horizontal row of numbered steps built from a StepKey list. Each step has an icon, a
 * label below it and, from the second step on, a progress bar that links it to the previous icon.
 * setList must run first: it inflates the views, chains them with ConstraintLayout constraints and
 * records each set of views as a StepIndicator in steps. nextStep and previousStep move
 * currentStep by one through onStageUpdated. That call then runs updateViews, which restyles every
 * step as done, active or pending.
 */
package com.ixlevio.common.newWidgets.locoStepper

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.ui.extensions.tintWithPrimary
import app.image.ColorRes
import app.image.DimenRes
import app.image.DrawableIds
import app.image.LayoutIds
import app.stepper.StepIndicator
import app.stepper.StepKey
import app.util.ThemeColors
import app.util.DeviceUtils

class LocoStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context,attrs,defStyleAttr) {

    /**
     * Zero-based index of the active step; it is assigned only inside onStageUpdated, which
     * rejects negative values.
     */
    var currentStep = 0
        private set

    private var list: ArrayList<StepKey> = arrayListOf()

    /**
     * Length in milliseconds of the connector animation started for the active step.
     */
    private var duration: Long = 500

    /**
     * Indicators in the order they were added, so an index here is the StepKey position and the
     * step number minus one.
     */
    private val steps = mutableListOf<StepIndicator>()

    /**
     * Shared gate for both navigation calls: a negative stage, which previousStep produces from
     * step 0, is dropped without redrawing.
     */
    private var onStageUpdated: (Int) -> Unit = { newStage ->
        // A step equal to the list size is ignored, so the last step stays current.
        if (newStage >= 0 && newStage != list.size) {
            currentStep = newStage
            updateViews()
        }
    }

    /**
     * Stores the list, builds one step per key and paints the initial state for the current
     * currentStep.
     */
    fun setList(list: ArrayList<StepKey>) {
        this.list = list
        initViews()
    }

    /**
     * Records the three views together with a new ValueAnimator created with no values, in the
     * order the steps are added.
     */
    private fun addStepViews(imgView: ImageView, textView: TextView, progressBar: ProgressBar?) {
        val indicator = ValueAnimator.ofFloat()
        steps.add(
            StepIndicator(imgView, textView, progressBar, indicator)
        )
    }

    fun nextStep() {
        onStageUpdated(currentStep + 1)
    }

    fun previousStep() {
        onStageUpdated(currentStep - 1)
    }

    private fun initViews() {
        list.forEach { item ->
            addNewView(item)
        }
        // Styling runs only after every step exists, because updateViews walks steps.
        updateViews()
        background = ContextCompat.getDrawable(context, ColorRes.stepperBackground)
    }

    private fun addNewView(item: StepKey) {
        val imgView =
            LayoutInflater.from(context).inflate(LayoutIds.stepIcon, this, false) as ImageView
        val textView =
            LayoutInflater.from(context).inflate(LayoutIds.stepLabel, this, false) as TextView

        // Generated ids let the constraints below, and the next step's constraints, refer to these
        // views.
        val imgId = View.generateViewId()
        val textId = View.generateViewId()
        imgView.id = imgId
        textView.id = textId
        addView(imgView)
        addView(textView)

        // Every new label ends at the parent's end, which keeps the last label against the end
        // edge.
        val textLayoutParams: LayoutParams = textView.layoutParams as LayoutParams
        textLayoutParams.endToEnd = this.id
        textLayoutParams.topToBottom = imgId

        // Only steps after the first get a connector; the first step's label is pinned to the
        // parent start instead.
        val progress: ProgressBar? = if (steps.isNotEmpty()) {

            val last_element = steps.last()
            val previousImageView = last_element.iconView
            val previousTextView = last_element.labelView

            // Re-points the previous label's end from the parent to this label's start; -1 clears
            // the old parent constraint, so the labels form a chain in list order.
            val layoutParams = previousTextView.layoutParams as LayoutParams
            layoutParams.endToStart = textId
            layoutParams.endToEnd = -1

            textLayoutParams.startToEnd = previousTextView.id

            val progressBarStyle =
                LayoutInflater.from(context).inflate(LayoutIds.stepProgress, this, false)
            val progressBar = progressBarStyle as ProgressBar
            progressBar.id = View.generateViewId()

            // The filled part uses the accent colour and the track uses connectorBackground.
            progressBar.progressTintList =
                ColorStateList.valueOf(ThemeColors.loadAccentColor())
            progressBar.progressBackgroundTintList = getConnectorBackgroundTint()

            // The bar spans the gap between the previous icon and this icon and is centred
            // vertically on this icon.
            val progressbarLayoutParams = progressBar.layoutParams as LayoutParams
            progressbarLayoutParams.topToTop = imgId
            progressbarLayoutParams.bottomToBottom = imgId
            progressbarLayoutParams.startToEnd = previousImageView.id
            progressbarLayoutParams.endToStart = imgId

            addView(progressBar)
            progressBar
        } else {
            textLayoutParams.startToStart = this.id
            null
        }

        // The icon is centred over its own label by constraining both of its sides to the label,
        // and is sized step_size square.
        val imageLayoutParams: LayoutParams = imgView.layoutParams as LayoutParams
        imageLayoutParams.startToStart = textId
        imageLayoutParams.endToEnd = textId
        imageLayoutParams.topToTop = this.id
        imageLayoutParams.height = resources.getDimensionPixelSize(DimenRes.step_size)
        imageLayoutParams.width = resources.getDimensionPixelSize(DimenRes.step_size)

        textView.text = item.displayName

        addStepViews(imgView, textView, progress)

        // Applied on every call with the same values, so the result does not depend on how many
        // steps were added.
        val verticalPadding = resources.getDimensionPixelSize(DimenRes.step_padding)
        setPaddingRelative(0, verticalPadding, 0, verticalPadding)
    }

    /**
     * Renders the drawable into a bitmap and paints the step number on it. If the drawable can't
     * be loaded, the bitmap and canvas are null, nothing is drawn, and a BitmapDrawable with no
     * bitmap is returned.
     */
    private fun drawNumberOnDrawable(
        number: Int,
        @DrawableRes drawableId: Int,
        @androidx.annotation.ColorRes color: Int
    ): Drawable {
        val vector =
            ContextCompat.getDrawable(context, drawableId)

        // Width and height both come from step_size passed through DeviceUtils.dpToPx.
        val bitmap = vector?.toBitmap(
            width = DeviceUtils.dpToPx(context.resources.getDimension(DimenRes.step_size), context).toInt(),
            height = DeviceUtils.dpToPx(context.resources.getDimension(DimenRes.step_size), context).toInt()
        )

        val canvas = if (bitmap != null) {
            Canvas(bitmap)
        } else {
            null
        }

        val textPaint = TextPaint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                resources.getDimension(DimenRes.number_text_size),
                context.resources.displayMetrics
            )
            this.color = ContextCompat.getColor(context, color)
            typeface = Typeface.DEFAULT_BOLD
        }

        // With CENTER alignment x is the text's midpoint, and y is the baseline, raised above the
        // bitmap's bottom by number_bottom_offset converted the same way.
        canvas?.drawText(
            number.toString(),
            canvas.width / 2f,
            canvas.height -
                    DeviceUtils.dpToPx(context.resources.getDimension(DimenRes.number_bottom_offset), context),
            textPaint
        )

        return BitmapDrawable(resources, bitmap)
    }

    /**
     * Restyles every step against currentStep. Example with three steps and currentStep 1: step 0
     * shows the tinted done icon and has no connector; step 1 shows the active icon numbered 2 and
     * its connector animates from 0 to 100; step 2 shows the inactive icon numbered 3 with an
     * empty connector.
     */
    private fun updateViews() {
        steps.forEachIndexed { index, step ->
            val number = index + 1
            val textView = step.labelView
            val imageView = step.iconView
            val progress = step.progressBar
            // Stops any animation from an earlier pass so it cannot keep writing progress after
            // this pass sets the bar.
            step.progressAnimator?.cancel()
            when {
                index == currentStep -> {

                    val accentColorRes = ColorRes.stepActiveNumber

                    val drawable =
                        drawNumberOnDrawable(
                            number,
                            drawableId = DrawableIds.stepActive,
                            accentColorRes
                        )
                    applyColorToUI(
                        imageView,
                        textView,
                        drawable,
                        ContextCompat.getColor(context, ColorRes.stepActiveLabel)
                    )

                    // Float values from 0 to 100 are truncated to Int, filling the bar that leads
                    // into the active step over duration.
                    val valueAnimator = ValueAnimator.ofFloat(0f, 100f).setDuration(duration)
                    valueAnimator.addUpdateListener {
                        val value = (it.animatedValue as Float).toInt()
                        if (progress != null) {
                            progress.progress = value
                        }
                    }
                    valueAnimator.start()

                    // Kept so the next updateViews call can cancel it.
                    step.progressAnimator = valueAnimator
                }

                index < currentStep -> {
                    val drawable = ContextCompat.getDrawable(context, DrawableIds.stepDone)?.apply { tintWithPrimary() }

                    applyColorToUI(
                        imageView,
                        textView,
                        drawable,
                        ContextCompat.getColor(context, ColorRes.stepMutedLabel)
                    )
                    // Connectors leading into finished steps are shown full.
                    progress?.progress = 100
                }

                index > currentStep -> {
                    applyColorToUI(
                        imageView,
                        textView,
                        drawNumberOnDrawable(
                            number,
                            DrawableIds.stepInactive,
                            ColorRes.stepMutedLabel
                        ),
                        ContextCompat.getColor(context, ColorRes.stepMutedLabel)
                    )
                    progress?.progress = 0
                }
            }
        }
    }

    private fun applyColorToUI(
        imageView: ImageView,
        textView: TextView,
        drawable: Drawable?,
        color: Int
    ) {
        imageView.setImageDrawable(drawable)
        textView.setTextColor(color)
    }

    private fun getConnectorBackgroundTint() =
        ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.connectorBackground))

}
