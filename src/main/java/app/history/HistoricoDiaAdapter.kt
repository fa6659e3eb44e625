/*
 * Shows one row per day in a RecyclerView, with the day as day/month, the capitalised Portuguese
 * weekday name and one inflated sub-row per record. Each sub-row shows its type label, its time
 * and a green or red dot depending on whether it is an entry. Callers fill the public items list
 * directly, and the adapter never signals changes itself.
 */
package app.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.lorlavan.app.R
import br.com.lorlavan.app.data.network.models.HistoricoDia

import helpers.PontoFormatter

import java.text.SimpleDateFormat
import java.util.Locale

class HistoricoDiaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views without further
     * lookups.
     */
    class HistoricoDiaViewHolder(val binding: br.com.lorlavan.app.databinding.ItemHistoricoDiaBinding) : RecyclerView.ViewHolder(binding.root)

    val items = ArrayList<HistoricoDia>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_historico_dia, parent, false)
        val binding = br.com.lorlavan.app.databinding.ItemHistoricoDiaBinding.bind(view)
        return HistoricoDiaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast cannot fail because onCreateViewHolder only ever builds this holder type.
        val viewHolder = holder as HistoricoDiaViewHolder
        val dia = items[position]
        val binding = viewHolder.binding

        // Format date "yyyy-MM-dd" to "dd/MM"
        val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val formatoData = SimpleDateFormat("dd/MM", Locale("pt", "BR"))
        // Converts the "yyyy-MM-dd" text to "dd/MM", falling back to the raw string when parsing
        // throws or yields null.
        binding.tvData.text = try { isoFormat.parse(dia.data)?.let { formatoData.format(it) } ?: dia.data } catch (_: Exception) { dia.data }

        // Format date "EEEE" (dia da semana)
        binding.tvDiaSemana.text = try {
            val date = isoFormat.parse(dia.data)
            // Only the first letter is uppercased, and a string that does not parse leaves the
            // weekday blank.
            date?.let { SimpleDateFormat("EEEE", Locale("pt", "BR")).format(it).replaceFirstChar { c -> c.uppercase() } } ?: ""
        } catch (_: Exception) { "" }

        // Recycled holders still hold the previous day's sub-rows, so without this the records
        // would pile up.
        binding.containerRegistros.removeAllViews()
        dia.registros.forEach { ponto ->
            val itemView = LayoutInflater.from(binding.root.context).inflate(R.layout.item_registro_historico, binding.containerRegistros, false)
            itemView.findViewById<TextView>(R.id.tvTipoHist).text = ponto.getTipoLabel()
            itemView.findViewById<TextView>(R.id.tvHoraHist).text = PontoFormatter.formatHora(ponto.timestamp)
            // The dot is green only when isEntrada() is true and red for every other record type.
            itemView.findViewById<View>(R.id.viewDotHist).setBackgroundResource(
                if (ponto.isEntrada()) R.drawable.dot_green else R.drawable.dot_red
            )
            binding.containerRegistros.addView(itemView)
        }
    }

    override fun getItemCount() = items.size
}
