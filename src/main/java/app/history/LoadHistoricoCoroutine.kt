/*
 * Fetches the last 30 days of records, groups them by formatted day, and orders each day's records
 * by timestamp and the days newest first. The result goes into the view model's historico with
 * erro cleared, or a message goes into erro on failure. The finally step always clears loading.
 * The class can also run as a coroutine body through its two-argument invoke.
 */
package app.history

import br.com.lorlavan.app.data.network.models.HistoricoDia

import helpers.PontoFormatter
import br.com.lorlavan.app.data.network.pontoHistorico
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

import java.util.Calendar
import java.util.Locale
import java.text.SimpleDateFormat

class LoadHistoricoCoroutine(private val viewModel: HistoricoViewModel) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /** Built from Java as a coroutine body; the trailing argument is unused. */
    constructor(viewModel: HistoricoViewModel, unused: Continuation<*>?) : this(viewModel)

    /** As a coroutine body: runs the load with the continuation it is given. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { this() }.startCoroutineUninterceptedOrReturn(continuation)

    suspend operator fun invoke() {
        try {
            val formato = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val cal = Calendar.getInstance()
            val hoje = formato.format(cal.time)
            // Range covers the last 30 days, today included
            cal.add(Calendar.DAY_OF_MONTH, -29)
            val inicio = formato.format(cal.time)
            val response = viewModel.api.pontoHistorico(inicio, hoje)
            if (response.isSuccessful) {
                // A null body gives an empty list, which still publishes an empty history and
                // clears the error.
                val registros = response.body()?.data ?: emptyList()
                val agrupado = registros
                    .groupBy { PontoFormatter.formatData(it.timestamp) }
                    .map { (data, pontos) ->
                        HistoricoDia(data, pontos.sortedBy { it.timestamp })
                    }
                    .sortedByDescending { it.data }
                viewModel.historico.value = agrupado
                viewModel.erro.value = null
            } else {
                // Prefers the server's message and falls back to a fixed text when the body or
                // message is null.
                viewModel.erro.value = response.body()?.message ?: "Erro ao carregar histórico"
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancellation propagates instead of being reported as a connection
            // error.
            throw e
        } catch (_: Exception) {
            viewModel.erro.value = "Sem conexão com o servidor"
        } finally {
            // Runs on success, failure and cancellation alike, so loading never stays true after
            // the call ends.
            viewModel.loading.value = false
        }
    }
}
