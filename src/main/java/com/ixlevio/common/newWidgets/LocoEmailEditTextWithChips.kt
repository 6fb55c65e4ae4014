/*
 * Turns typed email addresses into removable chips inside a ConstraintLayout. Text is submitted
 * when it ends in a comma or on the keyboard Done action; submitEmailInput then clears duplicates
 * with a toast, turns valid addresses into chips and flags anything else as invalid. Two maps
 * keyed by each chip's clickable view hold its email and its root view; addChip fills both and the
 * chip's click handler empties both. getAllEmails gathers the chip emails plus any valid pending
 * text, and the default hint and error state both restyle the container's stroke.
 */
package com.ixlevio.common.newWidgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.graphics.drawable.GradientDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.ChipEmailBinding
import databinding.LocoEmailEditTextWithChipsBinding
import app.image.AppResourceIds
import app.image.ColorRes
import app.image.DimenRes
import app.image.DrawableIds
import app.ui.extensions.getAppString
import app.util.PasswordValidator.instance as EmailValidator
import app.util.ToastUtils

class LocoEmailEditTextWithChips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LocoEmailEditTextWithChipsBinding

    /** Maps a chip's clickable view -> email shown in that chip */
    private val chipEmails: HashMap<View, String> = HashMap()

    /** Maps a chip's clickable view -> inflated chip root view */
    private val chipViews: HashMap<View, View> = HashMap()

    /** Listener for when the cancel (x) on a chip is clicked */
    private var chipRemovedListener: ((String) -> Unit)? = null

    init {
        binding = LocoEmailEditTextWithChipsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Styling and listeners both read binding, so they must run after the inflate above, which
        // attaches the layout as this view's child.
        applyStyling()
        setupListeners()
    }

    // ── Listeners ──────────────────────────────────────────────────────────────

    private fun setupListeners() {
        binding.emailEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit restores the helper text and normal stroke, so an earlier
                // invalid-email error clears as soon as the user types.
                showDefaultHint()
                val input = s ?: return
                // A trailing comma submits the text typed before it
                if (input.isNotEmpty() && input.last().toString() == ",") {
                    submitEmailInput(input.subSequence(0, input.length - 1).toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // Returning true consumes the Done action; any other action falls through to default
        // handling.
        binding.emailEt.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitEmailInput(v?.text?.toString())
                true
            } else {
                false
            }
        }
    }

    // ── Styling ────────────────────────────────────────────────────────────────

    private fun applyStyling() {
        binding.emailContainer.background = ContextCompat.getDrawable(context, DrawableIds.emailInputBackground)
        binding.emailEt.textDirection = View.TEXT_DIRECTION_LOCALE
        val paddingPx = resources.getDimensionPixelSize(DimenRes.inputPadding)
        binding.emailContainer.setPaddingRelative(paddingPx, paddingPx, paddingPx, paddingPx)
        binding.emailEt.hint = resources.getString(AppResourceIds.emailHint)
    }

    // ── Hints / Errors ─────────────────────────────────────────────────────────

    private fun showDefaultHint() {
        with(binding.errorText) {
            text = resources.getString(AppResourceIds.emailHelperText)
            setTextColor(ContextCompat.getColor(context, ColorRes.helperTextColor))
        }
        setStrokeColor(ContextCompat.getColor(context, ColorRes.inputStrokeColor))
    }

    private fun showInvalidEmailError() {
        with(binding.errorText) {
            text = resources.getString(AppResourceIds.invalidEmailError)
            setTextColor(ContextCompat.getColor(context, ColorRes.errorColor))
        }
        setStrokeColor(ContextCompat.getColor(context, ColorRes.errorColor))
    }

    // ── Chip helpers ───────────────────────────────────────────────────────────

    private fun getAllEmailsFromChips(): ArrayList<String> {
        // Builds a new list each time, so callers may add to it without touching the map; order
        // follows HashMap iteration, not chip order.
        return if (chipEmails.isNotEmpty()) {
            val list = ArrayList<String>()
            list.addAll(chipEmails.values)
            list
        } else {
            arrayListOf()
        }
    }

    private fun isDuplicateEmail(email: String): Boolean {
        return getAllEmailsFromChips().contains(email)
    }

    private fun setStrokeColor(color: Int) {
        // The cast requires the drawable set in applyStyling to be a GradientDrawable, otherwise
        // it throws ClassCastException; the stroke width dimension is truncated to whole pixels.
        val shape = binding.emailContainer.background as GradientDrawable
        shape.setStroke(resources.getDimension(DimenRes.strokeWidth).toInt(), color)
    }

    // ── Chip management ────────────────────────────────────────────────────────

    private fun addChip(email: String) {
        val chipBinding = ChipEmailBinding.inflate(LayoutInflater.from(context))
        chipBinding.chipText.text = email
        chipBinding.chipBackground.background = ContextCompat.getDrawable(context, DrawableIds.emailChipBackground)
        // Both maps share chipLayout as key so the click handler can find the root view and the
        // email from the clicked view alone.
        chipViews[chipBinding.chipLayout] = chipBinding.root
        chipEmails[chipBinding.chipLayout] = email

        chipBinding.chipLayout.setOnClickListener {
            // The root view, not the clicked layout, is what sits in the container, so it is
            // looked up before both map entries are dropped.
            binding.chipsContainer.removeView(chipViews[it])
            chipViews.remove(it)
            chipEmails.remove(it)
            chipRemovedListener?.invoke(email)
        }

        binding.chipsContainer.addView(chipBinding.root)
    }

    private fun submitEmailInput(input: String?) {
        // A null or empty submission, such as Done on an empty field, changes nothing.
        if (input.isNullOrEmpty()) return

        when {
            // The duplicate check runs first, so text matching an existing chip is cleared with a
            // toast rather than flagged as invalid.
            isDuplicateEmail(input) -> {
                ToastUtils.showShortToast(getAppString(AppResourceIds.duplicateEmailError))
                binding.emailEt.setText("")
            }
            EmailValidator.isValidEmail(input) -> {
                addChip(input)
                // Clearing the field fires afterTextChanged with empty text, which resets the hint
                // and submits nothing.
                binding.emailEt.setText("")
            }
            else -> showInvalidEmailError()
        }
    }

    // ── Public API ─────────────────────────────────────────────────────────────

    fun setChipRemovedListener(cancelClickListener: (String) -> Unit) {
        // Only one listener is held; a later call replaces the earlier one.
        chipRemovedListener = cancelClickListener
    }

    fun getAllEmails(): ArrayList<String>? {
        val input = binding.emailEt.text.toString()
        showDefaultHint()

        return if (input.isNotEmpty()) {
            if (EmailValidator.isValidEmail(input)) {
                val chipEmails = getAllEmailsFromChips()
                val result = if (isDuplicateEmail(input)) null else chipEmails
                result?.add(input)
                // A duplicate makes result null, so a fresh copy of the chip emails is returned
                // instead.
                result ?: getAllEmailsFromChips()
            } else {
                showInvalidEmailError()
                null
            }
        } else {
            getAllEmailsFromChips()
        }
    }

    fun setEmailData(email: String?) {
        // Adds the chip without the validity or duplicate checks that typed input goes through;
        // null is ignored.
        email?.let { addChip(it) }
    }
}
