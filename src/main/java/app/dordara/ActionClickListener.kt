/*
 * Routes one click to one of four screen actions by integer kind: a payslip PDF download, choosing
 * a time-clock entry type, submitting a manual entry, or a reimbursement date picker. Target and
 * payload are cast per branch, so the kind given at construction must match the objects passed or
 * the cast throws. Network work is launched in the view model scope after loading or state flags
 * are set.
 */
package app.dordara

import android.app.DatePickerDialog
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.viewModelScope
import databinding.ActivityReembolsoBinding
import databinding.HomeBinding
import app.home.handlers.PontoState
import app.home.handlers.manualPontoSuspend
import app.ui.reembolso.ReembolsoDateListener
import br.com.lorlavan.app.data.network.models.Dordara
import br.com.lorlavan.app.ui.dordara.DordaraFragment
import br.com.lorlavan.app.ui.home.HomeFragment
import br.com.lorlavan.app.ui.reembolso.ReembolsoActivity
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Click listener that runs one of several screen actions, chosen by [kind],
 * on [target] with [payload].
 */
class ActionClickListener(
    val target: Any,
    val kind: Int,
    val payload: Any,
) : View.OnClickListener {
    /**
     * Kinds 0, 1 and 2 pick their branches; every other value, negative ones included, falls
     * through to the date picker.
     */
    override fun onClick(view: View) {
        when (kind) {
            KIND_DORDARA_DOWNLOAD -> {
                val fragment = target as DordaraFragment
                val dordara = payload as Dordara
                val viewModel = fragment.getViewModel()
                val context = fragment.requireContext()
                val id = dordara.id
                // Set before launch so the spinner shows at once; downloadDordaraPdf clears it in
                // its finally block whatever the outcome.
                viewModel.loading.value = true
                viewModel.viewModelScope.launch { viewModel.downloadDordaraPdf(context, id) }
            }
            KIND_PONTO_TYPE -> {
                val fragment = target as HomeFragment
                val button = payload as LinearLayout
                // The button's tag becomes the entry type, so each option needs a String tag or
                // this cast throws.
                fragment.pontoType = button.tag as String
                val binding = fragment.binding!!
                for (option in listOf(
                    binding.btnEntrada,
                    binding.btnSaida,
                    binding.btnSaidaAlmoco,
                    binding.btnRetornoAlmoco,
                )) {
                    // Only the options whose tag equals the chosen type end up selected, so a new
                    // choice clears the earlier one.
                    option.isSelected = option.tag == fragment.pontoType
                }
            }
            KIND_PONTO_REGISTER -> {
                val binding = target as HomeBinding
                val fragment = payload as HomeFragment
                val registerButton = binding.btnRegistrarManual
                // Disabling the button before launching keeps a second tap from submitting a
                // duplicate entry while the first runs.
                if (registerButton.isEnabled) {
                    registerButton.isEnabled = false
                    registerButton.text = "Registrando..."
                    val viewModel = fragment.getViewModel()
                    val tipo = fragment.pontoType
                    val latitude = fragment.lastLocation?.latitude
                    val longitude = fragment.lastLocation?.longitude
                    viewModel.state.value = PontoState.LOADING
                    viewModel.viewModelScope.launch { manualPontoSuspend(viewModel, tipo, latitude, longitude) }
                }
            }
            else -> {
                val activity = target as ReembolsoActivity
                val binding = payload as ActivityReembolsoBinding
                val calendar = Calendar.getInstance()
                DatePickerDialog(
                    activity,
                    ReembolsoDateListener(activity, binding),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),
                ).show()
            }
        }
    }

    private companion object {
        const val KIND_DORDARA_DOWNLOAD = 0
        const val KIND_PONTO_TYPE = 1
        const val KIND_PONTO_REGISTER = 2
    }
}
