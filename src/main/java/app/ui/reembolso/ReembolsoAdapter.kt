/*
 * Shows each Reembolso as a RecyclerView row with its description (or its category when the
 * description is null), a formatted value, a reformatted date and a status badge colored by
 * status. The adapter only reads `items`, so whoever fills that list must also call a notify
 * method.
 */
package app.ui.reembolso

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.lorlavan.app.R
import br.com.lorlavan.app.data.network.models.Reembolso
import listbinding.ItemReembolsoBinding
import helpers.PontoFormatter

class ReembolsoAdapter : RecyclerView.Adapter<ReembolsoWrapper>() {
    /**
     * Backing list read by getItemCount and onBindViewHolder; any change to it must be followed by
     * a notify call, or the rows and the count drift apart.
     */
    val items = ArrayList<Reembolso>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReembolsoWrapper(ItemReembolsoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ReembolsoWrapper, position: Int) {
        val reembolso = items[position]
        holder.source.tvDescricaoReembolso.text = reembolso.descricao ?: reembolso.categoria
        holder.source.tvValorReembolso.text = PontoFormatter.formatCurrency(reembolso.valor)
        // yyyy-MM-dd -> dd/MM/yyyy, otherwise the first 10 characters as they are
        holder.source.tvDataReembolso.text = reembolso.dataDespesa.take(10).let { date ->
            date.split("-").let {
                // The value is shown unchanged when its first ten characters do not split into
                // exactly three dash-separated parts, for example when there are too few dashes.
                if (it.size == 3) "${it[2]}/${it[1]}/${it[0]}" else date
            }
        }
        // Only the exact lowercase strings "aprovado" and "rejeitado" get their own colors; any
        // other status, including another casing, gets the pending colors.
        val (backgroundColor, textColor) = when (reembolso.status) {
            "aprovado" -> R.color.status_aprovado_bg to R.color.green
            "rejeitado" -> R.color.status_rejeitado_bg to R.color.red
            else -> R.color.status_pendente_bg to R.color.yellow
        }
        // Only the first character is uppercased, and an empty status stays empty.
        holder.source.tvStatusReembolso.text = reembolso.status.replaceFirstChar { it.uppercase() }
        holder.source.tvStatusReembolso.setBackgroundResource(R.drawable.bg_badge)
        // Both the drawable and its tint are set on every bind, so a recycled row never keeps the
        // previous row's badge colors.
        holder.source.tvStatusReembolso.backgroundTintList = ColorStateList.valueOf(holder.source.root.context.getColor(backgroundColor))
        holder.source.tvStatusReembolso.setTextColor(holder.source.root.context.getColor(textColor))
    }
}
