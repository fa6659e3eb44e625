package br.com.lorlavan.stub;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/** The API stub's records: the seed from seed.json (relative dates resolved against today) and what requests add. */
final class StubData {
    static final class Empresa {
        String id, nome, metodo_ponto_obrigatorio;
        boolean facial_ativo, facial_modulo;
    }

    static final class Usuario {
        String id, nome, email, senha, pin, matricula, cpf, empresa_id, perfil, cargo, admissao;
        List<String> modulos = new ArrayList<>();
        double[] descriptor;
    }

    static final class Registro {
        String id, usuario_id, tipo, metodo, hora;
        int dias_atras;
        Double latitude, longitude;
        transient LocalDateTime em;
    }

    static final class Item {
        String tipo, descricao, referencia;
        double valor;
    }

    static final class Dordara {
        String id, usuario_id;
        int meses_atras;
        double salario_base;
        Integer dias_trabalhados, horas_extras_min, faltas_dias;
        List<Item> itens = new ArrayList<>();
        transient String mes;
    }

    static final class Reembolso {
        String id, usuario_id, categoria, descricao, status, data_despesa;
        double valor;
        int dias_atras;
        transient String arquivoNome, arquivoTipo;
        transient byte[] arquivo;
    }

    List<Empresa> empresas = new ArrayList<>();
    List<Usuario> usuarios = new ArrayList<>();
    List<Registro> registros = new ArrayList<>();
    List<Dordara> dordaras = new ArrayList<>();
    List<Reembolso> reembolsos = new ArrayList<>();
    /** Password reset requests, by email. */
    transient List<String> resets = new ArrayList<>();

    /** Reads the seed resource and dates its records from today. */
    static StubData load() {
        try (Reader in = new InputStreamReader(
                StubData.class.getResourceAsStream("/br/com/lorlavan/stub/seed.json"), StandardCharsets.UTF_8)) {
            StubData d = new Gson().fromJson(in, StubData.class);
            d.resets = new ArrayList<>();
            LocalDate today = LocalDate.now();
            int n = 0;
            for (Registro r : d.registros) {
                r.id = "p" + (++n);
                r.em = today.minusDays(r.dias_atras).atTime(LocalTime.parse(r.hora));
            }
            for (Dordara o : d.dordaras) o.mes = YearMonth.now().minusMonths(o.meses_atras).toString();
            for (Reembolso r : d.reembolsos) {
                if (r.data_despesa == null) r.data_despesa = today.minusDays(r.dias_atras).toString();
                if (r.status == null) r.status = "pendente";
            }
            return d;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    Empresa empresa(String id) {
        for (Empresa e : empresas) if (e.id.equals(id)) return e;
        return new Empresa();
    }

    /** The user whose matrícula or CPF (digits only) is the given one. */
    Usuario byMatricula(String m) {
        if (m == null) return null;
        String digits = m.replaceAll("[^0-9]", "");
        for (Usuario u : usuarios)
            if (m.trim().equals(u.matricula) || (!digits.isEmpty() && digits.equals(u.cpf))) return u;
        return null;
    }

    Usuario byEmail(String email) {
        for (Usuario u : usuarios) if (email != null && u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    Usuario byId(String id) {
        for (Usuario u : usuarios) if (u.id.equals(id)) return u;
        return null;
    }
}
