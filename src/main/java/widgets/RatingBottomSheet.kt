package widgets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.RatingLayoutBinding
import app.rating.RatingViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks for a star rating on behalf of its activity's RatingViewModel: a picked rating goes to
 * emitRating, and closing the sheet without one asks the activity to close (showRatingDialog).
 */
class RatingBottomSheet : BottomSheetDialogFragment() {

    private val viewModel: RatingViewModel
        get() = ViewModelProvider(requireActivity())[RatingViewModel::class.java]

    private var rated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RatingLayoutBinding.inflate(inflater, container, false)
        binding.ratingBar.setOnRatingBarChangeListener { _, value, fromUser ->
            if (fromUser) {
                rated = true
                viewModel.emitRating(value)
            }
        }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!rated) viewModel.showRatingDialog()
    }
}
