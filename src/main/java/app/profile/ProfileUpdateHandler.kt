/*
 * Observes profile data for the profile screen, with kind choosing what it handles. Kind 0 treats
 * each value as a nullable Usuario and fills the screen's labels. Any other kind treats the value
 * as a ProfileEvent, shows its message and resets the event to EmptyEvent. A null user leaves the
 * screen unchanged.
 */
package app.profile

import br.com.lorlavan.app.R
import br.com.lorlavan.app.data.network.models.Usuario
import br.com.lorlavan.app.ui.perfil.PerfilFragment
import helpers.PontoFormatter

class ProfileUpdateHandler(val fragment: PerfilFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val usuario = value as Usuario?
                if (usuario != null) {
                    fragment.binding!!.tvNome.text = usuario.nome
                    fragment.binding!!.tvEmail.text = usuario.email
                    fragment.binding!!.tvEmpresa.text = usuario.empresaNome
                    // Only the first character is uppercased, so "admin" becomes "Admin".
                    fragment.binding!!.tvPerfil.text = usuario.perfil.replaceFirstChar { it.uppercase() }
                    // Initials from the first two words of the name
                    fragment.binding!!.tvIniciais.text = usuario.nome.split(" ")
                        .take(2)
                        .map { it.firstOrNull()?.uppercase() ?: "" }
                        .joinToString("")
                    fragment.binding!!.tvStatusBiometria.text =
                        if (usuario.facialAtivo) "Biometria cadastrada ✓" else "Sem biometria facial"
                    // The text is green when facial biometrics are active and muted otherwise.
                    val color = fragment.resources.getColor(
                        if (usuario.facialAtivo) R.color.green else R.color.muted,
                        null
                    )
                    fragment.binding!!.tvStatusBiometria.setTextColor(color)
                }
            }
            else -> {
                // A non-event value arriving here makes the cast throw.
                val event = value as ProfileEvent
                val idle = EmptyEvent
                if (event is SuccessEvent) {
                    PontoFormatter.showMessage(fragment.requireContext(), event.msg)
                    // Only a success calls onOperationSuccess, while an error just shows its
                    // message.
                    fragment.onOperationSuccess()
                    // Reset so the event is handled only once
                    fragment.viewModel.events.value = idle
                } else if (event is ErrorEvent) {
                    PontoFormatter.showMessage(fragment.requireContext(), event.msg)
                    fragment.viewModel.events.value = idle
                }
            }
        }
    }
}
